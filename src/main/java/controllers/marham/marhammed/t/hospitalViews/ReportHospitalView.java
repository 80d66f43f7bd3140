/*
 * BaseView extension for a report form that shows a phone field error and a general message.
 */
package controllers.marham.marhammed.t.hospitalViews;

import controllers.marham.marhammed.contracts.BaseView;

public interface ReportHospitalView extends BaseView {

    void setPhoneError(String text);

    void showMessage(String error);

}
