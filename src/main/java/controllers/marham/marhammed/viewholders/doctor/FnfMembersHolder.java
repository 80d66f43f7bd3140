/*
 * Holds the views of a friends-and-family panel: a progress bar, a members layout, a recommend
 * recycler, a no-member layout, an add-member view, a prompt text, a divider and a done button. It
 * only looks these up and returns them. Nothing here sets a listener, visibility or adapter, so
 * the calling code decides which parts show and what clicks do.
 */
package controllers.marham.marhammed.viewholders.doctor;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class FnfMembersHolder extends RecyclerView.ViewHolder {

    private final ConstraintLayout membersLayout;
    private final ConstraintLayout addFamilyMemberLayout;
    private final ProgressBar progressBar;
    private final ConstraintLayout noMemberLayout;
    private final RecyclerView recommendRecycler;
    private final BodyText selectFnfText;
    private final View divider;
    private final MyButton doneButton;

    /**
     * Every lookup runs against itemView, so it must be inflated from a layout that holds each of
     * these ids. Otherwise the matching fields are null.
     */
    public FnfMembersHolder(View itemView, Context context) {
        super(itemView);

        progressBar = itemView.findViewById(R.id.central_progressBar);
        doneButton = itemView.findViewById(R.id.button_done);
        divider = itemView.findViewById(R.id.view_divider);
        selectFnfText = itemView.findViewById(R.id.text_select_fnf);
        recommendRecycler = itemView.findViewById(R.id.recycler_view_recommend_to_fnf);
        membersLayout = itemView.findViewById(R.id.fnf_members_layout);
        noMemberLayout = itemView.findViewById(R.id.no_member_layout);
        addFamilyMemberLayout = itemView.findViewById(R.id.view_add_family_member);
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    public ConstraintLayout getMembersLayout() {
        return membersLayout;
    }

    public ConstraintLayout getNoMemberLayout() {
        return noMemberLayout;
    }

    public RecyclerView getRecommendRecycler() {
        return recommendRecycler;
    }

    public BodyText getSelectFnfText() {
        return selectFnfText;
    }

    /**
     * Returns the field typed as View even though it is a ConstraintLayout, so a caller needs a
     * cast to use layout-specific methods.
     */
    public View getAddFamilyMemberLayout() {
        return addFamilyMemberLayout;
    }

    /**
     * Also typed as View, matching how the field is declared.
     */
    public View getDivider() {
        return divider;
    }
}
