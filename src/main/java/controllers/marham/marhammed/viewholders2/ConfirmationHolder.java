/*
 * Looks up the views of a screen that has a back button, a heading, a progress header and three
 * answer choices, and keeps them so callers can reach them through getters. All lookups run once
 * in the constructor against the activity's view tree. Nothing here sets text, listeners or
 * visibility, so the screen code does that through the returned views.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ConfirmationHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ProgressBar simpleProgressBar;
    private TextView progressPercentageText;
    private TextView buttonText;
    private TextView yesText;
    private TextView noText;
    private TextView notSureText;
    private View progressBarLayout;

    /**
     * Each findViewById result is cast to its field's type at the assignment, so an id that names
     * a view of another class throws ClassCastException while the holder is being built. Because
     * each lookup runs only once, views added to the activity later are not picked up.
     */
    public ConfirmationHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        simpleProgressBar = activity.findViewById(R.id.simpleProgressBar);
        progressPercentageText = activity.findViewById(R.id.progress_percentage);
        buttonText = activity.findViewById(R.id.button_text);
        // The three answer choices are plain TextViews with no shared group, so nothing here
        // tracks which one is selected.
        yesText = activity.findViewById(R.id.yes);
        noText = activity.findViewById(R.id.no);
        notSureText = activity.findViewById(R.id.not_sure);
        progressBarLayout = activity.findViewById(R.id.progress_bar);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the R.id.progress_bar container. The bar inside it is R.id.simpleProgressBar, held
     * in simpleProgressBar and returned by getSimpleProgressBar.
     */
    public View getProgressBarLayout() {
        return progressBarLayout;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public TextView getNotSureText() {
        return notSureText;
    }

    public TextView getNoText() {
        return noText;
    }

    public TextView getProgressPercentageText() {
        return progressPercentageText;
    }

    public ProgressBar getSimpleProgressBar() {
        return simpleProgressBar;
    }

    public TextView getButtonText() {
        return buttonText;
    }

    public TextView getYesText() {
        return yesText;
    }

}
