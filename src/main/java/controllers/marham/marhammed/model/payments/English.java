/*
 * Holds three lists of strings under one object. atm_banking can be read but not set from outside
 * the class; the internet and mobile lists can be both read and set. toString prints only the
 * mobile and internet lists.
 */
package controllers.marham.marhammed.model.payments;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class English {
    /**
     * Stays null until assigned, and getAtm_banking returns this same list reference, so a caller
     * that edits the list edits this object's state.
     */
    private List<String> atm_banking;

    public List<String> getAtm_banking() {
        return atm_banking;
    }

    public void setInternet_banking(List<String> internet_banking) {
        this.internet_banking = internet_banking;
    }

    public void setMobile_banking(List<String> mobile_banking) {
        this.mobile_banking = mobile_banking;
    }

    private List<String> internet_banking;

    public List<String> getInternet_banking() {
        return internet_banking;
    }

    private List<String> mobile_banking;

    public List<String> getMobile_banking() {
        return mobile_banking;
    }

    @Override
    public String toString() {
        return "ClassPojo [mobile_banking = " + mobile_banking + ", internet_banking = " + internet_banking + "]";
    }
}
