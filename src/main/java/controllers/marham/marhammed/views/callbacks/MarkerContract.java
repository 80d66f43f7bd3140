package controllers.marham.marhammed.views.callbacks;

/**
 * Marker interface without members
 */
public interface MarkerContract {
}
