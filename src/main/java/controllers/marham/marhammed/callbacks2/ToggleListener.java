/*
 * Paired callbacks telling a listener that the item at a position was selected or deselected.
 */
package controllers.marham.marhammed.callbacks2;

public interface ToggleListener {

    void onItemSelected(int position);

    void onItemDeselected(int position);
}
