/*
 * Pairs a bank name with an English object that carries that bank's lists. toString embeds the
 * English object's own toString, so its nested lists appear inside this output.
 */
package controllers.marham.marhammed.model.payments;

import androidx.annotation.Keep;

@Keep
public class KuickPayPaymentsPoint {
    private String bank_name;

    public String getBank_name() {
        return bank_name;
    }

    public English getEnglish() {
        return english;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setEnglish(English english) {
        this.english = english;
    }

    private English english;


    @Override
    public String toString() {
        return "ClassPojo [bank_name = " + bank_name + ", english = " + english + "]";
    }
}
