/*
 * Carries one OrderObject as the data payload of a ServerResponse, through a plain getter and
 * setter.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class OrderPaymentDetailServerResponse extends ServerResponse {
    private OrderObject data;

    public OrderObject getData() {
        return this.data;
    }

    public void setData(OrderObject data) {
        this.data = data;
    }
}
