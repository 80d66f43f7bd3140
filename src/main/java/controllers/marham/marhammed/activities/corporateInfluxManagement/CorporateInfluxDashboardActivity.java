/*
 * Runs the free corporate consultation dashboard, acting as the view that a queue presenter
 * drives. onCreate binds views and builds the presenter. Each onResume then loads the speciality
 * list if none is held, and otherwise fetches the active queue. The presenter answers through the
 * view callbacks, which update the speciality adapter, start countdowns or open dialogs. The
 * latest queue data from those callbacks is kept in queueData, where the dialog listeners and the
 * doctor sheet read it. The countdown is cancelled on pause and destroy, and the next onResume
 * fetch starts the refresh cycle again.
 */
package controllers.marham.marhammed.activities.corporateInfluxManagement;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.paymob.acceptsdk.ToastMaker;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.adapters.corporateinflux.CorporateFreeConsultationAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetailResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.t.corporateInflux.CorporateInfluxQueueView;
import controllers.marham.marhammed.callbacks.dialog.DialogActions;
import controllers.marham.marhammed.callbacks.dialog.Dismissible;
import controllers.marham.marhammed.callbacks.dialog.ProgressListener;
import controllers.marham.marhammed.corporateinflux.dialogs.ApologizeDialog;
import controllers.marham.marhammed.corporateinflux.dialogs.ConfirmDialog;
import controllers.marham.marhammed.corporateinflux.dialogs.WaitForTurnDialog;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.corporate.CorporateInfluxDoctorListener;
import controllers.marham.marhammed.model.coporateInfluxManagement.dialogs.CorporateInfluxApologizeDialogModel;
import controllers.marham.marhammed.model.coporateInfluxManagement.dialogs.CorporateInfluxConfirmDialogModel;
import controllers.marham.marhammed.presenters.corporateInflux.CorporateInfluxQueuePresenter;
import controllers.marham.marhammed.corporateinflux.doctorlisting.CorporateInfluxDoctorListingSheet;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FontHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders2.common.consultation.ConsultationHolder;

import java.util.List;

public class CorporateInfluxDashboardActivity extends BaseActivity implements View.OnClickListener, CorporateInfluxQueueView, CorporateInfluxDoctorListener {
    /**
     * Created in init after setContentView; it wraps the list, progress layout, heading and
     * buttons used throughout.
     */
    private ConsultationHolder views;
    private CorporateInfluxQueuePresenter presenter;
    private BodyText premiumMemberText;
    private BodyText premiumCardDescription;
    @Nullable
    private CorporateInfluxQueueManagementData queueData = null;
    private CorporateFreeConsultationAdapter specialityAdapter;
    @Nullable
    private List<CorporateInfluxSpecialityData> specialities;
    @Nullable
    private CorporateInfluxDoctorListingSheet doctorListDialog;
    @Nullable
    private Appointment appointment;
    /**
     * Handed to the wait-for-turn dialog; its dismissal routes through refresh into onResume,
     * which fetches the queue again.
     */
    private final Dismissible refreshListener = () -> refresh();
    /**
     * One listener serves every apologize dialog. Each action first dismisses the dialog currently
     * held in apologizeDialog, then acts.
     */
    private final DialogActions apologizeListener = new DialogActions() {
        @Override
        public void onConfirm() {
            apologizeDialog.dismiss();
            // Calling onResume directly reruns its load-or-fetch branch without a lifecycle
            // change.
            onResume();
        }

        @Override
        public void onBookNowClicked() {
            apologizeDialog.dismiss();
            // Opens the doctor listing for the speciality at the presenter's selected position.
            openSpecialityDoctors();
        }

        @Override
        public void onNotifyMeClicked() {
            apologizeDialog.dismiss();
            // queueData is whatever the last queue callback stored, and may still be null.
            presenter.onNotifyResponse(queueData);
        }

        @Override
        public void cancel() {
            apologizeDialog.dismiss();
            // The presenter gets the stored queue data to restart from, which may be null.
            presenter.onRestartRequested(queueData);
        }
    };
    @Nullable
    private ApologizeDialog apologizeDialog;
    @Nullable
    private ConfirmDialog confirmDialog;
    /**
     * Only the cancel-confirm dialog receives this listener. onProgress refreshes the queue and
     * closes the dialog; onFinished only closes it.
     */
    private final ProgressListener confirmListener = new ProgressListener() {
        @Override
        public void onProgress(int delta) {
            onCancelConfirmed();
        }

        @Override
        public void onFinished() {
            dismissConfirmDialog();
        }
    };

    /**
     * confirmDialog is always set when this runs, because its listener is only given to the dialog
     * created in showCancelConfirmDialog.
     */
    private void onCancelConfirmed() {
        presenter.requestQueueRefresh();
        confirmDialog.dismiss();
    }

