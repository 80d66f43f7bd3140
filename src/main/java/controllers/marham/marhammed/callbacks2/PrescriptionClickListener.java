package controllers.marham.marhammed.callbacks2;

import controllers.marham.marhammed.callbacks.AdapterActionListener;

/**
 * The prescription list's listener, handed on to each card.
 */
public interface PrescriptionClickListener extends AdapterActionListener {
}
