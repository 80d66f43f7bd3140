/*
 * Lets the user pick a claim status filter from a list loaded by a presenter, and reports the
 * choice to the listener given in the constructor. onCreateView inflates the layout, builds the
 * view holder, gives the list a vertical layout manager and creates the presenter. onViewCreated
 * then asks the presenter to fetch the statuses. showFilterStatuses keeps the list and installs an
 * adapter that reports taps back through the item click callbacks. The two-argument callback
 * closes the sheet and passes on the tapped status, and a presenter report of no records also
 * closes the sheet.
 */
package controllers.marham.marhammed.bottomsheets4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.filterStatus.FilterStatus;
import controllers.marham.marhammed.adapters.claimstatus.FilterStatusAdapter;
import controllers.marham.marhammed.claimstatus.ProgressViewHolder;
import controllers.marham.marhammed.contracts.reimbursement.FilterStatusView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.reimbursement.FilterStatusListener;
import controllers.marham.marhammed.presenters.reimbursement.FilterStatusPresenter;

import java.util.List;

public class FilterStatusBottomSheet extends BottomSheetDialogFragment implements FilterStatusView, View.OnClickListener, ItemClickListener {

    ProgressViewHolder binding;
    FilterStatusListener listener;
    /**
     * Set by showFilterStatuses and indexed by the adapter position, so it must be the same list
     * the adapter was built from.
     */
    List<FilterStatus> filterStatuses;
    FilterStatusPresenter presenter;

    public FilterStatusBottomSheet(FilterStatusListener listener){
        this.listener = listener;
    }

    @Override
    public void onAdatviewItemClicked(int position) {}

    /**
     * position indexes filterStatuses and fromItem is ignored; the sheet is dismissed before the
     * listener is told of the choice.
     */
    @Override
    public void onAdatviewItemClicked(int position, int fromItem) {
        dismiss();
        listener.onFilterSelected(filterStatuses.get(position));
    }

    @Override
    public void onAdatviewItemClicked(int position, int fromItem, String selectedDate) {}

    @Override
    public void showAPIError(int apiCode) {

    }

    public void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // A vertical linear layout manager makes the statuses a single top-to-bottom column.
        binding.getRecyclerView().setLayoutManager(linearLayoutManager);
    }

    public void initView(View view) {
        binding = new ProgressViewHolder(view);
        setupRecyclerView();
        presenter = new FilterStatusPresenter(getContext(),getActivity(),this);
    }

    @Override
    public void showFilterStatuses(List<FilterStatus> filterStatuses) {
        this.filterStatuses = filterStatuses;
        // Each delivery of statuses replaces any earlier adapter, with this sheet as its click
        // listener.
        binding.getRecyclerView().setAdapter(new FilterStatusAdapter(filterStatuses,this));
    }

    /**
     * With nothing to choose from, the sheet closes instead of showing an empty list.
     */
    @Override
    public void hideNoRecordFoundLayout() {
        dismiss();
    }

    /**
     * Also hides the retry layout, so a new load never shows the retry prompt beside the spinner.
     */
    @Override
    public void showProgressBar() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData userMedicalData, int itemType) {
        // Forwards the medical data click to ClickDispatcher with this sheet as the receiver.
        ClickDispatcher.dispatchUserMedicalClick(this,userMedicalData,itemType);
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_filter_status_picker_bottom_sheet, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.fetchFilterStatus();
    }
}
