/*
 * Single callback reporting the position of the selected item.
 */
package controllers.marham.marhammed.listeners.callbacks;

public interface SelectionListener {
    void onItemSelected(int position);
}
