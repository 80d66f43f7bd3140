/*
 * Holds references to the views of one claim-remarks item: a cross button, the claimed and
 * partially approved amount texts, the remarks text, a progress bar layout and the parent layout.
 * All six are looked up once in the constructor and handed out through getters, so callers set
 * their text, visibility and click handling; the holder itself binds no data and sets no
 * listeners.
 */
package controllers.marham.marhammed.claimstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ClaimRemarksViewHolder extends BaseViews {

    private MyImageView crossButton;
    private BodyText partiallyApprovedAmountText;
    private BodyText claimedAmountText;
    private BodyText claimRemarksText;
    private RelativeLayout progressBarLayout;
    private LinearLayout parentLayout;


    /**
     * Each lookup returns null if the inflated layout lacks that id, and the matching getter then
     * returns null too.
     */
    public ClaimRemarksViewHolder(View itemView) {
        super(itemView);

        crossButton = itemView.findViewById(R.id.cross_button);
        claimedAmountText = itemView.findViewById(R.id.claimed_amount_text);
        partiallyApprovedAmountText = itemView.findViewById(R.id.partially_approved_amount_text);
        claimRemarksText = itemView.findViewById(R.id.claim_remarks_text);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        progressBarLayout=itemView.findViewById(R.id.progress_bar_layout);

    }

    public BodyText getClaimRemarksText() {
        return claimRemarksText;
    }

    public BodyText getClaimedAmountText() {
        return claimedAmountText;
    }

    public MyImageView getCrossButton() {
        return crossButton;
    }

    public LinearLayout getParentLayout() {
        return parentLayout;
    }

    public BodyText getPartiallyApprovedAmountText() {
        return partiallyApprovedAmountText;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }
}
