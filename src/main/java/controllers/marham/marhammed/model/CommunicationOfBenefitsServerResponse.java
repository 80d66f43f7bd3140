/*
 * Adds a CommunicationOfBenefitData payload to ServerResponse. The field is named data, but its
 * accessors are getCommunicationOfBenefitData and setCommunicationOfBenefitData.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CommunicationOfBenefitsServerResponse extends ServerResponse implements Serializable {
    CommunicationOfBenefitData data;

    public CommunicationOfBenefitData getCommunicationOfBenefitData() {
        return data;
    }

    public void setCommunicationOfBenefitData(CommunicationOfBenefitData data) {
        this.data = data;
    }
}
