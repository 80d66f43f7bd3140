/*
 * Holds the views of a whole screen taken from an activity: a back button, a top bar, a listing
 * layout with a members list and an add-member button, and a rewards scroll area with headings,
 * wallet credit, free consultation and premium plan texts and images, a terms view and a
 * rewards-opening layout. Every view is found once in the constructor and exposed through getters.
 * The class adds no behavior of its own, so showing, hiding and filling these views is left to
 * whoever holds it.
 */
package controllers.marham.marhammed.familymembers;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ListingScreenHolder extends BaseViews  {

    private final MyImageView backButton, premiumPlanImage;
    private final MyButton addNewMemberButton;
    private final ConstraintLayout topBarLayout;
    /**
     * rewardsScrollView and listingLayout are separate containers looked up side by side; which of
     * them is visible is never set here and depends only on the layout and the caller.
     */
    private final ScrollView rewardsScrollView;
    private final ConstraintLayout listingLayout;
    private final RecyclerView membersRecyclerView;
    /**
     * These three are typed as plain TextView, while the other texts are BodyText, so their
     * getters give callers only TextView methods.
     */
    private final TextView freeConsultationText, premiumPlanText, walletCreditText;
    private final MyImageView freeConsultationImage;
    private final BodyText importantNoteText, rewardsHeadingText;
    private final ConstraintLayout openRewardsLayout;
    private final View termsView;
    /**
     * Unlike the row holders, this one is built from a BaseActivity and searches the activity's
     * content with findViewById. It can therefore only be created after the activity's layout is
     * set; before that, every lookup returns null.
     */
    public ListingScreenHolder(BaseActivity itemView) {
        super(itemView);

        backButton = itemView.findViewById(R.id.backBtn);
        freeConsultationImage = itemView.findViewById(R.id.image_free_consultation);
        premiumPlanImage = itemView.findViewById(R.id.image_premium_plan);
        topBarLayout = itemView.findViewById(R.id.add_new_top_bar_layout);
        addNewMemberButton = itemView.findViewById(R.id.button_add_new_member);
        rewardsScrollView = itemView.findViewById(R.id.fnf_rewards_layout);
        listingLayout = itemView.findViewById(R.id.fnf_listing_layout);
        termsView = itemView.findViewById(R.id.view_terms_and_conditions);
        openRewardsLayout = itemView.findViewById(R.id.view_open_rewards_layout);
        rewardsHeadingText = itemView.findViewById(R.id.text_heading_rewards);
        walletCreditText = itemView.findViewById(R.id.text_wallet_credit);
        freeConsultationText = itemView.findViewById(R.id.text_free_consultation);
        premiumPlanText = itemView.findViewById(R.id.text_premium_plan);
        importantNoteText = itemView.findViewById(R.id.text_important_note);
        membersRecyclerView = itemView.findViewById(R.id.fnf_members_listing_recycler_view);
    }

    public MyButton getAddNewMemberButton() {
        return addNewMemberButton;
    }

    public ConstraintLayout getTopBarLayout() {
        return topBarLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getListingLayout() {
        return listingLayout;
    }

    public RecyclerView getMembersRecyclerView() {
        return membersRecyclerView;
    }

    public ScrollView getRewardsScrollView() {
        return rewardsScrollView;
    }

    public MyImageView getFreeConsultationImage() {
        return freeConsultationImage;
    }

    public MyImageView getPremiumPlanImage() {
        return premiumPlanImage;
    }

    public TextView getFreeConsultationText() {
        return freeConsultationText;
    }

    public BodyText getRewardsHeadingText() {
        return rewardsHeadingText;
    }

    public BodyText getImportantNoteText() {
        return importantNoteText;
    }

    public TextView getPremiumPlanText() {
        return premiumPlanText;
    }

    public TextView getWalletCreditText() {
        return walletCreditText;
    }

    public ConstraintLayout getOpenRewardsLayout() {
        return openRewardsLayout;
    }

    /**
     * termsView is kept as a plain View, so without a cast only View operations such as click
     * listeners and visibility are available on it.
     */
    public View getTermsView() {
        return termsView;
    }
}
