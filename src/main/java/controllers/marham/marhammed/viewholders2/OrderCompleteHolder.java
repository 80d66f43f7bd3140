/*
 * Holds the views of an order-completion screen: a back button, a heading, the completion message,
 * a track-order button and a helpline control. All six are resolved from the activity once in the
 * constructor and returned as they are. The screen code sets their text and click handling.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class OrderCompleteHolder extends BaseViews {

    private MyImageView backButton;
    private MyButton trackOrderButton;
    private BodyText headingText;
    private ConstraintLayout parentLayout;
    private ConstraintLayout callHelplineButton;
    private BodyText orderCompleteText;

    public OrderCompleteHolder(BaseActivity context) {
        super(context);

        backButton = context.findViewById(R.id.backBtn);
        trackOrderButton = context.findViewById(R.id.track_your_order_button);
        headingText = context.findViewById(R.id.heading_textview);
        parentLayout = context.findViewById(R.id.parent_layout);
        // The helpline control is a ConstraintLayout rather than a button, so its click listener
        // has to be set on the layout itself.
        callHelplineButton = context.findViewById(R.id.call_helpline_button);
        orderCompleteText = context.findViewById(R.id.order_complete_text);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public ConstraintLayout getCallHelplineButton() {
        return callHelplineButton;
    }

    public BodyText getOrderCompleteText() {
        return orderCompleteText;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }

    public MyButton getTrackOrderButton() {
        return trackOrderButton;
    }
}
