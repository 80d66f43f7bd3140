/*
 * Shows a paged list. onCreate asks PagedListPresenter for page 1, and the presenter answers
 * through the ListingView callbacks. showServices installs the layout manager, the adapter and a
 * scroll listener that asks for each next page. updateRecyclerView and the insert and remove
 * notifications refresh the adapter already installed, so showServices must have run before any of
 * them. The empty-state layout is toggled separately by showNoServices and hideNoServices, and
 * Retry starts again from page 1.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;
import controllers.marham.marhammed.adapters.ServiceAdapter;
import controllers.marham.marhammed.contracts.ListingView;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.presenters.PagedListPresenter;
import controllers.marham.marhammed.viewholders2.FreeServiceListHolder;

import java.util.List;

/**
 * A list loaded page by page, starting at page 1. The ListingView callbacks take FamilyMember lists
 * but drive this service list.
 */
public class FreeServiceActivity extends BaseActivity implements ListingView {
    private PagedListPresenter presenter;

    private FreeServiceListHolder viewBinding;

    private void setListeners() {
        viewBinding.getBackButton().setOnClickListener(this);
        viewBinding.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void notifyServiceInserted(List<FamilyMember> familyMembers) {
        // Notifies one inserted item at the index equal to the list's current size.
        viewBinding.getFreeServiceList().getAdapter().notifyItemInserted(familyMembers.size());
    }

    @Override
    public void showServices(List<FamilyMember> pendingMembers) {
        // Each call installs a new layout manager and adapter, and the scroll listener is tied to
        // that same layout manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false);
        viewBinding.getFreeServiceList().setLayoutManager(linearLayoutManager);
        viewBinding.getFreeServiceList().setAdapter(new ServiceAdapter(this, pendingMembers));
        viewBinding.getFreeServiceList().addOnScrollListener(new PaginationScrollListener(
                linearLayoutManager) {
            @Override
            public void loadMore(int nextPage) {
                // The next page number is supplied by PaginationScrollListener and passed to the
                // presenter unchanged.
                presenter.loadPage(nextPage);
            }
        });
    }

    @Override
    public void notifyServiceRemoved(List<FamilyMember> invitedMembers) {
        // Notifies one removed item at the index equal to the list's current size.
        viewBinding.getFreeServiceList().getAdapter().notifyItemRemoved(invitedMembers.size());
    }

    @Override
    public void hideNoServices() {
        viewBinding.getFreeServiceNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public void showNoServices() {
        viewBinding.getFreeServiceNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void updateRecyclerView(List<FamilyMember> moreMembers) {
        // The range starts at the adapter's item count read at call time. For example, if the
        // count reads 10 and 5 members arrive, positions 10 to 14 are reported as inserted.
        viewBinding.getFreeServiceList().getAdapter().notifyItemRangeInserted(
                viewBinding.getFreeServiceList().getAdapter().getItemCount(),
                moreMembers.size());
    }

    @Override
    public void onClick(View v) {
        // Compares against the holder's own views' ids rather than fixed resource ids.
        if (v.getId() == viewBinding.getBackButton().getId()) {
            finish();
        } else if (v.getId() == viewBinding.getRetryButton().getId()) {
            // Retry always reloads from the first page, never from the last page reached.
            presenter.loadPage(1);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_service);
        setActivityView(this);
        presenter = new PagedListPresenter(this, this);
        viewBinding = new FreeServiceListHolder(this);
        viewBinding.getHeadingText().setText(getResources().getString(R.string.free_medical_services));
        setListeners();
        // The first load is requested only after the holder and listeners exist, because the
        // presenter's callbacks use the holder.
        presenter.loadPage(1);
    }

    @Override
    public void showSessionExpiryMessage() {
        // The base class handles the expiry first, then the toast is shown.
        super.showSessionExpiryMessage();
        Toast.makeText(FreeServiceActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
