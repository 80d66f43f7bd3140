/*
 * Lists the user's saved doctors and lets them add, delete, share or book one. A presenter does
 * the fetching, and the activity switches between an intro layout, a listing layout and a progress
 * bar. onCreate builds the view holder and the presenter, then asks for the list, which comes back
 * through showDoctors or showEmptyState. Delete, share and book actions arrive with an adapter
 * position that is looked up in the doctors field, so that field must hold the same list the
 * adapter was built with. Booking fetches the doctor's profile and hands its first hospital to the
 * booking screen, and onRestart rebuilds the whole list.
 */
package controllers.marham.marhammed.activities.myDoctors;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.useraccount.BookDoctorAppointmentActivity;
import controllers.marham.marhammed.adapters.doctors.MyDoctorsAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.bottomsheets.recommend.RecommendToFnfSheet;
import controllers.marham.marhammed.contracts.doctorprofile.DoctorProfileView;
import controllers.marham.marhammed.callbacks.IndexCallback;
import controllers.marham.marhammed.ui.dialogs.deletion.DeleteConfirmationDialog;
import controllers.marham.marhammed.listeners.BundleListener;
import controllers.marham.marhammed.listeners.itemactions.ItemActionListener;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.presenters.mydoctors.MyDoctorsPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.doctor.MyDoctorsHolder;

import java.util.ArrayList;
import java.util.List;

public class MyDoctorActivity extends BaseActivity implements View.OnClickListener, DoctorProfileView,IndexCallback, ItemActionListener, BundleListener {

    /**
     * Replaced as a whole by each showDoctors call; every index callback reads a doctor from here
     * by position.
     */
    List<MyDoctor> doctors = new ArrayList<>();
    MyDoctorsAdapter adapter;
    private MyDoctorsHolder binding;
    private MyDoctorsPresenter presenter;

    private void openSpecialitiesList() {

        // Passes a fixed list type and a flag marking the my-doctors listing as the caller of the
        // specialities screen.
        Bundle bundle = new Bundle();
        bundle.putInt("listType", 2);
        bundle.putBoolean("OPENED_VIA_MY_DOCTORS_LISTING", true);
        AppUtils.getInstance().startActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
    }

    private void loadDoctors() {
        presenter.fetchMyDoctors();
    }

    /**
     * Hides both the intro and the listing, so only the progress bar shows while a request runs.
     */
    private void showLoadingState() {
        setContentVisibility(View.GONE, View.GONE);
        showProgressBar();
    }

    /**
     * Reached when the fetched profile has no first hospital; after the toast the listing is shown
     * again and the spinner is hidden, so the user is back on the list they left.
     */
    private void showNoHospitalsError() {
        Toast.makeText(this, getString(R.string.no_hospitals_available_for_selected_doctor), Toast.LENGTH_SHORT).show();
        setContentVisibility(View.GONE, View.VISIBLE);
        hideProgressBar();
    }

    private void initPresenter() {

        // The holder must exist before anything else runs, since nearly every method here
        // dereferences binding.
        binding = new MyDoctorsHolder(this);
        presenter = new MyDoctorsPresenter(this, this);
        // Sets presenter.openedViaNotification, which onBackPressed reads later.
        presenter.checkOpenedViaNotification();
    }

    /**
     * An empty list shows the intro layout with the "add a doctor" label. One or more doctors show
     * the listing with the "add new doctor" label and a new adapter over data; for example, three
     * doctors hide the intro and bind three rows.
     */
    @Override
    public void showDoctors(List<MyDoctor> data) {
        this.doctors = data;
        hideProgressBar();
        if (data.size() < 1) {
            setAddDoctorLabel();
            setContentVisibility(View.VISIBLE, View.GONE);
        } else {
            setAddNewDoctorLabel();
            setContentVisibility(View.GONE, View.VISIBLE);
            setupDoctorsList();
        }
    }

    @Override
    public void showEmptyState() {
        hideProgressBar();
        setContentVisibility(View.VISIBLE, View.GONE);
    }

    /**
     * Hands the dialog this activity together with the row position chosen in onDelete.
     */
    private void showDeleteDialog(final int index) {

        DeleteConfirmationDialog dialog = new DeleteConfirmationDialog(this, index);
        dialog.show();
    }

    /**
     * Detaching the adapter first keeps the recycler from showing rows of the old list while the
     * reload runs; showDoctors attaches a new one.
     */
    private void resetList() {
        binding.getDoctorsRecycler().setAdapter(null);
        showLoadingState();
        loadDoctors();
    }

    /**
     * Logs the tap, then asks for confirmation; this method itself removes nothing.
     */
    @Override
    public void onDelete(int postion) {
        onFragmentNavigate("my_dr_tap_on_delete_doctor", null);
        showDeleteDialog(postion);
    }

    /**
     * Answers onBookNow. The presenter pulls the doctor info out of the response and picks its
     * first hospital, then bookOrShowError either opens booking or reports that there is none.
     */
    @Override
    public void showProfile(NewDoctorProfileServerResponse docResponse) {
        hideProgressBar();
        final DoctorInfo doctorInfo = presenter.extractDoctorInfo(docResponse);
        Hospital firstHospital = presenter.firstHospital(doctorInfo);
        bookOrShowError(firstHospital, doctorInfo);
    }

