/*
 * Shows a horizontal list of hospitals similar to the one described by a HospitalTimings object
 * given at construction. onCreateView creates a HospitalSelection presenter and a view holder.
 * onViewCreated then hands the stored timings to bindTimings, which saves them in the presenter
 * once and chooses the success or failure layout based on whether similar hospitals exist. On
 * success, the adapter is built from the presenter's copy of the hospital.
 */
package controllers.marham.marhammed.fragments.hospital;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.SimilarHospitalAdapter;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.SimilarHospitalsMarkerListener;
import controllers.marham.marhammed.presenters.hospital.HospitalSelection;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.hospital.SimilarHospitalsHolder;

public class SimilarHospitalsFragment extends BaseFragment implements SimilarHospitalsMarkerListener, ItemClickListener {
    private HospitalSelection presenter;
    private SimilarHospitalsHolder viewHolder;
    private SimilarHospitalAdapter adapter;
    /**
     * Set only by the one-argument constructor and not kept in the arguments, so it is null when
     * the empty constructor is used. In that case bindTimings leaves the layout as it was
     * inflated.
     */
    HospitalTimings timings;

    public SimilarHospitalsFragment() {
        // Required empty public constructor
    }

    public SimilarHospitalsFragment(HospitalTimings hospitalTimings){
        this.timings = hospitalTimings;
    }

    public static SimilarHospitalsFragment newInstance(HospitalTimings timings){
        return new SimilarHospitalsFragment(timings);
    }

    /**
     * Reads the similar hospitals from the presenter, so setHospital must already have run;
     * bindTimings does that before it reaches this path.
     */
    public void setupSimilarHospitalsList(){
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new SimilarHospitalAdapter(getContext(),presenter.getHospital().getSimilarHospitals(),this);
        viewHolder.getSimilarHospitalsList().setLayoutManager(linearLayoutManager);
        viewHolder.getSimilarHospitalsList().setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_similar_hospitals, container, false);
        // The presenter is created before the first bind call in onViewCreated, which checks its
        // selected flag.
        presenter = new HospitalSelection(this,this);
        viewHolder = new SimilarHospitalsHolder(view);
        setFragmentView(view);
        setListeners();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindTimings(timings);
    }

    /**
     * The presenter's selected flag makes binding happen once, so calls after the first non-null
     * timings return at once and new data is ignored. Null timings leave the flag unset, so a
     * later call can still bind. A list with at least one hospital counts as success, while a null
     * or empty list takes the failure path.
     */
    public void bindTimings(HospitalTimings timings) {
        if (presenter.getIsSelected()){
            return;
        }

        if (timings != null) {
            presenter.setIsSelected(true);
            presenter.setHospital(timings);

            if (timings.getSimilarHospitals() != null && timings.getSimilarHospitals().size() > 0) {
                setViewsIfSuccess();
            } else {
                setViewsIfFailure();
            }
        }
    }

    public void setViewsIfFailure() {
        viewHolder.getProgressBar().setVisibility(View.INVISIBLE);
        viewHolder.getRelativeLayout().setVisibility(View.INVISIBLE);
        viewHolder.getSimilarHospitalsList().setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress bar and the no-record layout, builds the list, and then removes the
     * relative layout from the layout entirely with GONE.
     */
    public void setViewsIfSuccess() {
        viewHolder.getProgressBar().setVisibility(View.INVISIBLE);
        viewHolder.getNoRecordLayout().setVisibility(View.INVISIBLE);
        viewHolder.getSimilarHospitalsList().setVisibility(View.VISIBLE);
        setupSimilarHospitalsList();
        viewHolder.getRelativeLayout().setVisibility(View.GONE);
    }

    @Override
    public void onAdatviewItemClicked(int position) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int adapterId) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int adapterId, String filterValue) {

    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData item, int position) {
        controllers.marham.marhammed.listeners.ClickDispatcher.dispatchUserMedicalClick(this, item, position);
    }

    public void setListeners(){

    }

}
