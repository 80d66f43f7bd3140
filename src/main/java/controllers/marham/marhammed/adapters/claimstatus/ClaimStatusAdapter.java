/*
 * Shows claim statuses in a RecyclerView as one flat list: each ClaimStatus gives a date header
 * row followed by one row per claim in its claim list. Every position lookup walks the statuses
 * from the start, adding 1 plus each claim list's size, so getItemCount, getItemViewType,
 * onCreateViewHolder and onBindViewHolder all agree on the same layout. View type 0 is a header
 * bound through a DateViewHolder, and type 1 is a claim bound through a ClaimStatusViewHolder.
 */
package controllers.marham.marhammed.adapters.claimstatus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatus;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.claimstatus.ClaimStatusViewHolder;
import controllers.marham.marhammed.claimstatus.DateViewHolder;

import java.util.List;

public class ClaimStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<ClaimStatus> claimStatuses;
    Context context;
    ItemClickListener listener;

    public ClaimStatusAdapter(List<ClaimStatus> claimStatuses, Context context, ItemClickListener listener) {
        this.claimStatuses = claimStatuses;
        this.context = context;
        this.listener = listener;
    }


    // Each status takes one date header row followed by one row per claim.
    private int findStatusIndex(int position) {
        int currentPosition = 0;
        for (int i = 0; i < claimStatuses.size(); i++) {
            if (position == currentPosition) {
                return i;
            }
            // Skips this status's header and its claims. With claim counts 2 and 0, the headers
            // sit at 0 and 3. A position that is not a header falls through to -1.
            currentPosition += 1 + claimStatuses.get(i).getClaim_list().size();
        }
        return -1;
    }

    /**
     * Uses the same walk as findStatusIndex and getItemCount, so the three must change together.
     * Every status's claim list must be non-null, because its size is read.
     */
    private boolean isHeaderPosition(int position) {
        int currentPosition = 0;
        for (ClaimStatus status : claimStatuses) {
            if (position == currentPosition) {
                return true;
            }
            currentPosition += 1 + status.getClaim_list().size();
        }
        return false;
    }

    /**
     * Returns the claim at an adapter position, or null for a header or an out-of-range position.
     * With claim counts 2 and 0, position 2 lies in the first status's range 0..2, so claimIndex
     * is 2 - 0 - 1 = 1 and the second claim is returned.
     */
    public ClaimStatusData getClaimAt(int position) {
        int currentPosition = 0;
        for (ClaimStatus status : claimStatuses) {
            int statusItemCount = 1 + status.getClaim_list().size();
            if (position >= currentPosition && position < currentPosition + statusItemCount) {
                int claimIndex = position - currentPosition - 1;
                if (position == currentPosition) {
                    return null;
                }
                if (claimIndex >= 0 && claimIndex < status.getClaim_list().size()) {
                    return status.getClaim_list().get(claimIndex);
                }
            }
            currentPosition += statusItemCount;
        }
        return null;
    }

    @Override
    public int getItemCount() {
        // A status with no claims still adds its header row, and an empty status list gives 0
        // rows.
        int count = 0;
        for (ClaimStatus status : claimStatuses) {
            count += 1 + status.getClaim_list().size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeaderPosition(position) ? 0 : 1;
    }

    /**
     * Swaps the list reference and redraws every row, since no per-item change is worked out; like
     * any RecyclerView notification it belongs on the main thread.
     */
    public void updateClaimStatuses(List<ClaimStatus> newClaimStatuses) {
        this.claimStatuses = newClaimStatuses;
        notifyDataSetChanged();

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DateViewHolder) {
            // Only header holders reach this branch, so statusIndex is the status whose header
            // sits at this position.
            int statusIndex = findStatusIndex(position);
            ClaimStatus currentStatus = claimStatuses.get(statusIndex);
            ((DateViewHolder) holder).bind(currentStatus.getDate() , context);
        } else if (holder instanceof ClaimStatusViewHolder) {
            ClaimStatusData claim = getClaimAt(position);
            ((ClaimStatusViewHolder) holder).bind(claim , context);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.single_row_claim_status_date, parent, false);
            return new DateViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.single_row_claim_status, parent, false);
            // The claim holder is given the listener and the list that the field references when
            // the holder is created.
            return new ClaimStatusViewHolder(view, listener, claimStatuses);
        }
    }
}
