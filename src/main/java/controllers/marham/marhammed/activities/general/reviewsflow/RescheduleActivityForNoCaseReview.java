/*
 * Offers follow-ups after the user says they did not visit the doctor; VisitedDoctorActivity
 * starts it with review type "3". Re-Schedule opens the doctor's profile, View All opens the
 * listing for the appointment's speciality, and No Thanks shows NotVisitedDoctorSheet. When that
 * sheet reports through onAppointmentUpdated, it is dismissed and the presenter submits the
 * reschedule with the review type. A string delivered to onResult then opens
 * ThankYouReviewActivity with that value as its review type. onCreate calls readIntentExtras
 * before any text or click reads the appointment.
 */
package controllers.marham.marhammed.activities.general.reviewsflow;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.bottomsheets.NotVisitedDoctorSheet;
import controllers.marham.marhammed.bottomsheets.callbacks.AppointmentActionListener;
import controllers.marham.marhammed.listeners.StringResultListener;
import controllers.marham.marhammed.presenters.RescheduleReviewPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.RescheduleAppointmentView;

public class RescheduleActivityForNoCaseReview extends BaseActivity implements StringResultListener, AppointmentActionListener {

    private RescheduleAppointmentView binding;
    private RescheduleReviewPresenter presenter;
    /**
     * Assigned only in showNotVisitedSheet. onAppointmentUpdated dismisses it, so that callback
     * expects the sheet to have been opened from here first.
     */
    private NotVisitedDoctorSheet bottomSheet;

    private void initBinding()
    {
        this.binding = new RescheduleAppointmentView(this);
    }

    private void initPresenter()
    {
        this.presenter = new RescheduleReviewPresenter(this,this);
    }

    private void showNotVisitedSheet()
    {
        // Each tap creates a new sheet and overwrites the field, so the field refers to the most
        // recently shown sheet.
        bottomSheet = new NotVisitedDoctorSheet(this);
        bottomSheet.show(getSupportFragmentManager(),"notVisitedDoctorBottonSheet");
    }

    private void openAllDoctors()
    {
        // The listing screen receives a Speciality built from just the appointment's speciality id
        // and name, stored under the class's canonical name.
        Bundle bundle = new Bundle();
        Speciality speciality = new Speciality();
        speciality.setSpID(presenter.getAppointment().getSpecialityId());
        speciality.setSpeciality(presenter.getAppointment().getSpecialityName());
        bundle.putParcelable(Speciality.class.getCanonicalName(),speciality);

        AppUtils.getInstance().startActivityWithBundle(this,AllDoctorsListingActivity.class,bundle);
    }

    private void openDoctorProfile()
    {
        Bundle bundle = new Bundle();
        // Only the id from getDID is set on the DoctorInfo, which the profile screen receives
        // under DoctorInfo.BUNDLE_KEY.
        DoctorInfo doctorInfo = new DoctorInfo();
        doctorInfo.setDlID(presenter.getAppointment().getDID());
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY,doctorInfo);

        AppUtils.getInstance().startActivityWithBundle(this,DoctorProfileActivity.class,bundle);
    }

    private void setRescheduleTexts()
    {
        // Both labels come from the intent's appointment. For example, a speciality name
        // "Dermatology" gives "View All Dermatology".
        binding.getRescheduleButton().setText("Re-Schedule with "+ presenter.getAppointment().getDocName());
        binding.getViewAllButton().setText("View All "+ presenter.getAppointment().getSpecialityName());
    }

    private void applyTypeface()
    {
        Typeface semiBoldFonts = Typeface.createFromAsset(getAssets(),"fonts/OpenSans_Semibold.ttf");

        binding.getTitleTextView().setTypeface(semiBoldFonts);

    }

    private void setListeners()
    {
        binding.getRescheduleButton().setOnClickListener(this);
        binding.getViewAllButton().setOnClickListener(this);
        binding.getNoThanksButton().setOnClickListener(this);
        binding.getBackButton().setOnClickListener(this);
    }

    @Override
    public void onResult(String value) {

        // The result string becomes the thank-you screen's review type, and this activity stays on
        // the back stack beneath it.
        Intent intent = new Intent(this, ThankYouReviewActivity.class);
        intent.putExtra(getResources().getString(R.string.review_type),value);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch(v.getId())
        {
            case R.id.backBtn:
            {
                // The header back button finishes this screen without opening anything else.
                finish();
                break;
            }
            case R.id.no_thanks_button:
            {
                showNotVisitedSheet();
                break;
            }
            case R.id.view_all_button:
            {
                openAllDoctors();
                break;
            }
            case R.id.reschedule_button:
            {
                openDoctorProfile();
                break;
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reschedule_for_no_case_review);

        initBinding();
        initPresenter();
        presenter.readIntentExtras();
        setRescheduleTexts();
        applyTypeface();
        setListeners();
    }

    @Override
    public void setViewsAfterCallingApi() {
        // setViewsBeforeCallingApi and this method swap the content and the loader around the
        // presenter's request.
        binding.getContentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {

        binding.getContentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    /**
     Bottom sheet listeners for doctor reschedule and not visited
     **/

    @Override
    public void onAppointmentUpdated(String status, Appointment appointment, String rescheduledUserMessage) {
        // Dismisses the sheet, then passes its status and message along with the review type read
        // from the intent. The appointment argument is not used.
        bottomSheet.dismiss();
        presenter.rescheduleAppointment(status,rescheduledUserMessage,presenter.getReviewType());
    }

    /**
     * The remaining listener callbacks have no effect on this screen.
     */
    @Override
    public void onRescheduled(String appointmentId, String canReschedule, String status) {

    }

    @Override
    public void onNoteSaved(String appointmentId, String status) {

    }

    @Override
    public void onCancelled(String appointmentId, String canReschedule) {

    }
}
