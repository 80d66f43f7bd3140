package controllers.marham.marhammed.contracts.appointment;

import controllers.marham.marhammed.contracts.BaseView;

public interface PhoneNumberView extends BaseView {
    void showPhoneNumberError();
    /**
     * This is the only getter in the interface; implementers return the number as a String.
     */
    String getPhoneNumber();

}
