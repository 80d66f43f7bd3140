/*
 * Holds the five views of a lab request screen, namely a text view, helpline and WhatsApp action
 * containers, a back button and the root layout, looked up once from the activity in the
 * constructor. Callers attach behaviour through the getters; nothing in this class sets listeners
 * or text.
 */
package controllers.marham.marhammed.viewholders2;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class LabRequestScreen extends BaseViews {
    private BodyText labRequestTextView;
    /**
     * Both actions are ConstraintLayout containers rather than buttons, so click handling goes on
     * the container itself.
     */
    private ConstraintLayout callHelplineButton;
    private ConstraintLayout messageOnWhatsappButton;
    private MyImageView backButton;
    private ConstraintLayout parentLayout;


    public LabRequestScreen(BaseActivity act) {
        super(act);
        labRequestTextView= act.findViewById(R.id.lab_request_text_view);
        messageOnWhatsappButton= act.findViewById(R.id.message_on_whatsapp_buton);
        callHelplineButton= act.findViewById(R.id.call_helpline_button);
        backButton= act.findViewById(R.id.backBtn);
        parentLayout= act.findViewById(R.id.parent_layout);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCallHelplineButton() {
        return callHelplineButton;
    }

    public BodyText getLabRequestTextView() {
        return labRequestTextView;
    }

    public ConstraintLayout getMessageOnWhatsappButton() {
        return messageOnWhatsappButton;
    }

    /**
     * Returns the parent_layout container, for work that targets the whole screen rather than one
     * control.
     */
    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }
}
