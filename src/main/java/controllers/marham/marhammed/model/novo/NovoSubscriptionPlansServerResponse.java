/*
 * Response whose data lists NovoSubscriptionPlan entries, null until set, alongside
 * ServerResponse2's own fields.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.List;

@Keep
public class NovoSubscriptionPlansServerResponse extends ServerResponse2 {
    private List<NovoSubscriptionPlan> data;

    public List<NovoSubscriptionPlan> getData() {
        return data;
    }

    public void setData(List<NovoSubscriptionPlan> data) {
        this.data = data;
    }
}
