/*
 * Looks up the message text and the cancel and delete buttons of a DeleteConfirmationDialog's
 * content view. The fields are final and set once in the constructor, so the dialog must already
 * have its content set, or each lookup yields null for good.
 */
package controllers.marham.marhammed.ui.holders;

import android.widget.Button;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.ui.dialogs.deletion.DeleteConfirmationDialog;

public class DeleteDialogHolder {

    private final BodyText messageText;

    private final Button cancelButton;
    private final Button deleteButton;


    public DeleteDialogHolder(DeleteConfirmationDialog dialog){
        messageText = dialog.findViewById(R.id.text_dialog_message);
        cancelButton = dialog.findViewById(R.id.button_cancel);
        deleteButton = dialog.findViewById(R.id.button_yes_delete);
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getDeleteButton() {
        return deleteButton;
    }

    public BodyText getMessageText() {
        return messageText;
    }
}
