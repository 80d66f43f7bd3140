package controllers.marham.marhammed.listeners;

/**
 * Final class with only static methods; each takes a LocationHelperListener and one string.
 */
public final class ActionDispatcher {

    public static void sendMessage(LocationHelperListener listener, String text) {
    }

    public static void sendLocation(LocationHelperListener listener, String address) {
    }
}
