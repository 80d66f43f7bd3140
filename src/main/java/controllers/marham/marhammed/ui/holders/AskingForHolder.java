/*
 * Looks up the controls of the asking-for layout once from a given root view and exposes them
 * through getters. AskingForFragment creates it in initViews from the view it inflates, then uses
 * these references for listeners, visibility, label text and reading the age. findViewById returns
 * null for any id missing from the layout, so every id here must exist in the layout passed in.
 */
package controllers.marham.marhammed.ui.holders;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;

public class AskingForHolder {
    /**
     * Its checked id is what the fragment passes to the presenter's validation.
     */
    private RadioGroup whomAskingRadioGroup;

    private RadioGroup genderRadioGroup;

    private BodyEditText ageEditText;

    private MyButton cancelButton;
    private MyButton doneButton;

    /**
     * The label shown over the spinner; the fragment swaps it between a placeholder and the chosen
     * relation.
     */
    private BodyText spinnerText;
    private RelativeLayout spinnerContainer;
    /**
     * Kept behind spinnerContainer; the fragment opens it with performClick and resets it to
     * position 0 after each pick.
     */
    private Spinner spinner;

    public AskingForHolder(View view){
        whomAskingRadioGroup = view.findViewById(R.id.whom_asking_for_radio_group);
        genderRadioGroup = view.findViewById(R.id.gender_radio_group);

        ageEditText = view.findViewById(R.id.age_edittext);


        cancelButton = view.findViewById(R.id.cancel_button);
        doneButton = view.findViewById(R.id.done_button);

        spinnerContainer = view.findViewById(R.id.spinner_container);
        spinnerText = view.findViewById(R.id.spinner_text);
        spinner = view.findViewById(R.id.spinner);
    }

    public BodyEditText getAgeEditText() {
        return ageEditText;
    }

    public RadioGroup getWhomAskingRadioGroup() {
        return whomAskingRadioGroup;
    }

    public MyButton getCancelButton() {
        return cancelButton;
    }

    public MyButton getDoneButton() {
        return doneButton;
    }

    public RadioGroup getGenderRadioGroup() {
        return genderRadioGroup;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public BodyText getSpinnerText() {
        return spinnerText;
    }

    public RelativeLayout getSpinnerContainer() {
        return spinnerContainer;
    }
}
