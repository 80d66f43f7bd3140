/*
 * ServerResponse subclass whose data is a list of KuickPayPaymentsPoint entries, plus its own
 * success field kept as a string rather than a boolean.
 */
package controllers.marham.marhammed.model.payments;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class KuickPayPaymentsPointsServerResponse extends ServerResponse {
    private String success;
    private List<KuickPayPaymentsPoint> data;

    public String getSuccess() {
        return success;
    }

    public List<KuickPayPaymentsPoint> getData() {
        return data;
    }
}
