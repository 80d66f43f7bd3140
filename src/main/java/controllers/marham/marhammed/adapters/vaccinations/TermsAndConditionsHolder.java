/*
 * Finds the terms-and-conditions screen's controls in an activity rather than in a list row: the
 * play button, the agreement text, the acceptance checkbox and the lets-check button. Each control
 * is returned by its own getter.
 */
package controllers.marham.marhammed.adapters.vaccinations;

import android.widget.CheckBox;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class TermsAndConditionsHolder extends BaseViews {

    private MyButton playButton;
    private BodyText agreeTermsTextView;
    private CheckBox termsCheckbox;
    private MyButton letsCheckButton;

    /**
     * The activity must already have its content view set. Activity.findViewById searches the
     * window's view hierarchy and returns null for any id not present there. Building this before
     * setContentView therefore leaves every field null.
     */
    public TermsAndConditionsHolder(BaseActivity baseActivity) {
        super(baseActivity);
        playButton = baseActivity.findViewById(R.id.play_button);
        agreeTermsTextView = baseActivity.findViewById(R.id.agree_with_terms_text_view);
        termsCheckbox = baseActivity.findViewById(R.id.terms_and_conditions_checkbox);
        letsCheckButton = baseActivity.findViewById(R.id.lets_check_button);
    }

    public MyButton getLetsCheckButton() {
        return letsCheckButton;
    }

    public MyButton getPlayButton() {
        return playButton;
    }

    public BodyText getAgreeTermsTextView() {
        return agreeTermsTextView;
    }

    public CheckBox getTermsCheckbox() {
        return termsCheckbox;
    }
}
