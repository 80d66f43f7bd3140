package controllers.marham.marhammed.contracts;

public interface HomeView extends BaseView {
    void showInvalidCodeError();
    String getVerificationCode();
    void showCodeSentMessage();
    void openAddPatient();
}
