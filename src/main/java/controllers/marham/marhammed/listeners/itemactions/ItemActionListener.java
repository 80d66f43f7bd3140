/*
 * Callbacks for per-item book, delete and share actions, each given the item's index.
 */
package controllers.marham.marhammed.listeners.itemactions;

public interface ItemActionListener {
        void onBookNow(int index);
        void onDelete(int index);
        void onShare(int index);
    }
