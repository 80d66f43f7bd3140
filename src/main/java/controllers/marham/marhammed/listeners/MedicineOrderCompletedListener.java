package controllers.marham.marhammed.listeners;

/**
 * The completed-order screen; its presenter takes it as a PlaceholderListener2.
 */
public interface MedicineOrderCompletedListener extends PlaceholderListener2 {
}
