/*
 * Pages a list of FamilyMember items from the server under request code 68 and keeps the view's
 * list in step. loadPage records the page and shows a full-screen progress bar for page 1 or a
 * single placeholder row for later pages, then sends the request. onSuccess and onFailure first
 * undo that loading state, then replace the list for page 1 or append for later pages. Answers are
 * read against the page number last passed to loadPage.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ItemListResponse;
import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;
import controllers.marham.marhammed.contracts.ListingView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

public class PagedListPresenter extends ServerResponse implements ServerResponseCallback {

    private ListingView view;
    private Context context;
    /**
     * Public and overwritten by every loadPage call; answer handling takes it as the page that
     * just arrived.
     */
    public int page;
    private ResponseCallback<ServerResponse> pendingRequest;
    private List<FamilyMember> items;
    /**
     * Guards the placeholder so that at most one loading row sits at the end of items; the row is
     * removed when an answer for a later page arrives.
     */
    private boolean hasLoadingItem;

    public PagedListPresenter(Context context, ListingView view) {
        this.context = context;
        this.view = view;
        items = new ArrayList<>();
        hasLoadingItem = false;

    }

    public void loadPage(int page) {
        if (page == 1) {
            view.hideTryAgainButton();
            view.showProgressBar();
        } else if (!hasLoadingItem) {
            // placeholder row shown while the next page loads
            FamilyMember loadingItem = new FamilyMember();
            // The id "-1" marks this row as the placeholder; it is appended only when none is
            // present yet.
            loadingItem.setId("-1");
            items.add(loadingItem);
            view.notifyServiceInserted(items);
            hasLoadingItem = true;
        }


        setPage(page);
        view.hideNoServices();


        ApiClient apiClient = new ApiClient();
        // Request code 68 is the only one onSuccess and onFailure act on.
        apiClient.fetchChildVaccinationDetail(page).enqueue(pendingRequest = new ResponseCallback<>(this,context,68));

    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }


    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 68) {
            if (context == null) {
                return;
            }
            page = this.getPage();
            if (page == 1) {
                view.hideProgressBar();
            } else if (hasLoadingItem) {
                // The placeholder was appended last, so removing index size-1 drops it; for
                // example 10 rows plus the placeholder go back to 10.
                items.remove(items.size() - 1);
                hasLoadingItem = false;
                view.notifyServiceRemoved(items);
            }
            view.showTryAgainButton();
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 68) {
            if (context == null) {
                return;
            }
            page = this.getPage();
            if (page == 1) {
                view.hideProgressBar();
            } else if (hasLoadingItem) {
                items.remove(items.size() - 1);
                hasLoadingItem = false;
                view.notifyServiceRemoved(items);
            }
            if (response.getReturn_status().equals(AppConstants.getInstance().RETURN_STATUS_SUCCESS)) {
                ItemListResponse itemListResponse = (ItemListResponse) response;
                // Page 1 replaces the list. Later pages go after existing ones.
                if (page == 1) {
                    items.clear();
                    hasLoadingItem = false;
                }
                // Example: with 10 rows shown, loadPage(2) adds the placeholder (11), success
                // removes it (10) and appends the new page's rows, say 10, giving 20 for
                // updateRecyclerView.
                items.addAll(itemListResponse.getData());
                if (page == 1) {
                    view.showServices(items);
                } else {
                    view.updateRecyclerView(items);
                }
            } else {
                // A non-success status on a later page keeps the rows already shown; only page 1
                // switches to the empty view.
                if (page == 1) {
                    view.showNoServices();
                }
            }
        }
    }
}
