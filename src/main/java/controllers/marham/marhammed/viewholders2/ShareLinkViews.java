/*
 * Collects the share screen's heading, back button and two action containers, one for sharing via
 * WhatsApp and one for copying a link, so the screen's controller can attach handlers to them.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ShareLinkViews extends BaseViews {
    private BodyText headingText;
    private MyImageView backButton;
    private ConstraintLayout shareViaWhatsappContainer;
    private ConstraintLayout copyLinkContainer;

    public ShareLinkViews(BaseActivity activity) {
        super(activity);
        // bindViews does the lookups right after the superclass constructor, against the
        // activity's current layout; a missing id leaves the matching field null.
        bindViews(activity);
    }

    private void bindViews(BaseActivity activity) {
        headingText =activity.findViewById(R.id.heading_textview);
        backButton=activity.findViewById(R.id.backBtn);
        shareViaWhatsappContainer=activity.findViewById(R.id.share_via_whatsapp_container);
        copyLinkContainer=activity.findViewById(R.id.copy_link_container);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCopyLinkLayout() {
        return copyLinkContainer;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    /**
     * Both share actions are exposed as layouts, so clicks are set on the whole container.
     */
    public ConstraintLayout getShareWhatsappLayout() {
        return shareViaWhatsappContainer;
    }
}
