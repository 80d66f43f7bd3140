/*
 * Looks up the name screen's progress container, confirm button, name field and terms text from
 * the activity once, then hands them out through getters.
 */
package controllers.marham.marhammed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class UserNameViews extends BaseViews {
    private View progressBarContainer;
    private MyButton confirmButton;
    private EditText nameEditText;
    private TextView termsText;

    /**
     * Build this only after the activity's layout is set; otherwise every lookup returns null.
     */
    public UserNameViews(BaseActivity activity) {
        super(activity);
        // Each id must belong to the activity's current layout, or the matching getter returns
        // null.
        progressBarContainer = activity.findViewById(R.id.central_progress_bar_container);
        confirmButton = activity.findViewById(R.id.confirm_name_button);
        termsText = activity.findViewById(R.id.terms_of_service_text);
        nameEditText = activity.findViewById(R.id.enter_name_edit_text);
    }

    public View getProgressBarContainer() {
        return progressBarContainer;
    }

    public MyButton getConfirmButton() {
        return confirmButton;
    }

    public EditText getNameEditText() {
        return nameEditText;
    }

    public TextView getTermsText() {
        return termsText;
    }
}
