/*
 * Holds the views of a contact form screen, found once in the activity when the holder is built,
 * and returns them through plain getters. The activity's content view must be set before
 * construction, because Activity.findViewById searches that hierarchy and yields null when it is
 * missing.
 */
package controllers.marham.marhammed.viewholders2;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class ContactFormHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private BodyEditText nameField;
    private BodyEditText emailField;
    private BodyEditText phoneField;
    private BodyEditText infoField;
    private MyButton okButton;

    /**
     * No listener or text is set here; the form's behaviour lives with whoever reads the fields
     * through the getters.
     */
    public ContactFormHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        nameField = activity.findViewById(R.id.name);
        emailField = activity.findViewById(R.id.email);
        phoneField = activity.findViewById(R.id.phone);
        infoField = activity.findViewById(R.id.info);
        okButton = activity.findViewById(R.id.okbtn);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getInfoField() {
        return infoField;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getEmailField() {
        return emailField;
    }

    /**
     * Returns nameField; the getter's name differs from the field's, so search for both names when
     * renaming.
     */
    public BodyEditText getNameInput() {
        return nameField;
    }

    public BodyEditText getPhoneField() {
        return phoneField;
    }

    public MyButton getOkButton() {
        return okButton;
    }
}
