/*
 * Gathers the views of a BMI result screen from an activity's current layout so other code can
 * fill and wire them through getters. The constructor does every lookup once, and each getter
 * returns the stored reference without a new lookup. Because the lookups go through the activity,
 * its content view must already be set when this object is built, or each field ends up null.
 */
package controllers.marham.marhammed.booking;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class BmiResultScreen extends BaseViews {

    private MyImageView backButton;

    private MyImageView bmiImage;

    private BodyText bmiDescription;

    private BodyText bmiValue;

    private BodyText guidelineHeading;

    private BodyText heading;

    private BodyText patientName;

    private ConstraintLayout shareButtonContainer;

    private CardView startQuizButtonContainer;

    /**
     * Each findViewById result is cast to the field's declared type on assignment. An id that
     * resolves to a different view class throws ClassCastException here, while an id missing from
     * the layout just leaves the field null.
     */
    public BmiResultScreen(BaseActivity activity) {
        super(activity);

        backButton = activity.findViewById(R.id.backBtn);
        heading = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        patientName = activity.findViewById(R.id.patient_name_text_view);
        bmiValue = activity.findViewById(R.id.bmi_value_text_view);
        bmiImage = activity.findViewById(R.id.bmi_value_image_view);
        bmiDescription = activity.findViewById(R.id.bmi_value_description_text_view);
        guidelineHeading = activity.findViewById(R.id.guideline_heading_text_view);
        startQuizButtonContainer = activity.findViewById(R.id.start_quiz_button_container);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyText getBmiDescription() {
        return bmiDescription;
    }

    public MyImageView getBmiImage() {
        return bmiImage;
    }

    public BodyText getBmiValue() {
        return bmiValue;
    }

    public BodyText getGuidelineHeading() {
        return guidelineHeading;
    }

    public BodyText getHeading() {
        return heading;
    }

    public BodyText getPatientName() {
        return patientName;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public CardView getStartQuizButtonContainer() {
        return startQuizButtonContainer;
    }

}
