package controllers.marham.marhammed.callbacks;

import controllers.marham.marhammed.callbacks2.ItemClickListener;

/**
 * A prescription card's clicks: onItemChosen for the card, onViewAction with the card's view for
 * share (4), save (5) and print (6).
 */
public interface AdapterActionListener extends ItemClickListener {
}