    /**
     * Both layouts are hidden and the spinner shown before the delete request, so no row can be
     * tapped while it runs.
     */
    @Override
    public void onIndexSelected(int index) {
        showProgressBar();
        setContentVisibility(View.GONE, View.GONE);
        presenter.deleteDoctor(doctors.get(index));
    }

    /**
     * Logs the deletion-done event, shows the deleted toast and fetches the list again.
     */
    @Override
    public void onRetry() {
        onFragmentNavigate("my_dr_deletion_done", null);
        Toast.makeText(this, getString(R.string.doctor_deleted), Toast.LENGTH_SHORT).show();
        loadDoctors();
    }

    /**
     * Deletes the doctor at this position of the current list and shows the loading state.
     */
    public void onDeleteConfirmed(int index) {
        presenter.deleteDoctor(doctors.get(index));
        showLoadingState();
    }

    /**
     * Only the doctor_id of the tapped row is sent; the profile comes back through showProfile.
     */
    @Override
    public void onBookNow(int index) {
        presenter.fetchDoctorProfile(doctors.get(index).doctor_id);
        showLoadingState();
    }

    /**
     * When the presenter recorded an opening from a notification, back starts the dashboard in a
     * new, cleared task instead of the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (presenter.openedViaNotification)
            openDashboard();
        else super.onBackPressed();
    }

    /**
     * The empty-state button and the top bar button both log the add tap and open the specialities
     * list.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add_doctor:
            case R.id.add_new_top_bar_layout:
                onFragmentNavigate("my_dr_tap_on_add_doctor", null);
                openSpecialitiesList();
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_doctor);
        initPresenter();
        setTitleMyDoctors();
        loadDoctors();
        setClickListeners();
    }

    /**
     * Runs on coming back to this screen, for example from booking or adding a doctor, so the list
     * is fetched fresh.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        resetList();
    }

    private void setAddDoctorLabel() {
        binding.getAddDoctorButton().setText(getString(R.string.add_a_doctor));
    }

    private void setAddNewDoctorLabel() {
        binding.getAddDoctorButton().setText(getString(R.string.add_new_doctor));
    }

    private void setClickListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getAddNewTopBarButton().setOnClickListener(this);
        binding.getAddDoctorButton().setOnClickListener(this);
    }

    /**
     * The first argument sets the intro layout and the second the listing layout; each takes a
     * View visibility constant such as VISIBLE or GONE.
     */
    private void setContentVisibility(int introViewVisiblity, int doctorListingVisibility) {
        binding.getDoctorIntroLayout().setVisibility(introViewVisiblity);
        binding.getDoctorsListingLayout().setVisibility(doctorListingVisibility);
    }

    /**
     * Creates a new layout manager and adapter on every call. The adapter wraps the doctors field,
     * so later index lookups match the rows shown.
     */
    private void setupDoctorsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getDoctorsRecycler().setLayoutManager(manager);
        adapter = new MyDoctorsAdapter(this, doctors, this);
        binding.getDoctorsRecycler().setAdapter(adapter);
        binding.getDoctorsRecycler().setHasFixedSize(true);
    }

    private void setTitleMyDoctors() {
        binding.getHeadingText().setText(getString(R.string.my_doctors));
    }

    /**
     * Reloads the list instead of leaving the screen.
     */
    @Override
    public void navigateBack() {
        loadDoctors();
    }

    @Override
    public void onShare(int index) {
        showDoctorOptions(doctors.get(index));
    }

    /**
     * Opens the recommend sheet for one saved doctor through the support fragment manager.
     */
    private void showDoctorOptions(MyDoctor item) {
        RecommendToFnfSheet myDoctorsAppointmentViaSheet = new RecommendToFnfSheet(this, item);
        myDoctorsAppointmentViaSheet.show(this.getSupportFragmentManager(), myDoctorsAppointmentViaSheet.getTag());
    }

    /**
     * Copies the hospital type onto the doctor info before it is parcelled, so it travels with the
     * profile. The hospital id and fee go as separate strings, alongside the presenter's video
     * consultation model.
     */
    private void openBookAppointment(Hospital hospital, DoctorInfo resp) {

        Bundle bundle = new Bundle();
        resp.setHospitalType(hospital.getHospitalType());
        bundle.putParcelable(DoctorInfo.BUNDLE_KEY, resp);
        bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getVideoConsultanceModel());
        bundle.putString("hospitalID", hospital.getHospitalID());
        bundle.putString("docFee", hospital.getDocFee());
        AppUtils.getInstance().startActivityWithBundle(this, BookDoctorAppointmentActivity.class, bundle);
    }

    private void bookOrShowError(Hospital firstHospital, DoctorInfo doctorInfo) {
        if(firstHospital != null)
            openBookAppointment(firstHospital, doctorInfo);
        else showNoHospitalsError();
    }

    /**
     * Clear-task plus new-task leaves the dashboard as the only activity in the new task.
     */
    private void openDashboard() {
        AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public void showError() {
        Toast.makeText(this, getString(R.string.doctors_recommended), Toast.LENGTH_SHORT).show();
    }

    /**
     * Every analytics event on this screen goes through here with the same trailing argument 2.
     */
    @Override
    public void onFragmentNavigate(String name, Bundle params) {
        AppUtils.getInstance().sendEvent(this, name, params , 2);
    }


}
