/*
 * Looks up the same nine ids as CompletionViews and exposes them through getters of the same names
 * and types. The widgets are a back button, a heading, yes, no and not-sure labels, a progress
 * bar, its percentage label and a button label. All lookups happen once in the constructor, and
 * nothing on the views is altered here. Callers then set texts, progress and listeners.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class FeedbackViews extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private TextView noText;
    private TextView notSureText;
    private TextView yesText;
    /**
     * Typed as plain View under its own id, separate from simpleProgressBar, so callers reach only
     * View methods through it. Progress values are set on simpleProgressBar instead.
     */
    private View progressBarView;
    private TextView progressPercentage;
    private ProgressBar simpleProgressBar;
    private TextView buttonText;

    /**
     * Every field is assigned here and nowhere else, so the activity's content view must already
     * hold these ids. The generic findViewById casts each result to its field's type, and a
     * mismatch throws a ClassCastException at this point.
     */
    public FeedbackViews(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        simpleProgressBar = activity.findViewById(R.id.simpleProgressBar);
        progressBarView = activity.findViewById(R.id.progress_bar);
        yesText = activity.findViewById(R.id.yes);
        progressPercentage = activity.findViewById(R.id.progress_percentage);
        buttonText = activity.findViewById(R.id.button_text);
        noText = activity.findViewById(R.id.no);
        notSureText = activity.findViewById(R.id.not_sure);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public View getProgressBarView() {
        return progressBarView;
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

    public TextView getProgressPercentage() {
        return progressPercentage;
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
