package controllers.marham.marhammed.contracts.profile;

public interface ProfileFormView {
    void showLoading();
    void hideLoading();
    void showName(String name);
    void hideName();
    /**
     * Gender comes as an int, with the selection state in a separate boolean.
     */
    void setSelected(int genderIntVal, boolean selectedVal);

    void setViewsBeforeCallingAPI();
    void onSaveClicked();
    void onCancelClicked();
    String getInput();
    void showPhone(String phone);

    void showEmail(String email);
}
