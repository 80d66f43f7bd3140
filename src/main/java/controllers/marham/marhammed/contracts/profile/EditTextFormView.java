package controllers.marham.marhammed.contracts.profile;

import android.widget.EditText;

public interface EditTextFormView {
    void clearFields();
    void setMaxLength(int length);
    boolean isFieldValid(int index);
    /**
     * These getters return the EditText widgets themselves, so callers can read or change them
     * directly.
     */
    EditText getName();
    EditText getEmailField();
    EditText getPhoneField();
    void setPhoneNumber(String number);
    void setAddress(String address);
    void requestFocus();
    void validate();
    void openNextScreen(String text);
    void setDescription(String description);
}
