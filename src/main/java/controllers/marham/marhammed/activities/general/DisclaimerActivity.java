/*
 * Disclaimer screen with a single agree button; agreeing records the acceptance and moves on to
 * location selection.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.DisclaimerViews;

public class DisclaimerActivity extends BaseActivity implements BaseView {
    private DisclaimerViews binding;

    /**
     * Stores true under "disclaimer_screen" before opening SelectLocationActivity, then finishes
     * so that back does not return here.
     */
    private void acceptDisclaimer() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "disclaimer_screen", true);
        AppUtils.getInstance().startActivityOf(this, SelectLocationActivity.class);
        finish();
    }

    private void setListeners() {
        binding.getDisclaimerAgreeButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.disclaimer_agree_button) {
            acceptDisclaimer();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disclaimer);
        binding = new DisclaimerViews(this);
        setListeners();
    }
}
