/*
 * Holds one section of a grouped list: a heading text and a nested RecyclerView for the section's
 * own rows, inside a container layout. It only finds and exposes these views.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class SectionViewHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout container;
    private final RecyclerView childRecyclerView;
    private final BodyText headingText;
    public SectionViewHolder(View itemView, Context context) {
        super(itemView);

        container = itemView.findViewById(R.id.fnf_member_container);
        headingText = itemView.findViewById(R.id.text_section_heading);
        childRecyclerView = itemView.findViewById(R.id.fnf_members_child_listing_recycler_view);
    }

    public ConstraintLayout getContainer() {
        return container;
    }

    /**
     * The child RecyclerView is returned as it was found, so the caller must give it a layout
     * manager and an adapter before it shows any rows.
     */
    public RecyclerView getChildRecyclerView() {
        return childRecyclerView;
    }

    public BodyText getHeadingText() {
        return headingText;
    }
}
