/*
 * Report contract: read the comment and the phone number, and show a phone number error.
 */
package controllers.marham.marhammed.contracts;

public interface ReportDoctorView extends BaseView {
    String getReportComment();
    void showPhoneNumberError();
    String getPhoneNumber();
}
