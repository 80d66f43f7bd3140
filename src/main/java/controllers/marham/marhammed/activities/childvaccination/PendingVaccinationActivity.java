/*
 * Shows one pending vaccination for a child: its name, due status, message and completed count.
 * From here the user can mark it done, open its details or see the full schedule.
 * PendingVaccinationPresenter holds the child and the current vaccination. bindVaccinationDetails
 * fills every view from them, once in onCreate and again when SelectVaccinationDateActivity
 * returns OK under request code 1. That result replaces the vaccination and the child's label and
 * reference, so the screen redraws without a reload.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.ExtendedStatusView;
import controllers.marham.marhammed.presenters.childvaccination.PendingVaccinationPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.VaccinationDetailHolder;

public class PendingVaccinationActivity extends BaseActivity
        implements ExtendedStatusView
{
    private VaccinationDetailHolder binding;
    private PendingVaccinationPresenter presenter;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data)
    {
        // Expects the result intent to carry a bundle under "result". That bundle holds a
        // ReminderDetails under its canonical class name and two strings under the keys stored in
        // R.string.NVN and R.string.TPVC.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            Bundle vaccinationBundle = data.getBundleExtra("result");

            ReminderDetails vaccination = (ReminderDetails) vaccinationBundle
                    .getSerializable(ReminderDetails.class
                            .getCanonicalName());

            this.presenter.setVaccination(vaccination);

            String label =
                    vaccinationBundle.getString(getString(R.string.NVN));

            String reference = vaccinationBundle.getString(
                    getString(R.string.TPVC));

            // Label and reference are the two numbers shown as "label/reference Completed!" in
            // bindVaccinationDetails.
            presenter.getChild().setLabel(label);
            presenter.getChild().setReference(reference);

            bindVaccinationDetails(presenter.getVaccination());
        }
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.see_complete_vaccination_schedule_button:

                AppUtils.getInstance().startActivityOf(this,
                        VaccinationViewOnlyListActivity.class);

                break;

            case R.id.vaccination_completed_button:
            {
                Bundle bundle = new Bundle();

                // The flag travels with the child and vaccination to the date screen. Request code
                // 1 is what onActivityResult matches before rebinding.
                bundle.putBoolean("is opened by pending vaccination screen",
                        true);
                bundle.putSerializable(ChildVaccinationInfo
                        .class.getCanonicalName(), presenter.getChild());
                bundle.putSerializable(ReminderDetails.class
                        .getCanonicalName(), presenter.getVaccination());

                AppUtils.getInstance().startActivityForResultFrom(
                        this,
                        SelectVaccinationDateActivity.class,
                        1,
                        bundle
                );
            }


            break;

            case R.id.vaccination_pending_button:
            {
                Bundle bundle = new Bundle();

                bundle.putSerializable(ReminderDetails.class
                        .getCanonicalName(), presenter.getVaccination());

                AppUtils.getInstance().startActivityWithBundle(this,
                        VaccinationDetailActivity.class, bundle);
            }


            break;

            case R.id.backBtn:


                finish();


                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pending_vaccination);


        this.binding = new VaccinationDetailHolder(this);
        this.presenter = new PendingVaccinationPresenter(this, this);


        // The child must be loaded before bindVaccinationDetails, which reads it and the
        // vaccination.
        presenter.loadChild();

        setListeners();
        bindVaccinationDetails(presenter.getVaccination());
    }

    private void setListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getCompletedButton().setOnClickListener(this);
        binding.getPendingButton().setOnClickListener(this);
    }

    private void bindVaccinationDetails(ReminderDetails vaccination)
    {
        setHeadingTextViewToEllipsProperty(250, TextUtils.TruncateAt.END);

        // The heading shows the child's description, truncated at the end.
        binding.getHeadingText().setText(presenter.getChild().getDescription());

        // Both name views are filled from getTime, and the due-date line from getStatus.
        binding.getVaccinationName().setText(vaccination.getTime());
        binding.getVaccinationName2().setText(vaccination.getTime());

        binding.getPendingDate().setText("Due Date was : " + vaccination
                .getStatus());

        binding.getDescription().setText(vaccination.getMessage());
        // The schedule button's listener is attached here rather than in setListeners, so it is
        // set again on every rebind.
        binding.getScheduleButton().setOnClickListener(this);

        // For example, label "3" and reference "5" display "3/5 Completed!".
        binding.getPendingCount().setText(presenter.getChild().getLabel() +
                "/" + presenter.getChild().getReference() + " Completed!");
    }
}
