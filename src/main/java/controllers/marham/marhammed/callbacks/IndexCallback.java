/*
 * Callback reporting which position, an int index, was selected.
 */
package controllers.marham.marhammed.callbacks;

public interface IndexCallback {

    void onIndexSelected(int position);
}
