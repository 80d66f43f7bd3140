/*
 * Lists the logged-in user's prescription history, which PatientHistoryPresenter loads. Through
 * PatientHistoryView callbacks, the presenter switches the screen between loading, empty, retry
 * and list states. The adapter is built over the list returned by presenter.getHistory().
 * updateRecyclerView ignores its argument and only notifies the adapter, so new rows appear only
 * if the presenter fills that same list. Row clicks open either the report detail screen or the
 * share-with-doctor screen. The empty-state button opens the specialities list, and the retry
 * button reloads, but only when the network is available.
 */
package controllers.marham.marhammed.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.patientemr.EmrShareReportsWithDoctorActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.adapters.ReportHistoryAdapter;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.PatientHistoryView;
import controllers.marham.marhammed.model.PatientHistory;
import controllers.marham.marhammed.presenters.PatientHistoryPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.PrescriptionsViewHolder;

import java.util.List;

public class EmrPrescriptionsFragment extends Fragment implements PatientHistoryView, ItemClickListener, View.OnClickListener {

    private PrescriptionsViewHolder binding;

    private PatientHistoryPresenter presenter;

    private ReportHistoryAdapter adapter;


    public EmrPrescriptionsFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is created first because setListeners and applyCustomFont read from it. The
        // presenter is created here so that it already exists when onViewCreated runs.
        View fragmentView = inflater.inflate(R.layout.fragment_pateient_emr_doctors_prescription, container, false);
        initGui(fragmentView);
        initVariables();
        setListeners();
        applyCustomFont();
        return fragmentView;
    }

    private void applyCustomFont() {
        Context context = getContext();
        AssetManager assetManager = context.getAssets();
        Typeface semiBold = Typeface.createFromAsset(assetManager, "fonts/OpenSans_Semibold.ttf");

        // The semibold face is applied only to the keep-medicine-record text; every other view
        // keeps its layout font.
        binding.getKeepMedicineRecordText().setTypeface(semiBold);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs before the load request so the adapter already exists when the presenter calls
        // updateRecyclerView.
        setupRecyclerView();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(getContext());
        presenter.loadPatientHistory(userId);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.getPrescriptionsRecyclerView().setLayoutManager(layoutManager);
        int displayLayout = 2;
        // The adapter receives the presenter's history list object at setup time, together with
        // the layout value 2 and a final 0.
        adapter = new ReportHistoryAdapter(getContext(), presenter.getHistory(), this, displayLayout, 0);
        binding.getPrescriptionsRecyclerView().setAdapter(adapter);
    }

    private void initGui(View fragmentView) {
        binding = new PrescriptionsViewHolder(fragmentView);
    }

    private void initVariables() {
        presenter = new PatientHistoryPresenter(getContext(), this);
    }

    private void setListeners() {
        binding.getAddReportsButton().setOnClickListener(this);
        binding.getCentralRetryButton().setOnClickListener(this);
    }

    @Override
    public void showNoRecords() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordContainer().setVisibility(View.VISIBLE);
        binding.getNoRecordText().setVisibility(View.VISIBLE);
        binding.getPrescriptionsRecyclerView().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgain() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordContainer().setVisibility(View.GONE);
        binding.getNoRecordText().setVisibility(View.GONE);
        binding.getPrescriptionsRecyclerView().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
        binding.getNoRecordContainer().setVisibility(View.GONE);
        binding.getNoRecordText().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsAfterCallingApi() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
        binding.getNoRecordContainer().setVisibility(View.GONE);
        binding.getNoRecordText().setVisibility(View.GONE);
        binding.getPrescriptionsRecyclerView().setVisibility(View.VISIBLE);
    }

    @Override
    public void updateRecyclerView(List<PatientHistory> histories) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAdatviewItemClicked(int position) {
        openReportDetails(position);
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData data, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, data, position);
    }

    /**
     * Mode 2 opens the share screen regardless of position, and mode 3 opens the report details.
     * Any other mode does nothing.
     */
    @Override
    public void onAdatviewItemClicked(int position, int mode) {
        switch (mode) {
            case 2:
                AppUtils.getInstance().startActivityOf(getContext(), EmrShareReportsWithDoctorActivity.class);
                break;
            case 3:
                openReportDetails(position);
                break;
        }
    }

    @Override
    public void onAdatviewItemClicked(int position, int mode, String details) {

    }

    private void openReportDetails(int position) {
        // Only the appointment ID is copied into a new PatientHistory for the bundle. The position
        // must be a valid index into the presenter's history list, or get() throws.
        PatientHistory history = new PatientHistory();
        history.setApptID(presenter.getHistory().get(position).getApptID());
        Bundle bundle = new Bundle();
        // The keys are read from string resources, and the values "1" and "10" are passed to the
        // detail activity as they are.
        bundle.putString(getResources().getString(R.string.open_via), "1");
        bundle.putString(getResources().getString(R.string.prescription_view), "10");
        bundle.putSerializable(PatientHistory.class.getCanonicalName(), history);
        AppUtils.getInstance().startActivityWithBundle(getContext(), PatientEmrAddAndViewReportsActivity.class, bundle);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_reports_button_when_no_record_found:
                Bundle emtyEmrActivityBundle = new Bundle();
                // Opens the specialities list with listType 2 under the literal key "listType".
                emtyEmrActivityBundle.putInt("listType", 2);
                AppUtils.getInstance().startActivityWithBundle(getContext(), SpecialitiesListActivity.class, emtyEmrActivityBundle);
                break;
            case R.id.central_retry_button:
                Context context = getContext();
                // The network is checked first. With a connection, the user's history is requested
                // again; without one, only a toast is shown and the view state stays unchanged.
                boolean isNetworkConnected = AppUtils.getInstance().isNetworkAvailable(context);
                if (isNetworkConnected) {
                    String userId = FileHelper.getInstance().getCurrentLoggedInUserId(getContext());
                    presenter.loadPatientHistory(userId);
                } else {
                    Toast.makeText(context, "Please Check your Connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
