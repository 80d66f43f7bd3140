/*
 * Holds the views of a members listing block: a recycler view, a progress bar, a no-members text,
 * an add-member layout and the enclosing layout, all found once in the constructor. It has no
 * click handling, and the caller decides through the getters which of these views to show.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class ListingViewHolder extends RecyclerView.ViewHolder {
    private final ConstraintLayout layout;
    private final ConstraintLayout addMemberLayout;
    private final RecyclerView recyclerView;
    private final ProgressBar progressBar;
    private final BodyText noMembersText;
    public ListingViewHolder(View itemView) {
        super(itemView);
        layout = itemView.findViewById(R.id.view_layout);
        addMemberLayout = itemView.findViewById(R.id.view_add_family_member);
        recyclerView = itemView.findViewById(R.id.recycler_view_fnf_book_appointment);
        noMembersText = itemView.findViewById(R.id.text_no_members_found);
        progressBar = itemView.findViewById(R.id.central_progressBar);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public BodyText getNoMembersText() {
        return noMembersText;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * addMemberLayout is stored as a ConstraintLayout but returned as a plain View, so callers
     * need a cast to use layout-specific methods.
     */
    public View getAddMemberLayout() {
        return addMemberLayout;
    }

    public ConstraintLayout getLayout() {
        return layout;
    }
}
