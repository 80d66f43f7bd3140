/*
 * Shows a bottom sheet of doctors filtered by speciality, loads them in pages, and reports the
 * doctor the user confirms. fetchData asks CorporateInfluxPresenter for specialities, which return
 * in showSpecialities and fill a horizontal list. Tapping a speciality resets the page and loads
 * that speciality's doctors; the presenter answers through setDoctorList, showDoctors,
 * insertItemRecyclerView and removeItemRecyclerView. Tapping a doctor opens a ConfirmDialog built
 * from the queue data, and dialogCallback turns its result into onRetry or onDoctorSelected on the
 * listener. The no-argument constructor leaves listener null, which makes onCreateView close the
 * sheet at once.
 */
package controllers.marham.marhammed.corporateinflux.doctorlisting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.corporateinflux.CorporateDoctorAdapter;
import controllers.marham.marhammed.adapters.corporateinflux.CorporateSpecialityAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.callbacks.dialog.ProgressListener;
import controllers.marham.marhammed.corporateinflux.dialogs.ConfirmDialog;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.corporate.CorporateInfluxDoctorListener;
import controllers.marham.marhammed.model.coporateInfluxManagement.dialogs.CorporateInfluxConfirmDialogModel;
import controllers.marham.marhammed.callbacks2.EndlessScrollListener;
import controllers.marham.marhammed.presenters.corporateInflux.CorporateInfluxPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.t.corporateInflux.CorporateInfluxDoctorsView;

import java.util.ArrayList;
import java.util.List;

public class CorporateInfluxDoctorListingSheet extends BottomSheetDialogFragment implements View.OnClickListener, CorporateInfluxDoctorsView {

    private RecyclerView doctorList;
    /**
     * Replaced by each presenter callback; doctor taps read from this field, not from the adapter.
     */
    private List<CorporateInfluxDoctors> doctors;
    private RecyclerView specialityList;
    private RelativeLayout progressBarLayout;
    private CorporateInfluxDoctors selectedDoctor;
    private MyImageView closeButton;
    private CorporateInfluxQueueManagementData queueManagementData;
    private CorporateInfluxPresenter presenter;
    /**
     * Zero until a speciality is tapped; each paging load reads the value current when it fires.
     */
    private int selectedSpecialityId = 0;
    private ConfirmDialog confirmDialog;
    private List<CorporateInfluxSpecialityData> specialities;
    private final CorporateInfluxDoctorListener listener;

    public CorporateInfluxDoctorListingSheet() {
        this.listener = null;
    }

    public CorporateInfluxDoctorListingSheet(CorporateInfluxQueueManagementData queueManagement, CorporateInfluxDoctorListener listener) {
        this.listener = listener;
        this.queueManagementData = queueManagement;
    }


    private void trackSpecialityFilter(int index) {
        Bundle bundle = new Bundle();
        // Indexed in the list from showSpecialities, while selectSpeciality indexes
        // presenter.getSpecialities(); both use the same tap position.
        bundle.putString("name", specialities.get(index).getName());
        AppUtils.getInstance().sendEvent(getContext(), "corporate_tap_free_oc_doctor_list_filter", bundle, 2);
    }

