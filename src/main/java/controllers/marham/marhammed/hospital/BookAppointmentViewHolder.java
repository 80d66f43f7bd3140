/*
 * Looks up a booking form's views from an activity once, in the constructor, and hands them out
 * through getters. The views are a heading, a back arrow, disease and problem fields, name, email
 * and contact fields, and a submit button. The holder only stores references, so reading input,
 * checking it and handling clicks all happen in the code that calls the getters.
 */
package controllers.marham.marhammed.hospital;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class BookAppointmentViewHolder extends BaseViews {
    private BodyEditText diseaseEditText, problemEditText;
    private BodyEditText nameEditText, emailEditText, contactEditText;
    private BodyText headingText;
    private MyImageView backButton;
    private MyButton bookAppointmentButton;

    /**
     * Each lookup searches the activity's current view hierarchy, so the activity must already
     * have set its content layout. An id that isn't there leaves its field null, and the matching
     * getter then returns null.
     */
    public BookAppointmentViewHolder(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        diseaseEditText = activity.findViewById(R.id.disease_edit_text);
        problemEditText = activity.findViewById(R.id.problem_edit_text);
        nameEditText = activity.findViewById(R.id.name_edittext);
        emailEditText = activity.findViewById(R.id.email_edittext);
        contactEditText = activity.findViewById(R.id.contact_edittext);
        // The generic findViewById result is cast to the field's type, so a view of another class
        // under this id throws ClassCastException here.
        bookAppointmentButton = activity.findViewById(R.id.book_appointment_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public BodyEditText getContactEditText() {
        return contactEditText;
    }

    public BodyEditText getDiseaseEditText() {
        return diseaseEditText;
    }

    public BodyEditText getEmailEditText() {
        return emailEditText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getNameEditText() {
        return nameEditText;
    }

    public BodyEditText getProblemEditText() {
        return problemEditText;
    }
}
