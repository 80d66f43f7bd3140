package app.config;

import app.config.util.KeyValidator;

/**
 * Holds the config that ConfigBuilder builds. The client last applied receives the events logged
 * through the static methods.
 */
public class Client {

    private static Client current;

    ApiConfig config;

    public ApiConfig getConfig() {
        return config;
    }

    /**
     * Makes this client the one that logEvent and track deliver to.
     */
    public void apply() {
        current = this;
    }

    /**
     * The event reaches the listener only when a client was applied and its config holds a valid
     * api key and a listener; otherwise it is dropped.
     */
    public static void logEvent(String name) {
        Client client = current;
        if (client == null || client.config == null) {
            return;
        }
        ApiConfig apiConfig = client.config;
        if (KeyValidator.isValid(apiConfig.getApiKey()) && apiConfig.getListener() != null) {
            apiConfig.getListener().onEvent(name);
        }
    }

    public static void track(String name) {
        logEvent(name);
    }
}
