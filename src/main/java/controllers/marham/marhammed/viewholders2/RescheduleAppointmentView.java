/*
 * Finds the widgets of a reschedule-appointment prompt once in the activity's layout and exposes
 * them through getters. These are a question text, reschedule, view-all and no-thanks buttons, a
 * back button, a progress layout and the card holding the prompt.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class RescheduleAppointmentView extends BaseViews {
    private MyImageView backButton;
    private BodyText rescheduleQuestionText;
    private MyButton viewAllButton, noThanksButton, rescheduleButton;
    private RelativeLayout progressBarLayout;
    private CardView rescheduleLayout;

    /**
     * Nothing is styled or used here, so ids missing from the activity's layout go unnoticed until
     * a getter's null is used.
     */
    public RescheduleAppointmentView(BaseActivity context) {
        super(context);
        backButton=context.findViewById(R.id.backBtn);
        rescheduleLayout = context.findViewById(R.id.reschedule_layout);
        rescheduleQuestionText = context.findViewById(R.id.do_you_want_to_reschedule_your_appointment_text_view);
        rescheduleButton = context.findViewById(R.id.reschedule_button);
        viewAllButton = context.findViewById(R.id.view_all_button);
        noThanksButton = context.findViewById(R.id.no_thanks_button);
        progressBarLayout=context.findViewById(R.id.progress_bar_layout);
    }


    public MyImageView getBackButton() {
        return backButton;
    }

    /**
     * Returns the question text found at do_you_want_to_reschedule_your_appointment_text_view,
     * whatever the getter's name suggests.
     */
    public BodyText getTitleTextView() {
        return rescheduleQuestionText;
    }

    public MyButton getNoThanksButton() {
        return noThanksButton;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public MyButton getRescheduleButton() {
        return rescheduleButton;
    }

    /**
     * Returns the CardView found at reschedule_layout, which holds the prompt's content, separate
     * from progressBarLayout.
     */
    public CardView getContentLayout() {
        return rescheduleLayout;
    }

    public MyButton getViewAllButton() {
        return viewAllButton;
    }
}