    private void showCancelConfirmDialog() {
        String confirmMessage = getString(R.string.confirm_cancel_token_message);
        // The message and the value 5 are passed unchanged into the dialog model.
        CorporateInfluxConfirmDialogModel model = new CorporateInfluxConfirmDialogModel(confirmMessage, 5);
        confirmDialog = new ConfirmDialog(this, model, confirmListener);
        confirmDialog.show();
    }

    private void closeDoctorListDialog() {
        presenter.trackSimpleEvent("closed_free_oc_doc_list_screen");
        // The event is tracked even when no sheet was ever opened, as on retry. The dismiss only
        // happens for a sheet that exists and is not hidden.
        if (doctorListDialog != null && !doctorListDialog.isHidden())
            doctorListDialog.dismiss();
    }

    private void loadSpecialities() {
        presenter.fetchSpecialities();
    }

    private void setAdapterItemListener() {
        // Only the position-and-view-id and medical-data callbacks act; the other two are left
        // empty.
        specialityAdapter.setListener(new ItemClickListener() {
            @Override
            public void onAdatviewItemClicked(int position) {
            }

            @Override
            public void onAdatviewItemClicked(int additionalPos, int ViewId) {
                // The adapter position and clicked view id go to the presenter, which decides the
                // speciality action.
                presenter.onSpecialityAction(additionalPos, ViewId);
            }

            @Override
            public void onAdatviewItemClicked(int additionalPos, int ViewId, String data) {

            }

            @Override
            public void onAdatviewItemClicked(UserMedicalData data, int position) {
                // Inside this anonymous class, this is the listener itself, not the activity.
                ClickDispatcher.dispatchUserMedicalClick(this, data, position);

            }
        });
    }

    private void setClickListeners() {
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        views.getViewDoctorsListButton().setOnClickListener(this);
        views.getBackButton().setOnClickListener(this);
    }

    private void bindPremiumViews() {
        // These lookups need the layout inflated, which is why init runs after setContentView.
        premiumMemberText = findViewById(R.id.bt_premium_member);
        premiumCardDescription = findViewById(R.id.bt_premium_card_description);
    }

    private void refresh() {
        onResume();
    }

    private void openDoctorListDialog() {
        // A new sheet is built on every open from the current queueData, which may still be null;
        // the field is replaced each time.
        doctorListDialog = new CorporateInfluxDoctorListingSheet(queueData, this);
        doctorListDialog.show(getSupportFragmentManager(), "coporate_influx_doctor_listing");
        presenter.trackSimpleEvent("opened_free_oc_doc_list_screen");
    }

    private void openSpecialityDoctors() {
        // The id and name come from the same index. The specialities must be loaded, and the
        // presenter's position must be in range.
        int spID = specialities.get(presenter.getSelectedPosition()).getId();
        String name = specialities.get(presenter.getSelectedPosition()).getName();
        Bundle bundle;
        bundle = new Bundle();
        Speciality speciality = new Speciality();
        // The id is stored as a string with the filter "Speciality". The speciality goes into the
        // bundle keyed by its class's canonical name, and the name goes under its own key.
        speciality.setSpID(String.valueOf(spID));
        speciality.setSearchFilter("Speciality");
        bundle.putString(Constants.specialityNameKey, name);
        bundle.putParcelable(Speciality.class.getCanonicalName(), speciality);
        AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
    }

    private void openWaitingArea() {
        Bundle bundle = new Bundle();
        // Auto ringing is on. The stored appointment, possibly null, is serialized under its
        // class's canonical name.
        bundle.putBoolean(AppConstants.autoRingingEnabledKey, true);
        bundle.putString(AppConstants.previousScreenKey, "3");
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(this, WaitingAreaActivity.class, bundle);
    }

    private void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    private void showApologizeDialog(String title, String description, int startOf, int endOf) {
        CorporateInfluxApologizeDialogModel model = new CorporateInfluxApologizeDialogModel(title, description, startOf
                , endOf);
        // The dialog is kept in apologizeDialog so the shared listener can dismiss it. A later
        // call replaces the reference.
        apologizeDialog = new ApologizeDialog(this, apologizeListener, model);
        apologizeDialog.show();
    }

    private void showDoctorsListLink() {
        views.getViewDoctorsText().setTextColor(getResources().getColor(R.color.white));
        views.getViewDoctorsText().setText(getResources().getString(R.string.view_list_of_doctors_here));
        FontHelper.getInstance().applyOpenSansTypeface(this, views.getViewDoctorsText(), true);
    }

