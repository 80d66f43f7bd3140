package controllers.marham.marhammed.listeners;

/**
 * Final class with only static methods; each takes a LocationListener2 and one string.
 */
public final class ActionDispatcher {

    public static void sendMessage(LocationListener2 listener, String text) {
    }

    public static void sendLocation(LocationListener2 listener, String address) {
    }
}