    private void setupSpecialityList(List<CorporateInfluxSpecialityData> specialities) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        CorporateSpecialityAdapter adapter = new CorporateSpecialityAdapter(specialities);
        specialityList.setLayoutManager(layoutManager);
        specialityList.setAdapter(adapter);
        setSpecialityClickListener(adapter);
        specialityList.setVisibility(View.VISIBLE);
    }

    private void setSpecialityClickListener(CorporateSpecialityAdapter adapter) {
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onAdatviewItemClicked(int index) {
                // The adapter's selectedPosition marks the tapped chip, and a full refresh redraws
                // both the old and new selection.
                adapter.selectedPosition = index;
                adapter.notifyDataSetChanged();
                expandBottomSheet();
                // The page must be reset before selectSpeciality, which starts its load from
                // presenter.getPage().
                presenter.page = 1;
                selectSpeciality(index);
                trackSpecialityFilter(index);
            }

            @Override
            public void onAdatviewItemClicked(int tag, int submitForm) {
            }

            @Override
            public void onAdatviewItemClicked(int requestCode, int tag, String submitForm) {
            }

            @Override
            public void onAdatviewItemClicked(UserMedicalData userMedicalData, int index) {
                // Medical-data clicks go to ClickDispatcher; the other overloads do nothing here.
                ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, index);
            }
        });
    }

    /**
     * Sets up the doctor list, its adapter and the paging scroll listener
     */
    private void setupDoctorList(List<CorporateInfluxDoctors> doctors, int userCreditPoints) {
        // Resetting before the listener is built makes paging for each new list start from page 1.
        presenter.page = 1;
        CorporateDoctorAdapter adapter = new CorporateDoctorAdapter(doctors);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        doctorList.setLayoutManager(linearLayoutManager);
        doctorList.setAdapter(adapter);
        setDoctorClickListener(adapter);
        // Removing earlier listeners keeps a previous list's paging from firing for the new one.
        doctorList.clearOnScrollListeners();
        doctorList.addOnScrollListener(new EndlessScrollListener(linearLayoutManager, presenter.page, userCreditPoints) {
            @Override
            public void loadMore(int window) {
                // Loads run only while window is at or below userCreditPoints. With 3 points,
                // windows up to 3 load and 4 is ignored.
                if (window <= userCreditPoints) {
                    presenter.loadDoctors(window, selectedSpecialityId);
                }
            }
        });
    }

    private void showConfirmDialog() {
        // Both the message and the action come from the presenter, based on the queue data and the
        // tapped doctor.
        String confirmMsg = presenter.getQueueMessage(queueManagementData, selectedDoctor);
        int action = presenter.getQueueAction(queueManagementData);
        CorporateInfluxConfirmDialogModel model = new CorporateInfluxConfirmDialogModel(confirmMsg, action);
        model.setQueueManagementData(queueManagementData);
        confirmDialog = new ConfirmDialog(getContext(), model, dialogCallback);
        confirmDialog.show();
    }

    private void init(View view) {
        presenter = new CorporateInfluxPresenter(getActivity(), getContext(), this);
        // Views are bound before listeners are registered, since the close button is found in
        // bindViews.
        bindViews(view);
        registerClickListeners();
    }

    private void fetchData() {
        presenter.loadSpecialities();
    }

    private void selectSpeciality(int index) {
        selectedSpecialityId = presenter.getSpecialities().get(index).getId();
        // The loading-more flag is set before the request for the chosen speciality.
        presenter.setLoadingMore(true);
        presenter.loadDoctors(presenter.getPage(), selectedSpecialityId);
    }

    /**
     * Created with the sheet, so it exists before showConfirmDialog passes it on.
     */
    private final ProgressListener dialogCallback = new ProgressListener() {
        @Override
        public void onProgress(int integers) {
            handleConfirmAction(integers);
        }

        @Override
        public void onFinished() {
            dismissConfirmDialog();
        }
    };

    private void handleConfirmAction(int integers) {
        // The dialog closes first. Code 1 asks the listener to retry, 2 hands over selectedDoctor,
        // and any other code only closes.
        confirmDialog.dismiss();
        // action codes reported by the confirm dialog
        if (integers == 1) {
            listener.onRetry();
        } else if (integers == 2) {
            listener.onDoctorSelected(selectedDoctor);
        }
    }

    private void dismissConfirmDialog() {
        confirmDialog.dismiss();
    }

    private void bindViews(View view) {
        specialityList = view.findViewById(R.id.rv_speciality);
        doctorList = view.findViewById(R.id.rv_speciality_wise_doctors);
        closeButton = view.findViewById(R.id.iv_close);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
    }

    private void registerClickListeners() {
        closeButton.setOnClickListener(this);
    }

    /**
     * Initializes the layout for the dialog
     *
     * @param view View of the dialog
     */
    private void initBottomSheet(View view) {
        // Posting defers the expand until the view is attached, when getDialog() holds its sheet
        // container.
        view.post(new Runnable() {
            @Override
            public void run() {
                presenter.expandBottomSheet(getDialog());
            }
        });
    }

    private void expandBottomSheet() {
        if (getDialog() != null) {
            // design_bottom_sheet is the Material container that holds the content; its behavior
            // controls the sheet state.
            FrameLayout bottomSheet = getDialog().findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Expanding on each speciality tap gives the doctor list the full height.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void setDoctorClickListener(CorporateDoctorAdapter adapter) {
        adapter.setListener(new ItemClickListener() {
            @Override
            public void onAdatviewItemClicked(int index) {
                // The loading flag is reset before the dialog opens, and the doctor is read from
                // the doctors field at the tapped index.
                presenter.resetLoadingItemFlag();
                selectedDoctor = doctors.get(index);
                showConfirmDialog();
            }

            @Override
            public void onAdatviewItemClicked(int tag, int submitForm) {
            }

            @Override
            public void onAdatviewItemClicked(int requestCode, int tag, String submitForm) {
            }

            @Override
            public void onAdatviewItemClicked(UserMedicalData userMedicalData, int index) {
                ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData, index);
            }
        });
    }

    @Override
    public void setDoctorList(List<CorporateInfluxDoctors> doctors, int userCreditPoints) {
        this.doctors = doctors;
        // A new list gets a new adapter and a fresh paging listener.
        setupDoctorList(doctors, userCreditPoints);
    }

    @Override
    public void showDoctors(ArrayList<CorporateInfluxDoctors> doctors) {
        // The presenter passes its whole list, which the adapter shares, with the new page
        // already appended.
        this.doctors = doctors;
        doctorList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showDoctorsLoading() {
        progressBarLayout.setVisibility(View.VISIBLE);
        // Only the doctor list is hidden while loading, so the specialities stay visible.
        doctorList.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        progressBarLayout.setVisibility(View.GONE);
        specialityList.setVisibility(View.VISIBLE);
        doctorList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress() {
        progressBarLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSpecialities(List<CorporateInfluxSpecialityData> specialities) {
        this.specialities = specialities;
        setupSpecialityList(specialities);
    }

    @Override
    public void insertItemRecyclerView(List<CorporateInfluxDoctors> doctors) {
        this.doctors = doctors;
        // Notifies the last index; for example, a list grown to 11 items notifies position 10.
        doctorList.getAdapter().notifyItemInserted(doctors.size() - 1);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Recreated through the empty constructor, the sheet has no queue data or listener to
        // answer, so it closes; the host shows a new sheet when one is needed.
        if (listener == null) {
            // Allowing state loss lets the sheet close even after its state was saved, when a
            // plain dismiss would throw.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.corporate_influx_doctor_listing_bottom_sheet, container, false);
        init(view);
        // init must run first, because it creates the presenter that initBottomSheet and fetchData
        // use.
        initBottomSheet(view);
        fetchData();
        return view;
    }

    @Override
    public void removeItemRecyclerView(List<CorporateInfluxDoctors> doctors) {
        this.doctors = doctors;
        // Notifies at the new size, which is the former last index; a list shrinking from 11 to 10
        // notifies position 10.
        doctorList.getAdapter().notifyItemRemoved(doctors.size());
    }

}
