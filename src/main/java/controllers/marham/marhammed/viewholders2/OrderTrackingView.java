/*
 * Finds the widgets of an order tracking screen once in the activity's layout and exposes them
 * through getters. The activity fills in the order id and status text and handles the back,
 * track-order and helpline taps.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class OrderTrackingView extends BaseViews {

    private MyImageView backButton;

    private BodyText orderIdField;
    /**
     * The helpline control is a ConstraintLayout, not a Button, so a caller attaches its click
     * listener to the whole layout.
     */
    private ConstraintLayout callHelplineButton, parentLayout;
    private BodyText labRequestTextView;
    private MyButton trackYourOrderButton;

    /**
     * No widget is used in this constructor, so a missing id in the activity's layout only shows
     * up when a getter's null is used.
     */
    public OrderTrackingView(BaseActivity context) {
        super(context);
        trackYourOrderButton = context.findViewById(R.id.track_your_order_button);
        backButton = context.findViewById(R.id.backBtn);
        labRequestTextView = context.findViewById(R.id.lab_request_text_view);
        callHelplineButton = context.findViewById(R.id.call_helpline_button);
        parentLayout=context.findViewById(R.id.parent_layout);
        orderIdField=context.findViewById(R.id.order_id_field);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCallHelplineButton() {
        return callHelplineButton;
    }

    /**
     * Returns the view found at lab_request_text_view. The getter's name and the field's name
     * differ.
     */
    public BodyText getStatusText() {
        return labRequestTextView;
    }

    public BodyText getOrderIdText() {
        return orderIdField;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }


    public MyButton getTrackOrderButton() {
        return trackYourOrderButton;
    }
}
