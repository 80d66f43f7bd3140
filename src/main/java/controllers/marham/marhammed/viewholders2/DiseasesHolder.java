/*
 * Collects the views of a disease-entry screen: a header with a back button and completion
 * progress, a text field for typing diseases, a list of the chosen ones, an empty-state text and a
 * continue button. The constructor resolves all of them from the activity once, and the getters
 * hand them out unchanged. Text, listeners, adapters and visibility are left to the screen code.
 * No two views are linked here, so the caller must keep the empty-state text and the list
 * consistent.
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

public class DiseasesHolder extends BaseViews {

    private MyImageView backButton;
    private BodyText headingText;
    private ProgressBar completionProgressBar;
    private TextView creditOnCompletionText;
    private TextView progressPercentageText;
    private TextView buttonText;
    private EditText diseasesEditText;
    /**
     * selectedDiseasesList is only looked up here. A RecyclerView shows no rows until the caller
     * gives it both a LayoutManager and an adapter.
     */
    private RecyclerView selectedDiseasesList;
    private MyButton continueButton;
    private TextView noDiseasesText;
    /**
     * R.id.progress_bar is the header container. The bar itself is R.id.simpleProgressBar, held in
     * completionProgressBar.
     */
    private View progressBarLayout;
    private ConstraintLayout continueButtonContainer;

    /**
     * The lookups run once against the activity's current content. If a view's class does not
     * match its field's type, ClassCastException is thrown at that assignment.
     */
    public DiseasesHolder(BaseActivity fragment) {
        super(fragment);

        backButton = fragment.findViewById(R.id.backBtn);
        headingText = fragment.findViewById(R.id.heading_textview);
        completionProgressBar = fragment.findViewById(R.id.simpleProgressBar);
        creditOnCompletionText = fragment.findViewById(R.id.get_credit_on_completion);
        progressPercentageText = fragment.findViewById(R.id.progress_percentage);
        buttonText = fragment.findViewById(R.id.button_text);
        diseasesEditText = fragment.findViewById(R.id.enter_diseases_edit_text);
        selectedDiseasesList  = fragment.findViewById(R.id.selected_diseases_rv);
        continueButton = fragment.findViewById(R.id.continue_diseases_button);
        noDiseasesText = fragment.findViewById(R.id.no_diseases);
        progressBarLayout = fragment.findViewById(R.id.progress_bar);
        continueButtonContainer = fragment.findViewById(R.id.cl_continue_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public EditText getDiseasesEditText() {
        return diseasesEditText;
    }

    public ConstraintLayout getContinueButtonContainer() {
        return continueButtonContainer;
    }

    public TextView getCreditOnCompletionText() {
        return creditOnCompletionText;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public TextView getNoDiseasesText() {
        return noDiseasesText;
    }

    public View getProgressBarLayout() {
        return progressBarLayout;
    }

    public TextView getProgressPercentageText() {
        return progressPercentageText;
    }

    public RecyclerView getSelectedDiseasesList() {
        return selectedDiseasesList;
    }

    /**
     * Returns the R.id.simpleProgressBar view stored in completionProgressBar.
     */
    public ProgressBar getCompletionProgressBar() {
        return completionProgressBar;
    }

    public TextView getButtonText() {
        return buttonText;
    }

}
