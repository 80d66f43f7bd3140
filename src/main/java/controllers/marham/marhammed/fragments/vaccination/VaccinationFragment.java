/*
 * Lists the hospitals where the host activity's child vaccination doses are given, and opens map
 * directions when a hospital card is tapped. The hosting activity must implement
 * ChildVaccinationView, because onAttach casts the context to it and onCreateView reads the
 * vaccination from it before fetching doses. VaccinationDosePresenter fetches the doses and
 * switches this view among the loading, empty and retry states, and the retry button fetches
 * again.
 */
package controllers.marham.marhammed.fragments.vaccination;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.TopHospitalAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationSlot;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.t.commonViews.ChildVaccinationView;
import controllers.marham.marhammed.t.commonViews.ThreeActionView;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.childvaccination.VaccinationDosePresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.HospitalListHolder;

import java.util.ArrayList;
import java.util.List;

public class VaccinationFragment extends BaseFragment implements ThreeActionView, View.OnClickListener {


    public String selectedLocation;
    private HospitalListHolder binding;
    private VaccinationDosePresenter presenter;
    /**
     * The attached activity, cast in onAttach; it supplies the vaccination whose doses are loaded.
     */
    private ChildVaccinationView host;

    public static VaccinationFragment newInstance() {
        return new VaccinationFragment();
    }

    private void setListeners() {
        binding.getRetryButton().setOnClickListener(this);
    }


    @Override
    public void showEmptyState() {
        hideProgressBar();
        hideTryAgainButton();
        showNoRecordFoundLayout();
        // INVISIBLE hides the list but keeps its space in the layout.
        binding.getHospitalList().setVisibility(View.INVISIBLE);
    }

    /**
     * Positions index into presenter.getDoses(). They line up with the adapter because
     * showHospitals builds its list in the same order.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int i) {
            // Latitude and longitude are stored as strings and parsed to float; a value that is
            // not a number throws NumberFormatException.
            AppUtils.getInstance().openMapsDirectionsAt(Float.parseFloat(presenter.getDoses().get(i).getHospital().getLat())
                    , Float.parseFloat(presenter.getDoses().get(i).getHospital().getLng()), getContext());
        }

        @Override
        public void onAdatviewItemClicked(int i, int i1) {
            // The hospital cards report a tap here, with action 1.
            onAdatviewItemClicked(i);
        }

        @Override
        public void onAdatviewItemClicked(int i, int i1, String s) {

        }


    };

    /**
     * Lists the hospitals the presenter holds for this tab's kind.
     */
    public void showHospitals() {
        // One entry per dose, in dose order, so a hospital appears once for each of its doses and
        // positions match getDoses().
        List<HospitalTimings> hospitals = new ArrayList<>();
        for (VaccinationSlot dose : presenter.getDoses()) {
            hospitals.add(dose.getHospital());
        }
        binding.getHospitalList().setAdapter(new TopHospitalAdapter(getContext(), hospitals, itemListener));
    }

    @Override
    public void showLoadingState() {
        showProgressBar();
        hideTryAgainButton();
        hideNoRecordFoundLayout();
        // Unlike the empty and retry states, the list stays visible while loading.
        binding.getHospitalList().setVisibility(View.VISIBLE);
    }

    @Override
    public void showRetryState() {
        hideProgressBar();
        showTryAgainButton();
        hideNoRecordFoundLayout();
        binding.getHospitalList().setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (ChildVaccinationView) context;
    }

    @Override
    public void onClick(View v) {

        // Only the retry button is registered, so any click here fetches the doses again.
        presenter.fetchDoses();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vaccination_hospitals, container, false);
        super.setFragmentView(view);
        binding = new HospitalListHolder(view);
        presenter = new VaccinationDosePresenter(this, this);
        setListeners();
        // host was set in onAttach, which runs before onCreateView, so the vaccination is
        // available here.
        presenter.setVaccination(host.getChildVaccination());
        presenter.fetchDoses();
        return view;
    }


    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void showSessionExpiryMessage() {
        // Shows a short toast after the base fragment's own session handling.
        super.showSessionExpiryMessage();
        Toast.makeText(getContext(), "Session Expired", Toast.LENGTH_SHORT).show();

    }
}
