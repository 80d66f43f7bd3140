/*
 * Holds a wallet's balances as strings: total, opd, referral, promotional and cash, plus a
 * walletVisible flag. Each balance is kept as given. Nothing here adds the parts into
 * total_balance or checks that they agree.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class WalletDetailData implements Serializable {

    /**
     * Has a getter but no setter, so it stays null unless filled without one.
     */
    private String opd_balance;

    private String total_balance;

    /**
     * Visibility flag kept as text, so a check must compare strings.
     */
    private String walletVisible;

    private String referral_balance;

    private String promotional_balance;

    private String cash_balance;

    public String getCash_balance() {
        return cash_balance;
    }

    public void setCash_balance(String cash_balance) {
        this.cash_balance = cash_balance;
    }

    public String getOpd_balance ()
    {
        return opd_balance;
    }

    public String getTotal_balance ()
    {
        return total_balance;
    }

    public void setTotal_balance (String total_balance)
    {
        this.total_balance = total_balance;
    }

    public String getWalletVisible ()
    {
        return walletVisible;
    }

    public void setWalletVisible (String walletVisible)
    {
        this.walletVisible = walletVisible;
    }

    public String getReferral_balance ()
    {
        return referral_balance;
    }

    public void setReferral_balance (String referral_balance)
    {
        this.referral_balance = referral_balance;
    }

    public String getPromotional_balance ()
    {
        return promotional_balance;
    }

    public void setPromotional_balance (String promotional_balance)
    {
        this.promotional_balance = promotional_balance;
    }

    @Override
    public String toString()
    {
        // Lists all six fields, with cash_balance last.
        return "ClassPojo [total_balance = "+total_balance+", promotional_balance = "+promotional_balance+", walletVisible = "+walletVisible+", referral_balance = "+referral_balance+", opd_balance = "+opd_balance+", cash_balance = "+cash_balance+"]";
    }
}
