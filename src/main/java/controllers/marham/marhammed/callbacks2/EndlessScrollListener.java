package controllers.marham.marhammed.callbacks2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Requests the next page as the user nears the end, stopping once currentPage passes pageLimit.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {
    // The index of the last page that has been requested
    private int currentPage = 0;
    // The total number of items in the dataset after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Further pages are only requested while currentPage does not exceed this value
    private int pageLimit = 0;
    // Store a member reference to the layout manager
    private LinearLayoutManager layoutManager;
    private int totalItemCount;
    // The minimum amount of items to have below your current scroll position before loading more.
    private int visibleThreshold = 5;
    private int firstVisibleItem;
    private int visibleItemCount;

    public EndlessScrollListener(LinearLayoutManager layoutManager, int currentPage, int pageLimit) {
        this.layoutManager = layoutManager;
        this.currentPage = currentPage;
        this.pageLimit = pageLimit;
    }


    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // With currentPage 1 and pageLimit 3, loadMore receives 2, 3 and 4; after that currentPage
        // is 4 and scrolling requests nothing.
        if (currentPage <= pageLimit) {
            visibleItemCount = view.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

            // loading starts true, so nothing is requested until totalItemCount first grows past
            // 0.
            if (loading) {
                if (totalItemCount > previousTotalItemCount) {
                    loading = false;
                    previousTotalItemCount = totalItemCount;
                }
            }
            // E.g. totalItemCount 20, 8 children, firstVisibleItem 7: 20 - 8 = 12 <= 7 + 5 = 12,
            // so the next page is requested.
            if (!loading && (totalItemCount - visibleItemCount)
                    <= (firstVisibleItem + visibleThreshold)) {
                loadMore(++currentPage);
                // Blocks further requests until totalItemCount grows; a page that adds no items
                // leaves it blocked.
                loading = true;
            }
        }
    }

    public abstract void loadMore(int page);
}
