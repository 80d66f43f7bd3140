/*
 * Finds two buttons, two text views and a layout inside the view passed in, once at construction,
 * and returns each through a getter.
 */
package controllers.marham.marhammed.viewholders2.common.subscription;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class SubscriptionHolder extends BaseViews {

    private MyButton renewButton, callHelpLineButton;
    private BodyText messageText, descriptionText;
    private ConstraintLayout crossButton;

    public SubscriptionHolder(View view) {
        // Lookups search only this view's subtree and run once; a missing id leaves its field
        // null.
        super(view);

        // The cross button is a ConstraintLayout, so it is returned as a container rather than a
        // button type.
        crossButton = view.findViewById(R.id.cross_button);
        messageText = view.findViewById(R.id.message_text_view);
        descriptionText = view.findViewById(R.id.description_text_view);
        renewButton = view.findViewById(R.id.renew_subscription_button);
        callHelpLineButton = view.findViewById(R.id.call_help_line_button);
    }

    public MyButton getCallHelpLineButton() {
        return callHelpLineButton;
    }

    public ConstraintLayout getCrossButton() {
        return crossButton;
    }

    public BodyText getDescriptionText() {
        return descriptionText;
    }

    public BodyText getMessageText() {
        return messageText;
    }

    public MyButton getRenewButton() {
        return renewButton;
    }
}
