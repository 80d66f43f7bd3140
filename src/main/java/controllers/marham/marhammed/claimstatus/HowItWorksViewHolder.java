/*
 * Holds the views of a how-it-works item: a cross image, a plain text field and an HTML text
 * field, a progress bar layout, the parent layout and a try-again layout. The constructor looks
 * each one up once by id, and the getters hand them to callers, which fill the text and toggle the
 * progress, content and retry layouts. The holder sets no text, visibility or listeners itself.
 */
package controllers.marham.marhammed.claimstatus;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HowItWorksViewHolder extends BaseViews {

    private MyImageView crossImage;
    private BodyText howWorkText;
    private BodyText howWorkHtmlText;
    private RelativeLayout progressBarLayout;
    private ConstraintLayout parentLayout;
    private LinearLayout tryAgainLayout;


    /**
     * An id missing from the inflated layout leaves that field and its getter null.
     */
    public HowItWorksViewHolder(View itemView) {
        super(itemView);
        crossImage = itemView.findViewById(R.id.how_work_cross_image);
        howWorkText = itemView.findViewById(R.id.how_work_text);
        howWorkHtmlText = itemView.findViewById(R.id.how_work_html_text);
        progressBarLayout = itemView.findViewById(R.id.progress_bar_layout);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        tryAgainLayout=itemView.findViewById(R.id.try_again_layout);
    }

    public MyImageView getCrossImage() {
        return crossImage;
    }

    public BodyText getHowWorkHtmlText() {
        return howWorkHtmlText;
    }

    public BodyText getHowWorkText() {
        return howWorkText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public LinearLayout getTryAgainLayout() {
        return tryAgainLayout;
    }
}
