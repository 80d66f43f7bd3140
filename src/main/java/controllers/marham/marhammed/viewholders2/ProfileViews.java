/*
 * Caches the views of a profile screen from an activity. They include texts for name, name
 * initial, email, date of birth, gender and marital status, plus add actions and RecyclerViews for
 * symptoms and diseases with their no_symptoms_text and no_diseases_text views. There are also
 * wellness goal views, three line layouts and a loader. All are found once in the constructor and
 * returned unchanged by getters, so the activity's layout must already include these ids, and a
 * missing id gives a null getter. getAddSymptomsText sits beside getAddDiseasesButton and
 * getAddGoalsButton, and all three return a TextView.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;

public class ProfileViews extends BaseViews {

    private ImageView editProfileButton;
    private TextView nameInitialText;
    private TextView nameText;
    private TextView emailText;
    private TextView dobText;
    private TextView genderText;
    private TextView maritalStatusText;
    private TextView addSymptomsText;
    private RecyclerView symptomsRecyclerView;
    /**
     * Typed as TextView although named as a button, so any click handling has to be set on this
     * TextView.
     */
    private TextView addDiseasesButton;
    private RecyclerView diseasesRecyclerView;
    private TextView addGoalsButton;
    private TextView wellnessGoalText;
    private TextView noSymptomsText;
    private TextView noDiseasesText;
    /**
     * firstLine, secondLine and thirdLine map to ids line_1, line_2 and line_3, in that order.
     */
    private LinearLayout firstLine;
    private LinearLayout secondLine;
    private LinearLayout thirdLine;
    /**
     * Held as a plain View, so without a cast only View methods such as setVisibility can be
     * called on it.
     */
    private View loaderView;

    public ProfileViews(BaseActivity activity) {
        super(activity);
        // Lookup order does not matter, because each call is independent and none reads another
        // field.
        loaderView = activity.findViewById(R.id.personal_info_loader);
        editProfileButton = activity.findViewById(R.id.edit_profile_button);
        nameInitialText = activity.findViewById(R.id.name_initial_text);
        nameText = activity.findViewById(R.id.name_text);
        emailText = activity.findViewById(R.id.user_email_text);
        dobText = activity.findViewById(R.id.user_dob_text);
        genderText = activity.findViewById(R.id.user_gender_text);
        maritalStatusText = activity.findViewById(R.id.user_marital_status_text);
        addSymptomsText = activity.findViewById(R.id.add_symptoms_text);
        symptomsRecyclerView = activity.findViewById(R.id.symptoms_rv);
        addDiseasesButton = activity.findViewById(R.id.add_diseases_button);
        diseasesRecyclerView = activity.findViewById(R.id.diseases_rv);
        addGoalsButton = activity.findViewById(R.id.add_goals_button);
        wellnessGoalText = activity.findViewById(R.id.wellness_goal_text);
        noSymptomsText = activity.findViewById(R.id.no_symptoms_text);
        noDiseasesText = activity.findViewById(R.id.no_diseases_text);
        firstLine = activity.findViewById(R.id.line_1);
        secondLine = activity.findViewById(R.id.line_2);
        thirdLine = activity.findViewById(R.id.line_3);
    }

    public TextView getAddDiseasesButton() {
        return addDiseasesButton;
    }

    public TextView getAddSymptomsText() {
        return addSymptomsText;
    }

    public TextView getAddGoalsButton() {
        return addGoalsButton;
    }

    public RecyclerView getDiseasesRecyclerView() {
        return diseasesRecyclerView;
    }

    public TextView getDobText() {
        return dobText;
    }

    public ImageView getEditProfileButton() {
        return editProfileButton;
    }

    public TextView getEmailText() {
        return emailText;
    }

    public TextView getGenderText() {
        return genderText;
    }

    public LinearLayout getFirstLine() {
        return firstLine;
    }

    public LinearLayout getSecondLine() {
        return secondLine;
    }

    public LinearLayout getThirdLine() {
        return thirdLine;
    }

    public TextView getMaritalStatusText() {
        return maritalStatusText;
    }

    public TextView getNameInitialText() {
        return nameInitialText;
    }

    public TextView getNameText() {
        return nameText;
    }

    public TextView getNoDiseasesText() {
        return noDiseasesText;
    }

    public TextView getNoSymptomsText() {
        return noSymptomsText;
    }

    public View getLoaderView() {
        return loaderView;
    }

    public RecyclerView getSymptomsRecyclerView() {
        return symptomsRecyclerView;
    }

    public TextView getWellnessGoalText() {
        return wellnessGoalText;
    }
}
