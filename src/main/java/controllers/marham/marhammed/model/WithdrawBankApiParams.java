/*
 * Bundles the inputs of a bank withdrawal request: user id, amount, bank name, account number,
 * account title and cnic. All are set once in the constructor and read through getters.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class WithdrawBankApiParams {

    /**
     * The fields are package-private rather than private, so classes in this package can still
     * change them after construction.
     */
    String userId;

    String amount;

    String bankName;

    String bankAccountNumber;

    String bankAccountTitle;

    String cnic;

    public WithdrawBankApiParams(String userId, String amount, String bankName, String bankAccountNumber, String bankAccountTitle, String cnic) {
        this.userId = userId;
        this.amount = amount;
        this.bankName = bankName;
        this.bankAccountNumber = bankAccountNumber;
        this.bankAccountTitle = bankAccountTitle;
        this.cnic = cnic;
    }

    public String getAmount() {
        return amount;
    }

    public String getBankAccountNumber() {
        return bankAccountNumber;
    }

    public String getBankAccountTitle() {
        return bankAccountTitle;
    }

    public String getBankName() {
        return bankName;
    }

    public String getCnic() {
        return cnic;
    }

    public String getUserId() {
        return userId;
    }


}
