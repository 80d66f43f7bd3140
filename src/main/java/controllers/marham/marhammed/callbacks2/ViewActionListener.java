package controllers.marham.marhammed.callbacks2;

/**
 * The prescription screen's listener for its list's cards.
 */
public interface ViewActionListener extends PrescriptionClickListener {
}
