/*
 * Holds the views of a symptom-entry screen: a back button, a heading, a completion progress bar
 * with its percentage and credit text, a symptom input field, the list of selected symptoms, a
 * no-symptoms label, and a continue button inside its container. All are resolved once from the
 * activity in the constructor, and the getters hand back the stored references.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class SymptomsSelfDiagnosisViews extends BaseViews {
    private BodyText headingTextView;

    private MyImageView backButton;

    private ProgressBar progressBar;

    /**
     * Four TextView fields share one declaration, but the constructor still binds each of them
     * with its own lookup.
     */
    private TextView creditOnCompletionText, progressPercentageText, buttonText, noSymptomsText;

    private EditText enterSymptomsEditText;

    private MyButton continueSymptomsButton;

    private RecyclerView selectedSymptomsRecyclerView;

    private ConstraintLayout continueButtonContainer;

    /**
     * Typed as plain View and bound to the ID progress_bar, not to the ProgressBar widget. The
     * actual ProgressBar is the progressBar field, bound to simpleProgressBar.
     */
    private View progressBarContainer;

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueSymptomsButton() {
        return continueSymptomsButton;
    }

    public EditText getEnterSymptomsEditText() {
        return enterSymptomsEditText;
    }

    public ConstraintLayout getContinueButtonContainer() {
        return continueButtonContainer;
    }

    public TextView getCreditOnCompletionText() {
        return creditOnCompletionText;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public TextView getNoSymptomsText() {
        return noSymptomsText;
    }

    public View getProgressBarContainer() {
        return progressBarContainer;
    }

    public TextView getProgressPercentageText() {
        return progressPercentageText;
    }

    public RecyclerView getSelectedSymptomsRecyclerView() {
        return selectedSymptomsRecyclerView;
    }

    /**
     * Returns progressBar, the simpleProgressBar widget. getProgressBarContainer returns the
     * separate view bound to progress_bar.
     */
    public ProgressBar getCompletionProgressBar() {
        return progressBar;
    }

    public TextView getButtonText() {
        return buttonText;
    }

    public SymptomsSelfDiagnosisViews(BaseActivity baseActivity) {
        super(baseActivity);

        // backBtn and heading_textview are the same IDs DoctorDetailHolder uses. Each holder looks
        // them up in the activity passed to it, so the two share view objects only when given the
        // same activity.
        backButton = baseActivity.findViewById(R.id.backBtn);

        headingTextView = baseActivity.findViewById(R.id.heading_textview);

        progressBar = baseActivity.findViewById(R.id.simpleProgressBar);

        creditOnCompletionText = baseActivity.findViewById(R.id.get_credit_on_completion);

        progressPercentageText = baseActivity.findViewById(R.id.progress_percentage);

        buttonText = baseActivity.findViewById(R.id.button_text);

        enterSymptomsEditText = baseActivity.findViewById(R.id.enter_symptoms_edit_text);

        selectedSymptomsRecyclerView = baseActivity.findViewById(R.id.selected_symptoms_rv);

        continueSymptomsButton = baseActivity.findViewById(R.id.continue_symptoms_button);

        noSymptomsText = baseActivity.findViewById(R.id.no_symptoms);
        
        progressBarContainer = baseActivity.findViewById(R.id.progress_bar);

        continueButtonContainer = baseActivity.findViewById(R.id.cl_continue_button);
    }
}
