/*
 * Binds a feedback text field, a send button and a heading text from a given View. It uses the
 * same three ids as FeedbackReasonsViews but has no checkboxes, and its lookups run once and
 * search only that view's subtree.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class RescheduleSheetViews extends BaseViews {

    private BodyEditText feedbackField;
    private MyButton sendButton;
    private BodyText tellUsWhyText;

    public RescheduleSheetViews(View view) {
        super(view);
        feedbackField = view.findViewById(R.id.feedback_field);
        sendButton = view.findViewById(R.id.send_feedback_button);
        tellUsWhyText = view.findViewById(R.id.tell_us_why_text_view);
    }

    public BodyEditText getFeedbackField() {
        return feedbackField;
    }

    public MyButton getSendButton() {
        return sendButton;
    }

    public BodyText getTellUsWhyText() {
        return tellUsWhyText;
    }

}
