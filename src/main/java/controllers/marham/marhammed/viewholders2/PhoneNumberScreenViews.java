/*
 * Gathers the views of a phone-number screen from an activity in one pass and exposes them under
 * role names. getContentLayout returns the nested parent view and getRootLayout returns the outer
 * parent view. All lookups run once in the constructor, so the ids must already be in the
 * activity's view tree when this object is built. Any id not present there leaves its field, and
 * so its getter, null; later changes to the layout are not picked up.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PhoneNumberScreenViews extends BaseViews {

    private RelativeLayout progressBarLayout;
    private ConstraintLayout nestedParentView;
    private MyButton callButton;
    private MyImageView backButton;
    private ConstraintLayout parentView;
    private BodyEditText phoneNumberField;
    private MyButton connectButton;
    private BodyText headingText;

    /**
     * backBtn, heading_textview and progress_bar_layout are the same ids that SearchViews and
     * WalletPaymentViews look up.
     */
    public PhoneNumberScreenViews(BaseActivity context) {
        super(context);
        progressBarLayout=context.findViewById(R.id.progress_bar_layout);
        nestedParentView=context.findViewById(R.id.nested_parent_view);
        callButton=context.findViewById(R.id.call_button);
        backButton=context.findViewById(R.id.backBtn);
        parentView=context.findViewById(R.id.parent_view);
        phoneNumberField=context.findViewById(R.id.phone_number_input_field);
        connectButton=context.findViewById(R.id.connect_with_doctor_button);
        headingText=context.findViewById(R.id.heading_textview);
    }



    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getCallButton() {
        return callButton;
    }

    public MyButton getConnectButton() {
        return connectButton;
    }

    public BodyText getHeaderText() {
        return headingText;
    }



    /**
     * Returns nestedParentView (id nested_parent_view), not the outer parentView that
     * getRootLayout returns.
     */
    public ConstraintLayout getContentLayout() {
        return nestedParentView;
    }



    public ConstraintLayout getRootLayout() {
        return parentView;
    }

    public BodyEditText getPhoneEditText() {
        return phoneNumberField;
    }


    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }
}
