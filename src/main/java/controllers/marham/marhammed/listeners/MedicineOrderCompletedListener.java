package controllers.marham.marhammed.listeners;

/**
 * The completed-order screen; its presenter takes it as a MedicineOrderPlaceholderListener.
 */
public interface MedicineOrderCompletedListener extends MedicineOrderPlaceholderListener {
}
