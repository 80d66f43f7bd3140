/*
 * Binds a feedback form inside a given View rather than an activity: ten reason checkboxes, a
 * free-text field, a heading text and a send button. The constructor passes the view to BaseViews
 * and then calls bindViews, which fills each field from that same view. The getters then hand the
 * widgets to the calling code.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.CheckBox;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class FeedbackReasonsViews extends BaseViews {

    /**
     * Ten independent checkboxes; nothing in this class links them, so any number of them can be
     * checked at once.
     */
    private CheckBox notDoctorCheckbox, changeDoctorCheckbox, personalReasonsCheckbox,
            addressIssueCheckbox, lackOfTimeCheckbox, lateResponseCheckbox, doctorApproachCheckbox,
            outOfCityCheckbox, doctorTooFarCheckbox, otherCheckbox;
    private BodyEditText feedbackField;
    private MyButton sendButton;
    private BodyText tellUsWhyText;

    /**
     * Works on any inflated View, and findViewById on a View searches only that view and its
     * descendants, so the form's ids must sit inside the view that is passed in.
     */
    public FeedbackReasonsViews(View view) {
        super(view);
        bindViews(view);
    }

    /**
     * The order of the lookups does not matter because each id is looked up on its own; an id
     * missing from the view leaves only its own field null while the others still bind.
     */
    private void  bindViews(View view) {
        tellUsWhyText = view.findViewById(R.id.tell_us_why_text_view);
        notDoctorCheckbox = view.findViewById(R.id.i_dont_need_doctor_checkbox);
        changeDoctorCheckbox = view.findViewById(R.id.i_want_to_change_doctor);
        personalReasonsCheckbox = view.findViewById(R.id.due_to_sone_personal_reasons);
        otherCheckbox = view.findViewById(R.id.other_checkbox);
        feedbackField = view.findViewById(R.id.feedback_field);
        sendButton = view.findViewById(R.id.send_feedback_button);
        doctorTooFarCheckbox = view.findViewById(R.id.doctor_too_far);
        lateResponseCheckbox = view.findViewById(R.id.late_response);
        doctorApproachCheckbox = view.findViewById(R.id.doctor_approach_to_me);
        outOfCityCheckbox = view.findViewById(R.id.out_of_city);
        lackOfTimeCheckbox = view.findViewById(R.id.lack_of_time);
        addressIssueCheckbox = view.findViewById(R.id.address_issue);
    }

    public CheckBox getAddressIssueCheckbox() {
        return addressIssueCheckbox;
    }

    public CheckBox getDoctorApproachCheckbox() {
        return doctorApproachCheckbox;
    }

    public CheckBox getDoctorTooFarCheckbox() {
        return doctorTooFarCheckbox;
    }

    public CheckBox getPersonalReasonsCheckbox() {
        return personalReasonsCheckbox;
    }

    public BodyEditText getFeedbackField() {
        return feedbackField;
    }

    public CheckBox getLackOfTimeCheckbox() {
        return lackOfTimeCheckbox;
    }

    public CheckBox getLateResponseCheckbox() {
        return lateResponseCheckbox;
    }

    public CheckBox getOtherCheckbox() {
        return otherCheckbox;
    }

    public CheckBox getOutOfCityCheckbox() {
        return outOfCityCheckbox;
    }

    public MyButton getSendButton() {
        return sendButton;
    }

    public BodyText getTellUsWhyText() {
        return tellUsWhyText;
    }

    public CheckBox getNotDoctorCheckbox() {
        return notDoctorCheckbox;
    }
    public CheckBox getChangeDoctorCheckbox() {
        return changeDoctorCheckbox;
    }
}
