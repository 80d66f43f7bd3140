/*
 * Callbacks for one task display: empty, success, message and error states, hiding the loading
 * state, clearing, setup before an API request, and selecting an item by its int index.
 */
package controllers.marham.marhammed.contracts.requests;

public interface SimpleTaskView {

    void showTaskEmpty();

    void hideTaskLoading();

    void clearTask();

    void showTaskSuccess();

    void showTaskMessage(String message);

    void showTaskError(String message);

    void setViewsBeforeCallingAPI();

    void selectItem(int index);

}
