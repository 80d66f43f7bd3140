/*
 * Pairs a card bin with a bank name and a discount, all kept as strings, and can go through Java
 * serialization. No value is parsed or checked here.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class BinLockingDiscounts implements Serializable {
    private String bin;

    private String bank_name;

    private String discount;

    public String getBin() {
        return bin;
    }

    public void setBin(String bin) {
        this.bin = bin;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * The summary includes all three fields in declaration order.
     */
    @Override
    public String toString() {
        return "ClassPojo [bin = " + bin + ", bank_name = " + bank_name + ", discount = " + discount + "]";
    }
}
