/*
 * Callbacks for a location picker: a picked address with coordinates and source, dismissal, errors
 * and warnings.
 */
package controllers.marham.marhammed.listeners;

public interface LocationHelperListener {
    void onLocationPicked(String address, double latitude, double longitude, String source);

    void onDialogDismissed();

    void onError(String message);

    void onWarning(String message);

}
