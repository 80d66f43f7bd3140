/*
 * Intro screen before a child is added. The play button opens the mission video screen, and the
 * terms text opens the privacy link in a custom tab. The continue button opens AddChildActivity
 * only while the terms checkbox is ticked. There is no presenter: the view holder is the only
 * state.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.adapters.vaccinations.TermsAndConditionsHolder;
import controllers.marham.marhammed.utils.AppUtils;

public class PreWelcomeActivity extends BaseActivity
        implements BaseView, View.OnClickListener
{
    private TermsAndConditionsHolder binding;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.play_button:

                AppUtils.getInstance().startActivityOf(this, JoinOurMissionActivity.class);

                break;

            case R.id.agree_with_terms_text_view:

                AppUtils.getInstance().openCustomTab(this, getString(R.string
                        .online_consultation_privacy_link));

                break;

            case R.id.lets_check_button:

                boolean termsAccepted = isTermsAccepted();

                if (termsAccepted)
                {
                    AppUtils.getInstance().startActivityOf(this, AddChildActivity.class);

                    // This screen closes once the form opens, so going back from AddChildActivity
                    // does not return here.
                    finish();
                }


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pre_welcome);


        binding = new TermsAndConditionsHolder(this);


        setListeners();
    }

    private void setListeners()
    {
        binding.getPlayButton().setOnClickListener(this);
        binding.getAgreeTermsTextView().setOnClickListener(this);
        binding.getLetsCheckButton().setOnClickListener(this);
    }

    /**
     * Reads the checkbox on every tap rather than storing the choice. When it is unticked, a toast
     * explains the refusal before false is returned.
     */
    private boolean isTermsAccepted()
    {
        if (binding.getTermsCheckbox().isChecked())
        {
            return true;
        } else
        {
            Toast.makeText(this, "Please agree to our terms and conditions",
                    Toast.LENGTH_LONG).show();

            return false;
        }
    }
}
