/*
 * Declares a BaseView contract that takes RadioButton instances built by the caller, plus a
 * sheet-header call.
 */
package controllers.marham.marhammed.contracts.reimbursement;

import android.widget.RadioButton;

import controllers.marham.marhammed.contracts.BaseView;

public interface ReimbursementRadioView extends BaseView {
    void addMemberRadioButton(RadioButton selectedRadioButton);
    void showSheetHeader();
}
