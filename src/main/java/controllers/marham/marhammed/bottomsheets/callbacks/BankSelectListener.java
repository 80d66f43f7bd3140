/*
 * Single callback that returns the bank picked in a sheet to its host.
 */
package controllers.marham.marhammed.bottomsheets.callbacks;

import controllers.marham.marhammed.model.BankModel;

public interface BankSelectListener
{
    void onBankSelected(BankModel selectedBank);
}
