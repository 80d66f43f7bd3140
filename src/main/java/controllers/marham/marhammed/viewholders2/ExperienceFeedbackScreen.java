/*
 * Binds a back button, two experience choice cards, a yes/no radio pair and three text views from
 * the activity once at construction, and exposes each through a getter. bindViews runs right after
 * the BaseViews constructor, so every field is assigned before any getter can be reached. Whether
 * the two RadioButtons exclude each other depends on the layout, not on this class.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RadioButton;

import androidx.cardview.widget.CardView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class ExperienceFeedbackScreen extends BaseViews {
    private MyImageView backButton;
    /**
     * The two experience choices are CardView containers, so callers set click listeners on the
     * cards themselves rather than on a button widget.
     */
    private CardView badExperienceButton,goodExperienceButton;
    private RadioButton noRadioButton,yesRadioButton;
    private BodyText experienceTopTextView,mattersToUsTextView,wereYouAbleTextView;

    public ExperienceFeedbackScreen(BaseActivity act) {
        super(act);
        bindViews(act);
    }

    /**
     * Private and called only from the constructor; each lookup resolves against the activity
     * passed in, and an id that is not found leaves its field null.
     */
    private void bindViews(BaseActivity act) {
        backButton= act.findViewById(R.id.backBtn);
        mattersToUsTextView= act.findViewById(R.id.matters_to_us_text_view);
        noRadioButton= act.findViewById(R.id.no_radio_button);
        yesRadioButton= act.findViewById(R.id.yes_radio_button);
        wereYouAbleTextView= act.findViewById(R.id.were_you_able_text_view);
        experienceTopTextView= act.findViewById(R.id.experience_top_text_view);
        goodExperienceButton = act.findViewById(R.id.good_experience_button);
        badExperienceButton = act.findViewById(R.id.bad_experience_button);

    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public CardView getBadExperienceButton() {
        return badExperienceButton;
    }

    public BodyText getExperienceTopTextView() {
        return experienceTopTextView;
    }

    public CardView getGoodExperienceButton() {
        return goodExperienceButton;
    }

    public BodyText getMattersToUsTextView() {
        return mattersToUsTextView;
    }

    public RadioButton getNoRadioButton() {
        return noRadioButton;
    }

    public BodyText getWereYouAbleTextView() {
        return wereYouAbleTextView;
    }

    public RadioButton getYesRadioButton() {
        return yesRadioButton;
    }
}
