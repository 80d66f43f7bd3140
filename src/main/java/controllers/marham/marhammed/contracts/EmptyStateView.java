package controllers.marham.marhammed.contracts;

public interface EmptyStateView extends BaseView {
    /**
     * True when nothing is selected.
     */
    void updateEmptyState(boolean noDiseases);
}
