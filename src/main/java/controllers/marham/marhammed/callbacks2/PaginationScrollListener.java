/*
 * Scroll listener that asks the subclass for the next page once the list nears its end, and makes
 * no further request until the adapter's item count grows.
 */
package controllers.marham.marhammed.callbacks2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
    public static String TAG = "f";

    /**
     * Pre-incremented before each loadMore call, so the first page requested is 2.
     */
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = true;
    private LinearLayoutManager layoutManager;
    private int totalItemCount;
    private int visibleThreshold = 5;
    private int firstVisibleItem;
    private int visibleItemCount;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        // Starts true, so nothing is requested until items first appear, and is set true again
        // after each request; a request that adds no items leaves it true, so no later page is
        // ever asked for.
        if (loading) {
            if (totalItemCount > previousTotalItemCount) {
                loading = false;
                previousTotalItemCount = totalItemCount;
            }
        }
        // For example, with 20 items, 6 attached and first visible 9: 20 - 6 = 14 <= 9 + 5 = 14,
        // so page 2 is requested.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            loadMore(++currentPage);
            loading = true;
        }
    }

    public abstract void loadMore(int page);
}
