/*
 * Holds one bank's name, code and id as strings, each with a getter and setter.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class BankModel {
    private String bank_name;

    private String bank_code;

    private String id;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only bank_name appears in the text, so two banks with the same name print identically.
     */
    @Override
    public String toString() {
        return "ClassPojo [bank_name = " + bank_name + "]";
    }
}