    private void setupSpecialityList() {
        // A fresh adapter is built from the current specialities each time. The listener must be
        // set again because it belongs to the adapter instance.
        if (specialityAdapter != null) {
            specialityAdapter = null;
        }
        // Vertical and not reversed, so items run top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager
                .VERTICAL, false);
        views.getFreeConsultationList().setLayoutManager(layoutManager);
        specialityAdapter = new CorporateFreeConsultationAdapter(specialities);
        views.getFreeConsultationList().setAdapter(specialityAdapter);
        setAdapterItemListener();
    }

    private void showRetailUserInfo(RetailUserDetailResponse response) {
        // With a null response or detail nothing changes here. The premium label was already set
        // by showUserDetail.
        if (response == null || response.getRetailUserDetail() == null)
            return;
        if (!response.getRetailUserDetail().isRetailUser) {
            premiumCardDescription.setVisibility(View.GONE);
        } else {
            // For example, remaining 2, total 5, package Gold and 10 days gives "2/5 free
            // consultations left, Gold package expires in 10 days."
            String description = String.format("%s/%s free consultations left, %s package expires in %s days."
                    , response.getRetailUserDetail().getRemainingConsultations()
                    , response.getRetailUserDetail().getTotalConsultations()
                    , response.getRetailUserDetail().getSubscriptionPackage()
                    , response.getRetailUserDetail().getSubscriptionRemainingDays());
            premiumCardDescription.setText(description);
            premiumCardDescription.setTextColor(getResources().getColor(R.color.white));
            // The typeface is loaded from assets again on every call.
            Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/open_sans.ttf");
            premiumCardDescription.setTypeface(tf);
        }
    }

    private void showPremiumMember() {
        premiumMemberText.setText(getString(R.string.premium_member));
        premiumMemberText.setTextColor(getResources().getColor(R.color.white));
        // The semibold font is read from assets each time the label is shown.
        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        premiumMemberText.setTypeface(tf);
    }

    private void showFreeConsultationTitle() {
        views.getHeadingText().setText(getResources().getString(R.string.free_consultation));
        views.getHeadingText().setTextColor(getResources().getColor(R.color.colorPrimaryOriginal));
    }

    /**
     * The premium views are bound before the user-detail fetch so that showUserDetail can fill
     * them. The presenter exists before onResume first uses it.
     */
    private void init() {
        bindPremiumViews();
        views = new ConsultationHolder(this);
        // The activity is passed as all three presenter arguments.
        presenter = new CorporateInfluxQueuePresenter(this, this, this);
        presenter.fetchUserDetails();
    }

    private void setValues() {
        showFreeConsultationTitle();
        showDoctorsListLink();
        // The event is sent with a null extra and the value 2.
        AppUtils.getInstance().sendEvent(this, "opened_free_oc_screen", null, 2);
    }

    @Override
    public void selectSavedTimePosition() {
        // All the saved-position callbacks read this same key, defaulting to 0 when nothing was
        // saved.
        int pos = SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(this, "consultation_list_selected_position", 0);
        specialityAdapter.selectTimePosition(pos);

    }

    @Override
    public void startQueueCountdown(CorporateInfluxQueueManagementData data) {
        // queueData is stored first, so later dialogs and selectPatientToken see this token. The
        // countdown then runs from the token's estimate in milliseconds.
        queueData = data;
        presenter.startCountdown(data.getToken().getEstimatedTimeInMilliSeconds());
    }

    @Override
    public void showDoctorOccupiedDialog(CorporateInfluxQueueManagementData data) {
        queueData = data;
        // With an estimate of "10 min", the description reads "...is in 10 min. ..." and the last
        // two arguments are 1 and 6, the estimate's length.
        showApologizeDialog(getString(R.string.doctor_is_currently_occupied), getString(R.string.next_available_time_is_in) + " " + data.getToken().getEstimatedTime() + ". " + getString(R.string.would_you_like_to_be_notified), 1, data.getToken().getEstimatedTime().length());
    }

    @Override
    public void showConsultationDelayedDialog(CorporateInfluxQueueManagementData data) {
        queueData = data;
        // Built the same way as the occupied dialog, but passes 3 with the estimate's length.
        showApologizeDialog(getString(R.string.consultation_is_taking_longer_timer), getString(R.string.next_available_time_is_in) + " " + data.getToken().getEstimatedTime() + ". " + getString(R.string.would_you_like_to_be_notified), 3, data.getToken().getEstimatedTime().length());

    }

    @Override
    public void showRemainingTime(String message) {
        // The message is stored on the adapter and the whole list is redrawn to show it.
        specialityAdapter.setEstimatedTime(message);
        specialityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showQueueMessage(String message) {
        ToastMaker.displayShortToast(this, message);

    }

    @Override
    public void selectPatientToken() {
        int pos = SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(this, "consultation_list_selected_position", 0);
        // The token number is passed as a string, so queueData must already have been set by an
        // earlier queue callback.
        specialityAdapter.selectPatient(String.valueOf(queueData.getToken().getNumber()), pos);
        specialityAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRetry() {
        // The doctor sheet is closed before the active queue is fetched again.
        closeDoctorListDialog();
        presenter.fetchActiveQueue();
    }

    @Override
    public void cancelQueueTimer(CountDownTimer timer) {
        // A null timer is ignored.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The presenter calls this as a request starts: the progress bar shows in place of the list.
     */
    @Override
    public void hideProgressAndList() {
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getFreeConsultationList().setVisibility(View.GONE);
    }

    @Override
    public void showCancelTokenConfirmDialog() {
        showCancelConfirmDialog();
    }

    @Override
    public void showQueueFullDialog() {
        // No queue data is stored here; the dialog gets the fixed values 2 and 0.
        showApologizeDialog(getString(R.string.queue_is_full), getString(R.string.book_appointment_with_other_doctor), 2, 0);
    }

    /**
     * The presenter calls this once a request ends: the progress bar hides and the list shows.
     */
    @Override
    public void showProgressAndList() {
        views.getProgressBarLayout().setVisibility(View.GONE);
        // The list is only made visible when it is currently gone or invisible.
        if (views.getFreeConsultationList().getVisibility() == View.GONE || views.getFreeConsultationList().getVisibility() == View.INVISIBLE) {
            views.getFreeConsultationList().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUserDetail(RetailUserDetailResponse response) {
        showPremiumMember();
        showRetailUserInfo(response);
    }

    @Override
    public void showSpecialities(List<CorporateInfluxSpecialityData> specialityData) {
        specialities = specialityData;
        setupSpecialityList();
    }

    @Override
    public void reloadData() {
        // onResume loads specialities if none are held yet, otherwise it fetches the active queue.
        onResume();
    }

    @Override
    public void showNoDoctorAvailableDialog(String name) {
        // The doctor name sits between the two strings, and its length is passed as the last
        // value.
        showApologizeDialog(getString(R.string.no_doctor_available), getString(R.string.please_connect_with_the_doctor_on) + " " + name + " " + getString(R.string.thank_you_for_your_patience), 8, name.length());
    }

    @Override
    public void showWaitForTurnDialog(CorporateInfluxQueueManagementData queueData) {
        this.queueData = queueData;
        // The dialog is not kept in a field; only its dismissal callback ties back to this
        // activity.
        new WaitForTurnDialog(this, refreshListener, queueData)
                .show();
    }

    @Override
    public void onDoctorSelected(CorporateInfluxDoctors doctors) {
        // The sheet is closed before the presenter handles the chosen doctor's speciality.
        closeDoctorListDialog();
        presenter.selectDoctorSpeciality(doctors);
    }

    @Override
    public void onClick(View view) {
        // The base activity handles the click first; then the back button finishes the screen and
        // the doctors card opens the sheet.
        super.onClick(view);

        if (view.getId() == R.id.backBtn) {
            finish();
        } else if (view.getId() == R.id.cv_view_doctors_list) {
            openDoctorListDialog();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init's view lookups depend on it.
        setContentView(R.layout.activity_corporate_influx_dashboard);
        init();
        setValues();
        setClickListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown is stopped when the activity is destroyed.
        presenter.cancelCountdown();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stopped on pause; the fetch in the next onResume starts the refresh cycle again.
        presenter.cancelCountdown();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Specialities are loaded once; afterwards only the queue state is refreshed.
        if (specialities != null && specialities.size() != 0) {
            presenter.fetchActiveQueue();
        } else {
            loadSpecialities();
        }
    }

    @Override
    public void selectSavedDefaultPosition(CorporateInfluxQueueManagementData queueData) {
        this.queueData = queueData;
        int pos = SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(this, "consultation_list_selected_position", 0);
        // The saved position is selected in default mode; the patient variant below differs only
        // in the adapter method it calls.
        specialityAdapter.selectDefaultPosition(pos);
        specialityAdapter.notifyDataSetChanged();
    }

    @Override
    public void selectSavedPatientPosition(CorporateInfluxQueueManagementData queueData) {
        this.queueData = queueData;
        int pos = SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(this, "consultation_list_selected_position", 0);
        specialityAdapter.selectPatientPosition(pos);
        specialityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showQueueAppointment(@Nullable Appointment appointment) {
        // Stored first because openWaitingArea reads the field rather than taking an argument.
        this.appointment = appointment;
        openWaitingArea();
    }

}
