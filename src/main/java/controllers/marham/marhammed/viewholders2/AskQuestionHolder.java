/*
 * Looks up the views of a question-posting screen from the activity once, when the holder is
 * built, and hands them out through getters. The screen's controller uses those getters to read
 * input and attach behaviour without repeating lookups. The holder keeps no state beyond these
 * references and wires no listeners itself, so all behaviour comes from whoever calls the getters.
 * Several getters have names that differ from the field they return, so check which field a getter
 * returns before using it.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class AskQuestionHolder extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private RelativeLayout parentLayout;
    private MyImageView attachmentImageView;
    private BodyEditText whomAskForEditText;
    private TextInputLayout whomAskForInputLayout;
    private BodyEditText locationEditText;
    private BodyEditText problemTitleEditText;
    private BodyEditText describeProblemEditText;
    private CheckBox agreeTermsCheckBox;
    private MyButton postQuestionButton;
    private BodyText agreeTermsTextView;
    private RecyclerView doctorPhotosRecyclerView;

    /**
     * Every lookup goes through the activity, so it searches the whole layout the activity
     * currently shows. An id missing from that layout leaves its field null. Build the holder
     * after the layout is set, or the getters return nulls.
     */
    public AskQuestionHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        parentLayout=activity.findViewById(R.id.parent_layout);
        attachmentImageView = activity.findViewById(R.id.ask_question_activity_attachment_imageview);
        whomAskForEditText = activity.findViewById(R.id.ask_question_activity_whom_ask_for_edittext);
        whomAskForInputLayout = activity.findViewById(R.id.ask_question_activity_whom_ask_for_input_layout);
        locationEditText = activity.findViewById(R.id.ask_question_activity_location_edittext);
        problemTitleEditText = activity.findViewById(R.id.ask_question_activity_problem_title_edittext);
        // The description field is found by an id with a different prefix from its neighbours. It
        // still resolves as long as the shown layout contains that id.
        describeProblemEditText = activity.findViewById(R.id.basic_info_frag_describe_problem_edittext);
        agreeTermsCheckBox = activity.findViewById(R.id.ask_question_activity_agree_with_terms_checkbox);
        postQuestionButton = activity.findViewById(R.id.ask_question_activity_post_question_button);
        agreeTermsTextView = activity.findViewById(R.id.ask_question_activity_agree_with_terms_textview);
        doctorPhotosRecyclerView=activity.findViewById(R.id.about_doctor_fragment_doctor_photos_fragment);
    }

    public TextInputLayout getWhomAskForInputLayout(){
        return whomAskForInputLayout;
    }

    public BodyEditText getWhomAskForEditText() {
        return whomAskForEditText;
    }
    public MyImageView getAttachmentImageView() {
        return attachmentImageView;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getDescriptionEditText() {
        return describeProblemEditText;
    }

    public BodyText getTitleTextView() {
        return headingText;
    }

    /**
     * Returns the list found by the doctor-photos id.
     */
    public RecyclerView getImagesRecyclerView() {
        return doctorPhotosRecyclerView;
    }

    /**
     * Returns the field found by the location id, not a separate caption view.
     */
    public BodyEditText getCaptionEditText() {
        return locationEditText;
    }

    public RelativeLayout getRootLayout() {
        return parentLayout;
    }

    public MyButton getPostQuestionButton() {
        return postQuestionButton;
    }

    public CheckBox getTermsCheckBox() {
        return agreeTermsCheckBox;
    }

    public BodyText getAgreeWithTermsTextView() {
        return agreeTermsTextView;
    }

    /**
     * Returns the field found by the problem-title id.
     */
    public BodyEditText getQuestionEditText() {
        return problemTitleEditText;
    }

}
