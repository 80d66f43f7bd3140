package app.config.util;

/**
 * An api key is a prefix and a suffix joined by a hyphen, both non-empty: "ab-cd" and "ab-cd-ef"
 * pass, "abcd", "-cd" and "ab-" do not.
 */
public final class KeyValidator {

    private KeyValidator() {
    }

    public static boolean isValid(String apiKey) {
        if (apiKey == null) {
            return false;
        }
        int split = apiKey.indexOf("-");
        return split > 0 && split < apiKey.length() - 1;
    }
}
