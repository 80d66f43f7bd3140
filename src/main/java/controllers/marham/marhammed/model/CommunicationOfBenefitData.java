/*
 * Wraps a single CommunicationOfBenefits object behind one getter and setter. The field is null
 * until set, and the wrapper adds no logic.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class CommunicationOfBenefitData
{
    private CommunicationOfBenefits communicationOfBenefits;

    public CommunicationOfBenefits getCommunicationOfBenefits ()
    {
        return communicationOfBenefits;
    }

    public void setCommunicationOfBenefits (CommunicationOfBenefits communicationOfBenefits)
    {
        this.communicationOfBenefits = communicationOfBenefits;
    }

}
