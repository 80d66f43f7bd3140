/*
 * Gathers the widgets of a credit progress screen from the activity's current layout and hands
 * them out through getters. The constructor resolves each view once by id and stores it, so the
 * activity's layout must already be set when this object is built. An id missing from that layout
 * leaves its field null, and its getter then returns null. Nothing here sets text, progress or
 * listeners; callers fill and wire the widgets through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class CreditProgressViewHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ProgressBar progressBar;
    private TextView gainWeightText;
    private TextView creditOnCompletionText;
    private TextView healthyLifestyleText;
    private TextView looseWeightText;
    private TextView noneText;
    private TextView progressPercentageText;
    private TextView buttonText;
    private View progressBarView;


    public CreditProgressViewHolder(BaseActivity activity) {
        super(activity);

        // Every lookup searches the whole activity window, not a single item view, so this holder
        // serves one screen and takes the first view found for each id.
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        // Two separate progress widgets are kept: this one, from simpleProgressBar, is what
        // getCompletionProgressBar returns, while the view with id progress_bar is held as a plain
        // View in progressBarView.
        progressBar = activity.findViewById(R.id.simpleProgressBar);
        creditOnCompletionText = activity.findViewById(R.id.get_credit_on_completion);
        progressPercentageText = activity.findViewById(R.id.progress_percentage);
        buttonText = activity.findViewById(R.id.button_text);
        looseWeightText = activity.findViewById(R.id.loose_weight);
        gainWeightText = activity.findViewById(R.id.gain_weight);
        healthyLifestyleText = activity.findViewById(R.id.healthy_lifestyle);
        noneText = activity.findViewById(R.id.none);
        progressBarView = activity.findViewById(R.id.progress_bar);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public View getProgressBarView() {
        return progressBarView;
    }

    public TextView getGainWeightText() {
        return gainWeightText;
    }

    public TextView getCreditOnCompletionText() {
        return creditOnCompletionText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public TextView getHealthyLifestyleText() {
        return healthyLifestyleText;
    }

    public TextView getLooseWeightText() {
        return looseWeightText;
    }

    public TextView getNoneText() {
        return noneText;
    }

    public TextView getProgressPercentageText() {
        return progressPercentageText;
    }

    public ProgressBar getCompletionProgressBar() {
        return progressBar;
    }

    public TextView getButtonText() {
        return buttonText;
    }
}
