/*
 * Shows one reimbursement claim as a card with a three-step timeline (requested, approved,
 * reimbursed) and forwards taps on its delete and view-details controls to an ItemClickListener.
 * The constructor finds every view once and registers this holder as the click handler for both
 * controls. bind then stores the Context, reapplies fonts and the underlined details link, writes
 * the description and requested date, and picks one show method by the status code. Because a
 * holder is reused for other rows, each show method sets the headings, dates, icon, card
 * background and control visibility again rather than relying on earlier state.
 */
package controllers.marham.marhammed.claimstatus;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatus;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class ClaimStatusViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BodyText amountText;
    BodyText messageText;
    BodyText claimRequestedHeading;
    BodyText claimRequestedDate;
    BodyText claimApprovedHeading;
    BodyText claimApprovedDate;
    BodyText claimReimbursedHeading;
    BodyText claimReimbursedDate;

    MyImageView statusIcon;
    ConstraintLayout statusCard;
    MyImageView deleteButton;
    BodyText viewDetailsText;
    ItemClickListener listener;
    List<ClaimStatus> claims;
    /**
     * Set on every bind and read by applyFonts, setupViewDetailsText and the show methods; it is
     * null until the first bind, so none of those may run before it.
     */
    Context context;


    /**
     * This holder is the single OnClickListener for both deleteButton and viewDetailsText; onClick
     * tells them apart by view id.
     */
    public ClaimStatusViewHolder(View itemView, ItemClickListener listener, List<ClaimStatus> claims) {
        super(itemView);
        this.claims = claims;
        amountText = itemView.findViewById(R.id.amountTextView);
        messageText = itemView.findViewById(R.id.messageTextView);
        claimRequestedHeading = itemView.findViewById(R.id.claim_requested_heading);
        claimRequestedDate = itemView.findViewById(R.id.claim_requested_date);

        claimApprovedHeading = itemView.findViewById(R.id.claim_approved_heading);
        claimApprovedDate = itemView.findViewById(R.id.claim_approved_date);

        claimReimbursedHeading = itemView.findViewById(R.id.claim_reimbursed_heading);
        claimReimbursedDate = itemView.findViewById(R.id.claim_reimbursed_date);

        statusIcon = itemView.findViewById(R.id.ic_claim_status_image);
        statusCard = itemView.findViewById(R.id.status_card_layout);
        deleteButton = itemView.findViewById(R.id.delete_button_imageView);
        viewDetailsText = itemView.findViewById(R.id.view_status_details_text);

        this.listener = listener;

        deleteButton.setOnClickListener(this);
        viewDetailsText.setOnClickListener(this);

    }


    /**
     * The context must be stored before the other calls because each of them reads the field. A
     * status outside 1 to 5 matches no case, so the amount, headings, dates, icon, card background
     * and both controls keep whatever the layout or a previous bind left there.
     */
    public void bind(ClaimStatusData data, Context context) {
        this.context = context;
        applyFonts();
        setupViewDetailsText();

        messageText.setText(data.getDescription());
        claimRequestedDate.setText(data.getRequested_date());


        // Status codes: 1 requested, 2 approved, 3 reimbursed, 4 partially approved, 5 rejected
        switch (data.getStatus()) {
            case 1:
                showRequestedStatus(data);
                break;

            case 2:
                showApprovedStatus(data);
                break;
            case 3:
                showReimbursedStatus(data);
                break;

            case 4:
                showPartiallyApprovedStatus(data);
                break;

            case 5:
                showRejectedStatus(data);
                break;
        }




    }



    /**
     * Loads both typefaces from the assets folder on every call, so each bind creates two new
     * Typeface objects, and the paths must name files packaged under assets/fonts. Only amountText
     * gets the bold face; the details link gets the semibold face from AppUtils.
     */
    private void applyFonts() {
        Typeface normalFont = Typeface.createFromAsset(context.getAssets(), "fonts/open_sans.ttf");
        Typeface biggerBoldFont = Typeface.createFromAsset(context.getAssets(), "fonts/openSans_bold2.ttf");

        amountText.setTypeface(biggerBoldFont);
        messageText.setTypeface(normalFont);
        claimRequestedHeading.setTypeface(normalFont);
        claimReimbursedDate.setTypeface(normalFont);
        claimRequestedDate.setTypeface(normalFont);
        claimApprovedHeading.setTypeface(normalFont);
        claimApprovedDate.setTypeface(normalFont);
        claimReimbursedHeading.setTypeface(normalFont);
        viewDetailsText.setTypeface(AppUtils.getInstance().getSemiboldFont(context));
    }



    /**
     * Requested is the first step: the approved and reimbursed steps show their dates prefixed
     * with Till under grey headings, while the requested heading is dark. The delete control
     * appears only in this state and only when show_remarks is false; otherwise the details link
     * replaces it, so the two never show together.
     */
    private void showRequestedStatus(ClaimStatusData data) {
        // The amount goes through String.valueOf so the comma formatter receives its text form.
        amountText.setText(String.format("Amount: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        claimApprovedDate.setText(String.format("Till %s", data.getApproved_date()));
        // Visibility is forced back to VISIBLE because showRejectedStatus hides the approved
        // heading and date, and this holder may have shown a rejected claim before.
        claimApprovedDate.setVisibility(View.VISIBLE);
        claimReimbursedDate.setText(String.format("Till %s", data.getReimbursed_date()));
        statusCard.setBackgroundResource(R.drawable.claim_status_card_background_unselected);
        statusIcon.setBackgroundResource(R.drawable.ic_claim_requested);
        claimRequestedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));
        claimApprovedHeading.setText(context.getResources().getString(R.string.approved));
        claimApprovedHeading.setVisibility(View.VISIBLE);
        claimApprovedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.medium_grey, null));

        claimReimbursedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.medium_grey, null));
        claimReimbursedHeading.setText(context.getResources().getString(R.string.reimbursed));
        if (data.isShow_remarks()) {
            viewDetailsText.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
        } else {
            viewDetailsText.setVisibility(View.GONE);
            deleteButton.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Approved marks the first two steps: the approved date has no Till prefix and its heading
     * turns dark, while the reimbursed step still shows a Till date under a grey heading. Neither
     * control is shown.
     */
    private void showApprovedStatus(ClaimStatusData data) {
        amountText.setText(String.format("Amount: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        claimApprovedDate.setText(data.getApproved_date());
        claimApprovedDate.setVisibility(View.VISIBLE);
        claimRequestedDate.setText(data.getRequested_date());
        claimReimbursedDate.setText(String.format("Till %s", data.getReimbursed_date()));
        statusCard.setBackgroundResource(R.drawable.claim_status_card_background_unselected);
        statusIcon.setBackgroundResource(R.drawable.ic_claim_approved);
        claimRequestedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));
        claimApprovedHeading.setText(context.getResources().getString(R.string.approved));
        claimApprovedHeading.setVisibility(View.VISIBLE);
        claimApprovedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));

        claimReimbursedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.medium_grey, null));
        claimReimbursedHeading.setText(context.getResources().getString(R.string.reimbursed));

        viewDetailsText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * Same timeline as the approved state, but the amount is labelled Partially Approved and the
     * approved step uses the partially_approved string; the details link is shown and the delete
     * control hidden.
     */
    private void showPartiallyApprovedStatus(ClaimStatusData data) {
        amountText.setText(String.format("Partially Approved: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        claimApprovedDate.setText(data.getApproved_date());
        claimApprovedDate.setVisibility(View.VISIBLE);
        claimRequestedDate.setText(data.getRequested_date());
        claimReimbursedDate.setText(String.format("Till %s", data.getReimbursed_date()));
        statusCard.setBackgroundResource(R.drawable.claim_status_card_background_unselected);
        statusIcon.setBackgroundResource(R.drawable.ic_claim_approved);
        claimRequestedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));
        claimApprovedHeading.setText(context.getResources().getString(R.string.partially_approved));
        claimApprovedHeading.setVisibility(View.VISIBLE);
        claimApprovedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));

        claimReimbursedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.medium_grey, null));
        claimReimbursedHeading.setText(context.getResources().getString(R.string.reimbursed));

        deleteButton.setVisibility(View.GONE);
        viewDetailsText.setVisibility(View.VISIBLE);
    }

    /**
     * Reimbursed is the only state that uses the selected card background and darkens all three
     * headings, with every date shown without a Till prefix.
     */
    private void showReimbursedStatus(ClaimStatusData data) {
        claimApprovedDate.setText(data.getApproved_date());
        claimApprovedDate.setVisibility(View.VISIBLE);
        claimRequestedDate.setText(data.getRequested_date());
        claimReimbursedDate.setText(data.getReimbursed_date());
        statusCard.setBackgroundResource(R.drawable.claim_status_card_background_selected);
        statusIcon.setBackgroundResource(R.drawable.ic_claim_reimbursed);
        claimRequestedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));

        claimApprovedDate.setText(data.getApproved_date());
        claimApprovedDate.setVisibility(View.VISIBLE);

        // The partial wording needs both conditions. For example, show_remarks true with
        // partial_opd_amount 0 takes the else branch, which hides the details link and labels the
        // text Amount. In both branches the figure shown comes from getAmount, not from the
        // partial amount.
        if (data.isShow_remarks() && data.getPartial_opd_amount() > 0) {
            claimApprovedHeading.setText(context.getResources().getString(R.string.partially_approved));
            viewDetailsText.setVisibility(View.VISIBLE);
            amountText.setText(String.format("Partially Reimbursed: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        } else {
            claimApprovedHeading.setText(context.getResources().getString(R.string.approved));
            viewDetailsText.setVisibility(View.GONE);
            amountText.setText(String.format("Amount: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        }
        claimApprovedHeading.setVisibility(View.VISIBLE);
        claimApprovedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));

        claimReimbursedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));
        claimReimbursedHeading.setText((context.getResources().getString(R.string.reimbursed)));

        // The details link visibility is already decided in the branch above, so only the delete
        // control is hidden here.
        deleteButton.setVisibility(View.GONE);
    }

    /**
     * Rejected hides the approved step with INVISIBLE rather than GONE, so it still takes its
     * space in the layout; the third step's heading is relabelled with the rejected string and
     * shows reimbursed_date without a prefix. The details link is shown.
     */
    private void showRejectedStatus(ClaimStatusData data) {
        amountText.setText(String.format("Amount: %s", AppUtils.formatNumberWithCommas(String.valueOf(data.getAmount()))));
        claimApprovedDate.setVisibility(View.INVISIBLE);
        claimApprovedHeading.setVisibility(View.INVISIBLE);
        claimRequestedDate.setText(data.getRequested_date());
        claimReimbursedDate.setText(data.getReimbursed_date());
        statusCard.setBackgroundResource(R.drawable.claim_status_card_background_unselected);
        statusIcon.setBackgroundResource(R.drawable.ic_claim_rejected);
        claimRequestedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));

        claimReimbursedHeading.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.light_black_2, null));
        claimReimbursedHeading.setText(context.getResources().getString(R.string.rejected));

        deleteButton.setVisibility(View.GONE);
        viewDetailsText.setVisibility(View.VISIBLE);
    }

    /**
     * AppUtils.addUnderline is called again on every bind, and the text is read from a string
     * resource, so context must already be set.
     */
    void setupViewDetailsText() {
        AppUtils.addUnderline(viewDetailsText);
        viewDetailsText.setText(context.getString(R.string.tap_to_view_details));
    }


    // Click codes passed to the listener: 2 delete, 3 view details
    @Override
    public void onClick(View v) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder's item has been
        // removed or is not yet laid out, and that value is passed to the listener as is. A click
        // from any other view id matches no case and is ignored.
        switch (v.getId()) {

            case R.id.delete_button_imageView:
                listener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;

            case R.id.view_status_details_text:
                listener.onAdatviewItemClicked(getAdapterPosition(), 3);
                break;
        }
    }
}
