/*
 * Binds the views of a name-entry step: back button, heading, a time label, an auto-completing
 * name field and a continue button. They are looked up once at construction and returned through
 * getters.
 */
package controllers.marham.marhammed.consultation;

import android.widget.AutoCompleteTextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class NameEntryScreen extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText, timeText;
    private AutoCompleteTextView nameEditText;
    private MyButton continueButton;


    public NameEntryScreen(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        nameEditText = activity.findViewById(R.id.name_edit_text);
        timeText = activity.findViewById(R.id.time_text_view);
        continueButton = activity.findViewById(R.id.continue_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    /**
     * Returns the heading view; the getter is named after the title, not after the field.
     */
    public BodyText getTitleTextView() {
        return headingText;
    }

    /**
     * Returns the AutoCompleteTextView itself, so callers can attach a suggestions adapter and
     * read the typed name from it.
     */
    public AutoCompleteTextView getPatientNameView() {
        return nameEditText;
    }

    public BodyText getTimeTextView() {
        return timeText;
    }
}
