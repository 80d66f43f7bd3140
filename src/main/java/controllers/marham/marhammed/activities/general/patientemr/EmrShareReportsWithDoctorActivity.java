/*
 * Lets a patient share a medical report with doctors through two lists: a vertical list of doctors
 * the report is already shared with (doctors, refilled by updateRecyclerView) and a horizontal
 * strip of doctors that can be picked (selectableDoctors, refilled by onDoctorsLoaded). The
 * presenter is built with this activity as its listener, and the listener methods switch progress
 * bars, empty containers, the retry layout and the share button between loading, content and error
 * states. onCreate creates the views and presenter, then both recyclers, and only then starts both
 * loads, because the listener methods touch the adapters and views. Tapping a strip item toggles
 * its "0"/"1" flag and its entry in selectedDoctors. The share button sends the ids of shown and
 * selected doctors to the presenter, and the success dialog reports how many doctors were
 * selected.
 */
package controllers.marham.marhammed.activities.general.patientemr;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ShareReportDoctorAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.DoctorsListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.EmrShareReportsPresenter;
import controllers.marham.marhammed.viewholders2.ShareReportViews;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmrShareReportsWithDoctorActivity extends BaseActivity implements DoctorsListener, ItemClickListener {

    private ShareReportViews views;
    private EmrShareReportsPresenter presenter;

    private ShareReportDoctorAdapter doctorsAdapter;
    private ShareReportDoctorAdapter selectedAdapter;

    /**
     * Doctors the report is already shared with. It is cleared and refilled in place, so the
     * instance handed to doctorsAdapter stays the one updated; profile clicks and the share
     * request both index into it.
     */
    private List<DoctorInfo> doctors = new ArrayList<>();
    /**
     * Doctors offered for selection. Each item's isDoctorSelected flag holds "0" or "1" and is
     * changed in place by selectionClickListener.
     */
    private List<DoctorInfo> selectableDoctors = new ArrayList<>();
    /**
     * Rebuilt on every share tap from doctors plus selectedDoctors, then passed to the presenter
     * together with the joined ids.
     */
    private List<DoctorInfo> doctorsToShare = new ArrayList<>();

    /**
     * Doctors picked in the strip, kept in step with their "1" flag; its size is the count shown
     * in the success dialog.
     */
    private List<DoctorInfo> selectedDoctors = new ArrayList<>();

    /**
     * Gates sharing: while false the share button is dimmed to half alpha and a tap only shows a
     * snackbar.
     */
    private boolean anySelected = false;

    /**
     * DlIDs last sent, joined with a comma and a space; for example, ids 7 and 9 become "7, 9".
     */
    private String doctorIds = "";

    private void initViews() {
        views = new ShareReportViews(this);
    }

    private void initPresenter() {
        presenter = new EmrShareReportsPresenter(this, this);
    }

    private void setupTitle() {
        views.getHeadingText().setText("Share with Doctor");
    }

    private void setupFonts() {
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
        views.getSelectDoctorText().setTypeface(myTypeface);
        views.getAlreadySharedWithText().setTypeface(myTypeface);
    }

    private void setupDoctorsRecycler() {
        views.getSharedDoctorsRecycler().setLayoutManager(new LinearLayoutManager(EmrShareReportsWithDoctorActivity.this));
        // Vertical list of already-shared doctors; a tap on a row goes to profileClickListener
        // with a position into doctors.
        doctorsAdapter = new ShareReportDoctorAdapter(this, doctors, profileClickListener, "1");
        views.getSharedDoctorsRecycler().setAdapter(doctorsAdapter);

    }

    private void setupSelectedRecycler() {
        views.getToBeSharedDoctorsRecycler().setLayoutManager(new LinearLayoutManager(EmrShareReportsWithDoctorActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // Horizontal strip of selectable doctors; a tap goes to selectionClickListener with a
        // position into selectableDoctors.
        selectedAdapter = new ShareReportDoctorAdapter(this, selectableDoctors, selectionClickListener, "2", 1);
        views.getToBeSharedDoctorsRecycler().setAdapter(selectedAdapter);

    }

    /**
     * Opens a doctor's profile by copying only the id, name and external-profile flag into a fresh
     * DoctorInfo and passing it in a Bundle.
     */
    private ItemClickListener profileClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            Bundle bundle = new Bundle();
            DoctorInfo doctorInfo = new DoctorInfo();
            doctorInfo.setDlID(doctors.get(position).getDlID());
            // A null flag is replaced by "0", so the profile screen always receives a value.
            if (doctors.get(position).getIs_ext_profile() != null) {
                doctorInfo.setExtProfile(doctors.get(position).getIs_ext_profile());
            } else {
                doctorInfo.setExtProfile("0");
            }
            doctorInfo.setDocName(doctors.get(position).getDocName());
            bundle.putParcelable(DoctorInfo.BUNDLE_KEY, doctorInfo);
            AppUtils.getInstance().startActivityWithBundle(EmrShareReportsWithDoctorActivity.this, DoctorProfileActivity.class, bundle);
        }

        @Override
        public void onAdatviewItemClicked(int position, int id) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int id, String date) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int id) {
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, id);
        }
    };

    /**
     * Toggles one strip item. Precondition: each item's flag is non-null, because equals is called
     * on it.
     */
    private ItemClickListener selectionClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Any value other than "0" counts as selected, so that case falls to the deselect
            // branch.
            if (selectableDoctors.get(position).getIsDoctorSelected().equals("0")) {
                selectableDoctors.get(position).setIsDoctorSelected("1");
                anySelected = true;
                selectedDoctors.add(selectableDoctors.get(position));
            } else {
                selectableDoctors.get(position).setIsDoctorSelected("0");
                // This clears the flag even if other doctors are still selected; the loop below
                // sets it again.
                anySelected = false;
                // List.remove(Object) finds the entry by equals, so tapping the same item twice
                // adds and then removes the same object.
                selectedDoctors.remove(selectableDoctors.get(position));
            }
            // Brings the tapped item into view in the horizontal strip.
            views.getToBeSharedDoctorsRecycler().getLayoutManager().smoothScrollToPosition(views.getToBeSharedDoctorsRecycler(), new RecyclerView.State(), position);
            // Recompute the flag: it stays set while any doctor is still selected
            for (int i = 0; i < selectableDoctors.size(); i++) {
                if (selectableDoctors.get(i).getIsDoctorSelected().equals("0")) {
                    selectableDoctors.get(i).setIsDoctorSelected("0");
                } else {
                    selectableDoctors.get(i).setIsDoctorSelected("1");
                    anySelected = true;
                }
            }
            // Redraws every item so the changed flag shows.
            selectedAdapter.notifyDataSetChanged();

            // Example: select A, select B, then deselect A. The deselect branch clears the flag,
            // the loop finds B still at "1", and the button stays at full alpha.
            if (anySelected) {
                views.getShareReportButton().setAlpha(1);
            } else {
                views.getShareReportButton().setAlpha((float) 0.5);
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int id) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int id, String date) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData, int id) {
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, id);
        }
    };


    /**
     * All three buttons route to onClick. Only back and share have cases there; add reports is
     * left to super.onClick.
     */
    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
        views.getAddReportsButton().setOnClickListener(this);
        views.getShareReportButton().setOnClickListener(this);
    }

    @Override
    public void onDoctorsLoaded(List<DoctorInfo> doctorList) {
        // Replaces the contents in place so selectedAdapter, which holds this list, sees the new
        // doctors.
        selectableDoctors.clear();
        selectableDoctors.addAll(doctorList);
        selectedAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideSharingProgress() {
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.GONE);
        views.getShareReportButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void reloadSharedDoctors(List<DoctorInfo> filteredDoctors) {
        presenter.loadSharedDoctors();
    }

    @Override
    public void showAlreadySharedWithText(boolean isFavorite) {
            if (isFavorite) {
                views.getAlreadySharedWithText().setVisibility(View.VISIBLE);
            } else {
                views.getAlreadySharedWithText().setVisibility(View.VISIBLE);
            }

    }

    /**
     * Hides the content and the button while a share request runs; hideSharingProgress shows them
     * again.
     */
    @Override
    public void showSharingProgress() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getShareReportButton().setVisibility(View.GONE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void showSharedSuccessDialog() {
        // Skips the dialog when the activity is finishing, since a window cannot be shown for it.
        if (!isFinishing()) {
            Typeface myTypeface = Typeface.createFromAsset(getAssets(), "fonts/OpenSans_Semibold.ttf");
            final Dialog dialog = new Dialog(EmrShareReportsWithDoctorActivity.this);
            dialog.setContentView(R.layout.emr_shared_successfully_container);
            // A transparent window background lets the layout's own shape show.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            BodyText successfulText = dialog.findViewById(R.id.successfully_shared_text_view);

            BodyText sharedCountField = dialog.findViewById(R.id.shared_numbers_count_field);
            CardView doneButton = dialog.findViewById(R.id.done_button);
            MyImageView crossIcon = dialog.findViewById(R.id.cross_icon);
            successfulText.setTypeface(myTypeface);

            doneButton.setOnClickListener(v -> {
                dialog.dismiss();
            });

            crossIcon.setOnClickListener(v -> {
                dialog.dismiss();
            });
            // Counts only the newly selected doctors, not the already-shared ones that were
            // resent. With 3 shown and 2 selected, the text reads "with 2 doctor(s)".
            int shareWithDoctorsSize = selectedDoctors.size();
            sharedCountField.setText("You have shared your report\n" + "with " + shareWithDoctorsSize + " doctor(s)");
            if (!dialog.isShowing())
                dialog.show();
        }
    }

    @Override
    public void showNoSharedDoctors() {
        views.getAlreadySharedProgressBar().setVisibility(View.GONE);
        views.getAlreadySharedWithText().setVisibility(View.VISIBLE);
        views.getSharedNoRecordContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void showShareableDoctorsProgress() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getToBeSharedProgressBar().setVisibility(View.VISIBLE);
        views.getShareReportButton().setVisibility(View.GONE);
        views.getToBeSharedNoRecordContainer().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainLayout() {
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getAlreadySharedProgressBar().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getShareReportButton().setVisibility(View.GONE);
        views.getSharedNoRecordContainer().setVisibility(View.GONE);
        views.getAddReportsButton().setVisibility(View.GONE);
    }

    @Override
    public void showNoShareableDoctors() {
        views.getShareReportButton().setVisibility(View.GONE);
        views.getToBeSharedProgressBar().setVisibility(View.GONE);
        views.getToBeSharedNoRecordContainer().setVisibility(View.VISIBLE);
        views.getAddReportsButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdatviewItemClicked(int position) {
        Toast.makeText(this, presenter.getSharedDoctors().get(position).getDocName(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's handler runs first for every click.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;

            case R.id.share_report_button:
                // The network is checked before the selection, so an offline tap gets the
                // connection message even when no doctor is picked.
                if (AppUtils.getInstance().isNetworkAvailable(EmrShareReportsWithDoctorActivity.this)) {
                    if (anySelected) {
                        // The displayed doctors and the selected ones are queued together for
                        // sharing. So ids already shown are sent together with the new ones.
                        doctorsToShare.clear();
                        doctorsToShare.addAll(doctors);
                        doctorsToShare.addAll(selectedDoctors);
                        List<String> list = new ArrayList<>();
                        // Each pass re-joins the growing list, so after the last pass doctorIds
                        // holds every id. For example, shown [3] and selected [5, 8] give "3, 5,
                        // 8".
                        for (int i = 0; i < doctorsToShare.size(); i++) {
                            list.add(doctorsToShare.get(i).getDlID());
                            doctorIds = TextUtils.join(", ", list);
                        }
                        presenter.shareReportWithDoctors(doctorIds, doctorsToShare);
                    } else {
                        AppUtils.getInstance().showSnackbar(views.getParentLayout(), getResources().getString(R.string.please_select_a_doctor_to_share_with));
                    }
                } else {
                    AppUtils.getInstance().showSnackbar(views.getParentLayout(), getResources().getString(R.string.check_connection));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emr_share_reports_with);
        initViews();
        initPresenter();
        // The report is read from the intent before either load starts.
        presenter.readReportFromIntent();
        setListeners();
        setupFonts();
        setupTitle();
        setupDoctorsRecycler();
        setupSelectedRecycler();
        // Loads the selectable doctors first, then the already-shared ones; both report back
        // through the listener methods above.
        presenter.loadDoctorsToShare();
        presenter.loadSharedDoctors();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        return false;
    }

    @Override
    public void hideDoctorsProgress() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getToBeSharedDoctorsRecycler().setVisibility(View.VISIBLE);
        views.getToBeSharedProgressBar().setVisibility(View.GONE);
        views.getToBeSharedNoRecordContainer().setVisibility(View.GONE);
        views.getShareReportButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsAfterCallingApi() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getAlreadySharedProgressBar().setVisibility(View.GONE);
        views.getShareReportButton().setVisibility(View.VISIBLE);
        views.getSharedDoctorsRecycler().setVisibility(View.VISIBLE);
        views.getSharedNoRecordContainer().setVisibility(View.GONE);
    }

    @Override
    public void setViewsBeforeCallingApi() {
        views.getTryAgainLayout().setVisibility(View.GONE);
        views.getAlreadySharedProgressBar().setVisibility(View.VISIBLE);
        views.getShareReportButton().setVisibility(View.GONE);
        views.getSharedNoRecordContainer().setVisibility(View.GONE);
    }

    @Override
    public void updateRecyclerView(List<DoctorInfo> doctorsList) {
        // Refilled in place so the adapter's list, the profile click and the share request all see
        // the same data.
        doctors.clear();
        doctors.addAll(doctorsList);
        doctorsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAdatviewItemClicked(int position, int id) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int id, String date) {
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int id) {
        ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, id);
    }
}
