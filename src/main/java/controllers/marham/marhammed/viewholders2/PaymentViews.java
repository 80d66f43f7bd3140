/*
 * Holds only the payment screen's progress layout, found in the activity once at construction and
 * returned unchanged by its getter.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;

public class PaymentViews extends BaseViews {

    private RelativeLayout progressLayout;

    public PaymentViews(BaseActivity baseView) {
        super(baseView);

        progressLayout=baseView.findViewById(R.id.progress_bar_layout);
    }

    public RelativeLayout getProgressLayout() {
        return progressLayout;
    }
}
