package controllers.marham.marhammed.listeners;

/**
 * Passes two strings in one call, so both sides must agree on their order.
 */
public interface PairStringListener {
    void onStringPair(String firstString, String secondString);
}
