package controllers.marham.marhammed.contracts.profile;

/**
 * Plain interface with no supertype; updateProfileCompletion stores the new completion percentage
 * and returns true when it first reaches 100.
 */
public interface WellnessGoalsView {
    void openPreviousScreen(String text);
    void openProfileCompletionSheet();
    boolean updateProfileCompletion(int index);
    void setViewsBeforeCallingApi();

    void setViewsAfterCallingApi();
}
