/*
 * Tells the user how many of a child's vaccines should already be done, using the presenter's
 * reference value. It then hands the child to PendingVaccinationActivity and closes itself.
 * loadChild must run before showPendingCount and before any click, since both read
 * presenter.getChild().
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.MarkerView;
import controllers.marham.marhammed.presenters.childvaccination.PendingVaccinationDetailPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.CheckPromptHolder;

public class PendingVaccinationCountActivity extends BaseActivity
        implements MarkerView, View.OnClickListener
{
    private CheckPromptHolder binding;
    private PendingVaccinationDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pending_vaccination_count);


        this.binding = new CheckPromptHolder(this);
        this.presenter = new PendingVaccinationDetailPresenter(this, this);


        presenter.loadChild();

        setListeners();


        showPendingCount();
    }

    private void setListeners()
    {
        binding.getLetsCheckButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.lets_check_button:

                Bundle bundle = new Bundle();

                bundle.putSerializable(ChildVaccinationInfo
                        .class.getCanonicalName(), presenter.getChild());

                // The child goes in the bundle under ChildVaccinationInfo's canonical class name,
                // which the pending screen's presenter receives.
                AppUtils.getInstance().startActivityWithBundle(this,
                        PendingVaccinationActivity
                                .class, bundle);

                // Finishing after the launch means going back from the pending screen skips this
                // prompt.
                finish();

                break;
        }
    }

    private void showPendingCount()
    {
        // For example, a reference of "2" shows "2 vaccine(s) should be" and "completed by now!"
        // on two lines.
        binding.getHeadingText().setText(presenter.getChild().getReference() +
                " vaccine(s) should be\ncompleted by now!");
    }
}
