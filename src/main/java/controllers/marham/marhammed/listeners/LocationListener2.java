package controllers.marham.marhammed.listeners;

public interface LocationListener2 {
    /**
     * Delivers the picked address with its coordinates as doubles, plus a source string.
     */
    void onLocationPicked(String address, double latitude, double longitude, String source);

    void onDialogDismissed();

    void onError(String message);

    void onWarning(String message);

}
