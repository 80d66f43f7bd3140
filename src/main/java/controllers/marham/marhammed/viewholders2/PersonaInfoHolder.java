/*
 * Holds the views of a personal-details form: a progress header, inputs for name, gender, marital
 * status, date of birth and email, a data-policy button and a continue button. The constructor
 * resolves all 21 views from the activity in one pass, and each view has a getter that returns it
 * unchanged. Reading, checking and saving what the user enters happens outside this class.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PersonaInfoHolder extends BaseViews {

    private BodyText headingText;
    private TextView buttonText;
    /**
     * progressLayout uses R.id.progress_layout and the plain View type. The other form holders
     * here keep their header under R.id.progress_bar.
     */
    private View progressLayout;
    private TextView progressPercentageText;
    private ProgressBar simpleProgressBar;
    private LinearLayout nameLayout;
    private TextView nameText;
    private EditText nameEditText;
    private TextView genderText;
    /**
     * The gender and marital-status choices are separate TextViews with no group and no checked
     * state, so the caller must track which one is chosen.
     */
    private TextView maleText;
    private TextView femaleText;
    private TextView msText;
    private TextView marriedText;
    private TextView unmarriedText;
    private TextView dobText;
    /**
     * dobEditText is a plain EditText, so nothing here limits it to a date format. Any parsing
     * happens wherever its text is read.
     */
    private EditText dobEditText;
    private TextView emailText;
    private MyImageView backButton;
    private MyButton continueButton;
    /**
     * dataPolicyButton is a platform Button and continueButton is a MyButton, so code that needs
     * MyButton methods can use only the latter.
     */
    private Button dataPolicyButton;
    private EditText emailEditText;

    /**
     * Each lookup's result is cast to its field's type at the assignment, so an id that names a
     * view of another class throws ClassCastException while the holder is built.
     */
    public PersonaInfoHolder(BaseActivity fragment) {
        super(fragment);
        headingText = fragment.findViewById(R.id.heading_textview);
        buttonText = fragment.findViewById(R.id.button_text);
        progressLayout = fragment.findViewById(R.id.progress_layout);
        progressPercentageText = fragment.findViewById(R.id.progress_percentage);
        simpleProgressBar = fragment.findViewById(R.id.simpleProgressBar);
        nameLayout = fragment.findViewById(R.id.name_layout);
        nameText = fragment.findViewById(R.id.name_text);
        nameEditText = fragment.findViewById(R.id.enter_name_edit_text);
        genderText = fragment.findViewById(R.id.gender_text);
        maleText = fragment.findViewById(R.id.male_text);
        femaleText = fragment.findViewById(R.id.female_text);
        msText = fragment.findViewById(R.id.ms_text);
        marriedText = fragment.findViewById(R.id.married_text);
        unmarriedText = fragment.findViewById(R.id.unmarried_text);
        dobText = fragment.findViewById(R.id.dob_text);
        dobEditText = fragment.findViewById(R.id.enter_dob_edit_text);
        emailText = fragment.findViewById(R.id.email_text);
        backButton = fragment.findViewById(R.id.backBtn);
        dataPolicyButton = fragment.findViewById(R.id.data_policy_button);
        emailEditText = fragment.findViewById(R.id.enter_email_edit_text);
        continueButton = fragment.findViewById(R.id.continue_persona_info_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public Button getDataPolicyButton() {
        return dataPolicyButton;
    }

    public TextView getDobText() {
        return dobText;
    }

    public TextView getEmailText() {
        return emailText;
    }

    public EditText getDobEditText() {
        return dobEditText;
    }

    public EditText getEmailEditText() {
        return emailEditText;
    }

    public EditText getNameEditText() {
        return nameEditText;
    }

    public TextView getFemaleText() {
        return femaleText;
    }

    public TextView getGenderText() {
        return genderText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public TextView getMaleText() {
        return maleText;
    }

    public TextView getMarriedText() {
        return marriedText;
    }

    /**
     * Returns msText, the view found under R.id.ms_text.
     */
    public TextView getMaritalStatusText() {
        return msText;
    }

    public LinearLayout getNameLayout() {
        return nameLayout;
    }

    public TextView getNameText() {
        return nameText;
    }

    public View getProgressLayout() {
        return progressLayout;
    }

    public TextView getProgressPercentageText() {
        return progressPercentageText;
    }

    /**
     * Returns the R.id.simpleProgressBar view, which is stored in simpleProgressBar.
     */
    public ProgressBar getSimpleProgressBar() {
        return simpleProgressBar;
    }

    public TextView getButtonText() {
        return buttonText;
    }

    public TextView getUnmarriedText() {
        return unmarriedText;
    }

}
