package controllers.marham.marhammed.contracts;

public interface LoadingView extends BaseView {
    /**
     * True when nothing is selected.
     */
    void updateEmptyState(boolean noDiseases);
}
