/*
 * Callbacks for selecting or deleting the item at a given list index.
 */
package controllers.marham.marhammed.listeners.selection;

public interface IndexSelectionListener {
        void onItemSelected(int index);
        void onDeleteClicked(int index);
    }
