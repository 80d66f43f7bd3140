/*
 * Collects the views of a feedback form and exposes them through getters: back button, heading,
 * five question headings each paired with a radio group, a free-text field and a submit button.
 * The activity reads the chosen options and the text through these getters and attaches the submit
 * handler; the holder registers no listeners itself. Every view is found once in the constructor,
 * which needs the activity's content view already set.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RadioGroup;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class FeedbackFormHolder extends BaseViews {



    private MyImageView backButton;
    private BodyText videoQualityHeading;
    private BodyText audioQualityHeading;
    private BodyText doctorShowedHeading;
    private BodyText doctorAttitudeHeading;
    private BodyText recommendationStatusText;
    private BodyText headingText;
    private RadioGroup videoQualityGroup;
    private RadioGroup audioQualityGroup;
    private RadioGroup doctorShowedGroup;
    private RadioGroup doctorAttitudeGroup;
    private RadioGroup recommendationStatusGroup;
    private BodyEditText infoText;
    private MyButton submitButton;

    /**
     * Looks up all fourteen views from the activity by id. A view missing from the layout leaves
     * its field null, and its getter then returns null.
     */
    public FeedbackFormHolder(BaseActivity baseActivity) {
        super(baseActivity);

        backButton = baseActivity.findViewById(R.id.backBtn);
        headingText = baseActivity.findViewById(R.id.heading_textview);
        videoQualityHeading = baseActivity.findViewById(R.id.video_quality_heading_text_view);
        audioQualityHeading = baseActivity.findViewById(R.id.audio_quality_heading_text_view);
        doctorShowedHeading = baseActivity.findViewById(R.id.doctor_showed_heading_text_view);
        doctorAttitudeHeading = baseActivity.findViewById(R.id.doctor_attitude_heading_text_view);
        recommendationStatusText = baseActivity.findViewById(R.id.recommendation_status_text_view);
        videoQualityGroup = baseActivity.findViewById(R.id.video_quality_radio_group);
        audioQualityGroup = baseActivity.findViewById(R.id.audio_quality_radio_group);
        doctorShowedGroup = baseActivity.findViewById(R.id.doctor_showed_up_status_radio_group);
        doctorAttitudeGroup = baseActivity.findViewById(R.id.doctor_attitude_radio_group);
        recommendationStatusGroup = baseActivity.findViewById(R.id.recommendation_status_radio_group);
        infoText = baseActivity.findViewById(R.id.info);
        submitButton =  baseActivity.findViewById(R.id.button_submit_feedback);

    }

    public BodyText getAudioQualityHeading() {
        return audioQualityHeading;
    }

    /**
     * Returns the group itself. The chosen option is read with RadioGroup.getCheckedRadioButtonId,
     * which gives -1 when nothing is selected; the other four groups work the same way.
     */
    public RadioGroup getAudioQualityGroup() {
        return audioQualityGroup;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getInfoText() {
        return infoText;
    }

    public BodyText getDoctorAttitudeHeading() {
        return doctorAttitudeHeading;
    }

    public RadioGroup getDoctorAttitudeGroup() {
        return doctorAttitudeGroup;
    }

    public BodyText getDoctorShowedHeading() {
        return doctorShowedHeading;
    }

    public RadioGroup getDoctorShowedGroup() {
        return doctorShowedGroup;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RadioGroup getRecommendationStatusGroup() {
        return recommendationStatusGroup;
    }

    /**
     * Heading paired with the recommendation radio group. Its getter keeps the Text suffix used by
     * the field, not Heading.
     */
    public BodyText getRecommendationStatusText() {
        return recommendationStatusText;
    }

    /**
     * Submit button. Click handling is attached by the caller, since the holder registers none.
     */
    public MyButton getSubmitButton() {
        return submitButton;
    }


    public BodyText getVideoQualityHeading() {
        return videoQualityHeading;
    }

    public RadioGroup getVideoQualityGroup() {
        return videoQualityGroup;
    }
}
