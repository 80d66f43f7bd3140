/*
 * Response whose data is a single NovoSubscription, null until set, on top of the ServerResponse2
 * fields.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class NovoSubcriptionServerResponse  extends ServerResponse2{

    private NovoSubscription data;


    public NovoSubscription getData() {
        return data;
    }

    public void setData(NovoSubscription data) {
        this.data = data;
    }
}
