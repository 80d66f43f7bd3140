/*
 * Holds one string of wallet terms text, null until set, with a getter, a setter and a toString
 * that prints it.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class WalletTermAndConditionData {


    private String termAndConsitions;

    public String getTermAndConsitions ()
    {
        return termAndConsitions;
    }

    public void setTermAndConsitions (String termAndConsitions)
    {
        this.termAndConsitions = termAndConsitions;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [termAndConsitions = "+termAndConsitions+"]";
    }
}
