/*
 * ServerResponse subclass whose data payload is one OrderDetailData object.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class OrderDetailServerResponse extends ServerResponse {
    private OrderDetailData data;

    public OrderDetailData getData() {
        return data;
    }
}
