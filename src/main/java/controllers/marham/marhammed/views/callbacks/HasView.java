package controllers.marham.marhammed.views.callbacks;

import android.view.View;

/**
 * Interface for exposing a view
 */
public interface HasView {
    /**
     * Same signature as getView in SharedReportsContractView and WalletContractView, so one method
     * can satisfy both.
     */
    View getView();
}
