/*
 * Saved payout details for a wallet: a payment method code and name, a phone number, a consent
 * flag and bank account fields. Every field is public, so callers can read or write it directly as
 * well as through the getters.
 */
package controllers.marham.marhammed.apiClient.apiResponse.wallet;

import androidx.annotation.Keep;

@Keep
public class WalletSavedInfoDetail {


    /**
     * If never assigned, id stays 0 and bank_info_consent stays false, while all the string fields
     * stay null.
     */
    public int id;
    public String name;
    public String payment_method_code;
    public String payment_method_name;
    public String phone_number;

    /**
     * isBank_info_consent returns this flag as stored; nothing in the class ties it to whether the
     * bank fields below are filled.
     */
    public boolean bank_info_consent;
    public String bank_name;
    public String bank_account_title;
    public String bank_account_no;
    public String cnic;

    public String getBank_account_no() {
        return bank_account_no;
    }

    public String getBank_account_title() {
        return bank_account_title;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getCnic() {
        return cnic;
    }


    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPayment_method_code() {
        return payment_method_code;
    }

    public String getPayment_method_name() {
        return payment_method_name;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public boolean isBank_info_consent() {
        return bank_info_consent;
    }
}
