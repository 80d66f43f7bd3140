/*
 * Gathers a hospital list screen's views from a given view: the results RecyclerView, a retry
 * layout and a no-record layout, each exposed by a getter.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HospitalListViewHolder extends BaseViews {

    /**
     * Returned by getNoInternetLayout, a name that does not match this field's name.
     */
    private LinearLayout retryLayout;
    private RecyclerView hospitalsRecyclerView;
    private RelativeLayout noRecordFoundLayout;

    public HospitalListViewHolder(final View view) {
        super(view);
         // All three lookups search the given view, so each id must exist inside it or its getter
         // returns null.
         retryLayout = view.findViewById(R.id.central_retry_layout);
         hospitalsRecyclerView = view.findViewById(R.id.all_hsopitals_recycler_view);
         noRecordFoundLayout = view.findViewById(R.id.no_record_found_relativelayout);
    }

    public RecyclerView getRecyclerView() {
        return hospitalsRecyclerView;
    }

    public LinearLayout getNoInternetLayout() {
        return retryLayout;
    }

    /**
     * Returns noRecordFoundLayout; the getter's name differs from the field's.
     */
    public RelativeLayout getErrorLayout() {
        return noRecordFoundLayout;
    }
}
