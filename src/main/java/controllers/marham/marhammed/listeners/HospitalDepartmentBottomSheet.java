/*
 * Shows a searchable list of hospital department specialities in a bottom sheet and reports the
 * tapped one to the hosting activity. The full list comes through the two-argument constructor,
 * and onAttach takes the activity as the DepartmentSelectionListener. onCreateView inflates and
 * wraps the layout; onActivityCreated later wires the listeners and the RecyclerView adapter. Each
 * edit of the search text rebuilds filteredSpecialities and hands it to the adapter. A tap maps
 * the adapter position back through that same list, notifies the host and dismisses the sheet.
 */
package controllers.marham.marhammed.listeners;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.HospitalSpecialitiesAdapter;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalDepartmentSpecialities;
import controllers.marham.marhammed.bottomsheets.callbacks.DepartmentSelectionListener;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.viewholders2.SpecialitiesSearchHolder;

import java.util.ArrayList;
import java.util.List;

public class HospitalDepartmentBottomSheet extends BottomSheetDialogFragment implements View.OnTouchListener, TextWatcher {

    private SpecialitiesSearchHolder binding;

    /**
     * Source list for every search. The two-argument constructor replaces this empty list with the
     * caller's list object itself. With the no-argument constructor it stays empty.
     */
    private List<HospitalDepartmentSpecialities> allSpecialities = new ArrayList<>();
    /**
     * Last search result. It starts empty rather than null, so taps made before any typing index
     * into allSpecialities.
     */
    private List<HospitalDepartmentSpecialities> filteredSpecialities = new ArrayList<>();

    private HospitalSpecialitiesAdapter adapter;

    /**
     * Receives the chosen speciality. It is set only when the attaching context implements
     * DepartmentSelectionListener, and item taps call it directly.
     */
    private DepartmentSelectionListener host;

    private Context context;

    /**
     * Public no-argument constructor lets the framework recreate the fragment. In that case
     * allSpecialities stays empty.
     */
    public HospitalDepartmentBottomSheet() {
    }

    public HospitalDepartmentBottomSheet(Context context, List<HospitalDepartmentSpecialities> specialities) {
        this.context = context;
        this.allSpecialities = specialities;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            host = (DepartmentSelectionListener) context;
        } catch (ClassCastException e) {
            // The hosting context does not implement our interface
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.hospital_department_bottom_sheet, container, false);
        // binding must exist before onActivityCreated calls setListeners and setupRecyclerView,
        // because both read it.
        initGui(view);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        getContext();
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        binding.getSpecialitiesList().setLayoutManager(layoutManager);
        // The adapter starts on the full list; updateAdapter later swaps in the filtered results.
        adapter = new HospitalSpecialitiesAdapter(allSpecialities, getContext(), 2,itemClickListener);
        binding.getSpecialitiesList().setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * A field initializer runs at construction, so this listener is already set when
     * setupRecyclerView hands it to the adapter, even though it is declared below.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Picks the list the adapter is showing. Example: before any typing, position 0 of
            // [Cardiology, Dermatology, Neurology] gives Cardiology. After typing neu the adapter
            // shows [Neurology], and position 0 gives Neurology.
            if (filteredSpecialities != null){
                if (filteredSpecialities.size() > 0) {
                HospitalDepartmentSpecialities dep = new HospitalDepartmentSpecialities();
                dep.setSpeciality(filteredSpecialities.get(position).getSpeciality());
                dep.setSpeciality_id(filteredSpecialities.get(position).getSpeciality_id());
                // Only the name and id are copied; the host receives the name, null as the second
                // argument, and the id.
                host.onAppointmentUpdated(dep.getSpeciality(), null, dep.getSpeciality_id());
                    }else {
                    HospitalDepartmentSpecialities dep = new HospitalDepartmentSpecialities();
                    dep.setSpeciality(allSpecialities.get(position).getSpeciality());
                    dep.setSpeciality_id(allSpecialities.get(position).getSpeciality_id());
                    host.onAppointmentUpdated(dep.getSpeciality(), null, dep.getSpeciality_id());
                }
            }else {
                HospitalDepartmentSpecialities dep = new HospitalDepartmentSpecialities();
                dep.setSpeciality(allSpecialities.get(position).getSpeciality());
                dep.setSpeciality_id(allSpecialities.get(position).getSpeciality_id());
                host.onAppointmentUpdated(dep.getSpeciality(), null, dep.getSpeciality_id());
            }

            // Each single-position tap closes the sheet once the host has been told.
            dismiss();
        }

        @Override
        public void onAdatviewItemClicked(int position, int optionalNumber) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int optionalNumber, String s) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int position) {
            // Forwards the medical-data item and its position to ClickDispatcher, passing this
            // listener.
            ClickDispatcher.dispatchUserMedicalClick(this, data, position);
        }
    };

    private void initGui(View view){
        binding = new SpecialitiesSearchHolder(view);
    }

    private void setListeners(){
        binding.getSearchImage().setOnTouchListener(this);
        binding.getSearchEditText().setOnTouchListener(this);
        binding.getSearchBarCard().setOnTouchListener(this);
        binding.getSearchEditText().addTextChangedListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Makes the touched search view focusable on demand, so it can take focus when the user
        // taps it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Returning false leaves the touch unconsumed, so the view's own handling, such as placing
        // the cursor, still runs.
        return false;
    }

    /**
     * Runs after onCreateView, so binding is set; the adapter and text watcher exist only from
     * here on.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setListeners();
        setupRecyclerView();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called on every edit with the whole current text, so each filter starts from
        // allSpecialities rather than the previous result.
        if (editable != null){
            filterSpecialities(editable.toString());
        }

    }

    private void filterSpecialities(String query) {
        filteredSpecialities = new ArrayList<>();
        for (HospitalDepartmentSpecialities departmentSpecialities: allSpecialities){
            // Both sides are lowercased with the default locale and matched as a substring. For
            // example, query NEU finds Neurology, and an empty query matches every entry,
            // restoring the full list in its original order.
            if (departmentSpecialities.getSpeciality().toLowerCase().contains(query.toLowerCase())){
                filteredSpecialities.add(departmentSpecialities);
            }
        }

       filteredSpecialities.size();

        // Update the adapter with the filtered results
        updateAdapter();
    }

    private void updateAdapter() {
        if (filteredSpecialities != null) {
            // adapter is null until onActivityCreated runs setupRecyclerView. Results filtered
            // before then stay in filteredSpecialities without reaching the adapter.
            if (adapter != null) {
                adapter.updateSpecialities(filteredSpecialities);
            }
        }
    }
}
