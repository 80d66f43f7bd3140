/*
 * Looks up the appointment booking screen's back button, date and time texts, OK button and gender
 * row in the activity once. Callers reuse these references through the getters instead of
 * searching the view tree again.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class AppointmentBookingViews extends BaseViews {

    private MyImageView backButton;
    private BodyText dateText,timeText;
    private MyButton okButton;
    private RelativeLayout genderLayout;

    /**
     * The activity's content view must already be set; otherwise each findViewById here returns
     * null, and so do the getters.
     */
    public AppointmentBookingViews(BaseActivity baseView) {
        super(baseView);

        backButton=baseView.findViewById(R.id.backBtn);
        timeText=baseView.findViewById(R.id.book_appointment_activity_time_textview);
        dateText=baseView.findViewById(R.id.book_appointment_activity_date_textview);
        okButton=baseView.findViewById(R.id.okbtn);
        genderLayout=baseView.findViewById(R.id.book_appointment_activity_gender_relativelayout);
    }

    public BodyText getDateText() {
        return dateText;
    }

    public BodyText getTimeText() {
        return timeText;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RelativeLayout getGenderLayout() {
        return genderLayout;
    }

    public MyButton getOkButton() {
        return okButton;
    }
}
