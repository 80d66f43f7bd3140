/*
 * Asks whether the user actually visited the doctor. onCreate reads the appointment from the
 * intent and fetches its detail, with the loader showing until the presenter calls back. onEmpty
 * or type "1" reveals the question, while type "2" skips straight to HowWasYourExperienceActivity.
 * No opens RescheduleActivityForNoCaseReview with review type "3". Yes calls the presenter's
 * markAppointmentCancelled with "1".
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.ApiResponseListener;
import controllers.marham.marhammed.presenters.VisitedDoctorPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.VisitedDoctorViews;

public class VisitedDoctorActivity extends BaseActivity implements ApiResponseListener {

    private VisitedDoctorViews binding;
    private VisitedDoctorPresenter presenter;

    private void initBinding() {
        this.binding = new VisitedDoctorViews(this);
    }

    private void initPresenter() {
        this.presenter = new VisitedDoctorPresenter(this, this);
    }

    private void setTitleText() {
        binding.getHeadingText().setText("Please Confirm");
    }

    private void setTypeface() {
        Typeface face = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        binding.getVisitedDoctorTopText().setTypeface(face);
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getYesButton().setOnClickListener(this);
        binding.getNoButton().setOnClickListener(this);
    }

    @Override
    public void onEmpty() {
        // An empty result still shows the question, in the same state as setViewsAfterCallingApi.
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getVisitedDoctorLayout().setVisibility(View.VISIBLE);
    }

    /**
     * value must not be null. Types other than "1" and "2" leave the views as they are.
     */
    @Override
    public void onAppointmentTypeLoaded(String value) {
        // "1" shows the question again, "2" continues to the experience screen
        if (value.equals("1")) {
            setViewsAfterCallingApi();
        } else if (value.equals("2")) {
            Bundle bundle = new Bundle();
            // The appointment goes as a Serializable under its class's canonical name. finish
            // removes this screen, so back from the next screen does not return to the question.
            bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getAppointment());
            AppUtils.getInstance().startActivityWithBundle(this, HowWasYourExperienceActivity.class, bundle);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn: {
                finish();
                break;
            }
            case R.id.no_visited_button: {
                // This screen is not finished, so back from the reschedule screen returns to the
                // question.
                Intent intent = new Intent(this, RescheduleActivityForNoCaseReview.class);
                intent.putExtra(getResources().getString(R.string.review_type), "3");
                intent.putExtra(Appointment.class.getCanonicalName(), presenter.getAppointment());
                startActivity(intent);
                break;
            }
            case R.id.yes_visited_button: {
                // No screen is opened here for Yes; the presenter call is the only action.
                presenter.markAppointmentCancelled("1");
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visited_docto);

        initBinding();
        initPresenter();
        presenter.readAppointmentFromIntent();
        setTitleText();
        setTypeface();
        setListeners();
        // readAppointmentFromIntent must have run first, because the fetch uses that appointment's
        // id.
        presenter.fetchAppointmentDetail(presenter.getAppointment().getApptID());
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getVisitedDoctorLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getVisitedDoctorLayout().setVisibility(View.GONE);
    }
}
