/*
 * Finds the widgets of a feedback screen once in the activity's layout and exposes them through
 * getters. These are a star rating, a comments input, two outcome buttons, a
 * continue-to-prescription button, a back button and a heading. The activity reads the rating and
 * comments from them and handles the taps.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PrescriptionFeedbackView extends BaseViews {
    private MyImageView backButton;
    private MyButton continueToPrescriptionButton;
    private BodyEditText commentsField;
    private BodyText headingText;
    private MyButton completedSuccessfullyButton;
    /**
     * completedSuccessfullyButton and this button are two separate MyButtons, not a radio group.
     * Nothing in this class tracks which one was picked, so the caller must keep that choice.
     */
    private MyButton lostConnectionButton;
    private ConstraintLayout parentLayout;
    private RatingBar ratingStars;

    /**
     * Run this after the activity's layout with these ids is set. No widget is touched in this
     * constructor, so a missing id only surfaces when the getter's null is used.
     */
    public PrescriptionFeedbackView(BaseActivity context) {
        super(context);
        parentLayout = context.findViewById(R.id.parent_layout);
        backButton = context.findViewById(R.id.backBtn);
        continueToPrescriptionButton = context.findViewById(R.id.continue_to_prescription_button);
        commentsField = context.findViewById(R.id.comments_and_feedback_input_field);
        completedSuccessfullyButton = context.findViewById(R.id.completed_successfully_button);
        headingText = context.findViewById(R.id.heading_textview);
        lostConnectionButton = context.findViewById(R.id.lost_connection_button);
        ratingStars = context.findViewById(R.id.rating_stars);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getCommentsField() {
        return commentsField;
    }

    public MyButton getCompletedSuccessfullyButton() {
        return completedSuccessfullyButton;
    }

    public MyButton getContinueToPrescriptionButton() {
        return continueToPrescriptionButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public MyButton getLostConnectionButton() {
        return lostConnectionButton;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    /**
     * Standard Android RatingBar. Its getRating returns a float, which can be fractional depending
     * on the bar's step size.
     */
    public RatingBar getRatingStars() {
        return ratingStars;
    }
}
