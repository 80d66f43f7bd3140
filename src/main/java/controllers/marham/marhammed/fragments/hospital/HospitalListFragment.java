/*
 * Shows a paged hospital list in a RecyclerView, driven by HospitalListPresenter through the
 * HospitalTimingsView callbacks. onCreateView builds the presenter and view holder, sets the
 * search mode from listType, builds the recycler view and loads page 1 only when listType is 1.
 * The presenter reports progress, success, failure and no-internet states, which switch which
 * layout is visible, and reports list changes, which become adapter notifications. Scrolling asks
 * for further pages, the retry button reloads page 1 when online, and tapping a row opens
 * HospitalProfileActivity with that hospital.
 */
package controllers.marham.marhammed.fragments.hospital;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.adapters.HospitalListAdapter;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.t.hospitalViews.HospitalTimingsView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.fragments.BaseFragment;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.hospital.HospitalListPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.hospital.HospitalListViewHolder;

import java.util.List;

public class HospitalListFragment extends BaseFragment implements View.OnClickListener, HospitalTimingsView, ItemClickListener {
    /**
     * Read in onCreateView, so it must be set before the view is created; it picks the search
     * mode, the adapter mode and whether loading starts at once.
     */
    public int listType;
    private HospitalListPresenter listPresenter;
    private HospitalListViewHolder binding;
    /**
     * Saved in onAttach for the connectivity check and toast in onClick.
     */
    private Context context;

    private void initGui(View root) {
        setFragmentView(root);
        // Needs listPresenter and binding, which onCreateView creates before calling initGui.
        setupRecyclerView();
    }

    private void setListeners() {
        binding.getRetryButton().setOnClickListener(this);
    }

    /**
     * Public so a caller can start loading when listType is not 1 and onCreateView skipped it.
     */
    public void loadFirstPage() {
        listPresenter.fetchHospitals(1);
    }

    public void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The adapter is built over listPresenter.getHospitals(), so the notify calls below redraw
        // whatever the presenter changed.
        HospitalListAdapter adapter =
                new HospitalListAdapter(getContext(),
                        listPresenter.getHospitals(),
                        this,
                        listType,
                        R.layout.single_row_hospital);
        binding.getRecyclerView().setLayoutManager(manager);
        binding.getRecyclerView().setHasFixedSize(true);
        binding.getRecyclerView().setAdapter(adapter);
        // The page number chosen by PaginationScrollListener goes straight to the presenter.
        binding.getRecyclerView().addOnScrollListener(new PaginationScrollListener(manager) {
            @Override
            public void loadMore(int pageNumber) {
                listPresenter.fetchHospitals(pageNumber);
            }
        });
    }

    @Override
    public void insertItemRecyclerView(List<HospitalTimings> hospitalsList) {
        // The placeholder was just appended, so it is the last item.
        binding.getRecyclerView().getAdapter().notifyItemInserted(hospitalsList.size() - 1);
    }

    @Override
    public void removeItemRecyclerView(List<HospitalTimings> hospitalsList) {
        // After removal the placeholder's old index equals the new size; for example, 11 items
        // with the placeholder at 10 become 10, so position 10 is notified.
        binding.getRecyclerView().getAdapter().notifyItemRemoved(hospitalsList.size());

    }

    @Override
    public void updateRecyclerView(List<HospitalTimings> hospitalsList) {
        // The presenter passes its whole list, which the adapter shares, after dropping the
        // placeholder and appending the page, so the whole list is redrawn.
        binding.getRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setViewsBeforeCallingAPI() {
        // Each setViews method leaves exactly one of progress bar, list, error layout or
        // no-internet layout showing; before a call only the progress bar remains.
        showProgressBar();
        binding.getNoInternetLayout().setVisibility(View.GONE);
        binding.getRecyclerView().setVisibility(View.GONE);
        binding.getErrorLayout().setVisibility(View.GONE);

    }

    @Override
    public void setViewsIfFailure() {
        hideProgressBar();
        binding.getNoInternetLayout().setVisibility(View.GONE);
        binding.getRecyclerView().setVisibility(View.GONE);
        binding.getErrorLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void setViewsIfSuccess() {
        hideProgressBar();
        binding.getNoInternetLayout().setVisibility(View.GONE);
        binding.getRecyclerView().setVisibility(View.VISIBLE);
        binding.getErrorLayout().setVisibility(View.GONE);
    }

    @Override
    public void setViewsIncaseOfInternetFailure() {
        hideProgressBar();
        binding.getNoInternetLayout().setVisibility(View.VISIBLE);
        binding.getRecyclerView().setVisibility(View.GONE);
        binding.getErrorLayout().setVisibility(View.GONE);
    }

    @Override
    public void showSessionExpiryMessage() {
        // Only a short toast is shown; nothing else happens on expiry here.
        Toast.makeText(getContext(),"Session Expired",Toast.LENGTH_SHORT).show();
    }

    /**
     * This overload and the three-argument one do nothing; only the position-and-id and
     * medical-data overloads act.
     */
    @Override
    public void onAdatviewItemClicked(int viewId) {

    }

    @Override
    public void onAdatviewItemClicked(int position, int viewId) {
        // Open the profile of the clicked hospital
        if (viewId == 1) {
            // Only viewId 1 acts; the item is cast to Parcelable and sent under
            // HospitalTimings.BUNDLE_KEY.
            AppUtils.getInstance().startActivityWithParcelable(getContext(), HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY, (Parcelable) listPresenter.getHospitals().get(position));
        }

    }

    @Override
    public void onAdatviewItemClicked(int viewId, int position, String isReport) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAdatviewItemClicked(UserMedicalData medicalData, int position) {

        // Medical-data clicks are handed to ClickDispatcher along with this fragment.
        ClickDispatcher.dispatchUserMedicalClick(this, medicalData, position);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_hospitals, container, false);
        listPresenter = new HospitalListPresenter(getContext(), this);
        binding = new HospitalListViewHolder(view);
        // Set before initGui so the presenter's mode matches the listType given to the adapter.
        listPresenter.setSearchMode(listType);
        initGui(view);
        setListeners();
        if (listType == 1)
            loadFirstPage();
        return view;
    }


    @Override
    public void onClick(View v) {
        // Offline, only a toast is shown and the current layouts stay as they are.
        if (AppUtils.getInstance().isInternetAvailable(context)) {
            listPresenter.fetchHospitals(1);
        } else {
            Toast.makeText(context, "No internet Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
