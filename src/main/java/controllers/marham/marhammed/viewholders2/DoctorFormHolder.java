/*
 * Gathers the views of a form screen, looking each up once from the activity. The form has text
 * fields for name, email, phone, city, speciality, PMDC and extra info, plus two radio groups and
 * a confirm button. Callers read entries and attach handlers through the getters. The holder
 * registers no listeners and keeps no other state.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RadioGroup;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class DoctorFormHolder extends BaseViews {
    private MyImageView backButton;
    private BodyText headingText;
    private BodyEditText nameField;
    private BodyEditText emailField;
    private BodyEditText phoneField;
    private BodyEditText cityField;
    private BodyEditText specialityField;
    private BodyEditText pmdcField;
    private BodyEditText infoField;
    /**
     * Both radio groups are returned as whole groups. Callers read the chosen option with
     * getCheckedRadioButtonId, which gives -1 when nothing is selected.
     */
    private RadioGroup growPracticeGroup;
    private RadioGroup managePracticeGroup;
    private MyButton okButton;

    /**
     * Lookups search the activity's current layout, so this must run after that layout is set. An
     * id the layout lacks leaves its field null, and the matching getter then returns null.
     */
    public DoctorFormHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        nameField = activity.findViewById(R.id.name);
        emailField = activity.findViewById(R.id.email);
        phoneField = activity.findViewById(R.id.phone);
        cityField = activity.findViewById(R.id.city);
        specialityField = activity.findViewById(R.id.speciality_edit_text);
        pmdcField = activity.findViewById(R.id.pmdc_edit_text);
        infoField = activity.findViewById(R.id.info);
        growPracticeGroup = activity.findViewById(R.id.grow_pratice_radio_group);
        managePracticeGroup = activity.findViewById(R.id.manage_practice_radio_group);
        okButton = activity.findViewById(R.id.okbtn);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getCityField() {
        return cityField;
    }

    public BodyEditText getEmailField() {
        return emailField;
    }

    public RadioGroup getGrowPracticeGroup() {
        return growPracticeGroup;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public BodyEditText getInfoField() {
        return infoField;
    }

    public RadioGroup getManagePracticeGroup() {
        return managePracticeGroup;
    }

    public BodyEditText getNameField() {
        return nameField;
    }

    public BodyEditText getPhoneField() {
        return phoneField;
    }

    public BodyEditText getPmdcField() {
        return pmdcField;
    }

    public BodyEditText getSpecialityField() {
        return specialityField;
    }

    public MyButton getOkButton() {
        return okButton;
    }
}
