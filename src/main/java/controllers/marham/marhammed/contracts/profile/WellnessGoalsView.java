package controllers.marham.marhammed.contracts.profile;

/**
 * Plain interface with no supertype; updateProfileCompletion checks validity by int index.
 */
public interface WellnessGoalsView {
    void openPreviousScreen(String text);
    void openProfileCompletionSheet();
    boolean updateProfileCompletion(int index);
    void setViewsBeforeCallingApi();

    void setViewsAfterCallingApi();
}
