/*
 * Declares a profile form's contract: raw EditText getters let the caller read name, date of birth
 * and email fields directly, along with gender, marital status, saving progress and
 * profile-completion callbacks.
 */
package controllers.marham.marhammed.contracts.profile;

import android.widget.EditText;

public interface EditTextFormView {
    void showProfileCompletionSheet();
    void setProfileCompletion(int length);
    boolean updateProfileCompletion(int index);
    EditText getName();
    EditText getDobEditText();
    EditText getEmailEditText();
    void setGender(String number);
    void setupLayoutForOpenedVia(String address);
    void hideSavingProgress();
    void showSavingProgress();
    void openNextScreen(String text);
    void setMaritalStatus(String description);
}
