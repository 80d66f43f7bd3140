/*
 * Code verification contract: read the code, report an invalid code or a sent code, then open
 * add-patient.
 */
package controllers.marham.marhammed.contracts;

public interface NumberVerificationView extends BaseView {
    void showInvalidCodeError();
    String getVerificationCode();
    void showCodeSentMessage();
    void openAddPatient();
}
