/*
 * Wraps a list of BankModel entries. banks has no setter, so it stays null unless filled
 * reflectively.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BankNameData {
    private List<BankModel> banks;

    public List<BankModel> getBanks() {
        return banks;
    }

    @Override
    public String toString() {
        return "ClassPojo [banks = " + banks + "]";
    }
}
