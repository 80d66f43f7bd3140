package controllers.marham.marhammed.t.commonViews;

import controllers.marham.marhammed.contracts.BaseView;

/**
 * Empty, loading and retry states as separate methods. The interface itself enforces no order
 * between them.
 */
public interface ThreeActionView extends BaseView {

    void showEmptyState();

    void showLoadingState();

    void showRetryState();

}
