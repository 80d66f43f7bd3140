/*
 * Looks up the heading and two buttons of ConfirmationDialog's content view. Because it calls the
 * dialog's findViewById, it must be created after setContentView, as populateViews does; otherwise
 * each field is null. The dialog sets the texts on these views and registers its clicks on the two
 * buttons.
 */
package controllers.marham.marhammed.ui.holders;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class ConfirmationHolder {
    private BodyText headingText;
    private MyButton cancelButton;
    private MyButton proceedButton;


    public ConfirmationHolder(controllers.marham.marhammed.ui.dialogs.ConfirmationDialog dialog){
        headingText = dialog.findViewById(R.id.heading_text_view);
        cancelButton = dialog.findViewById(R.id.cancel_button);
        proceedButton = dialog.findViewById(R.id.proceed_button);
    }

    public MyButton getCancelButton() {
        return cancelButton;
    }

    public BodyText getHeadingText(){
        return headingText;

    }

    public MyButton getProceedButton() {
        return proceedButton;
    }
}
