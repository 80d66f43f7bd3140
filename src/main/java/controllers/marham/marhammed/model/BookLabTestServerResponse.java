/*
 * Adds an OrderObject payload to ServerResponse. data has no setter, so it stays null unless
 * filled reflectively.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class BookLabTestServerResponse extends ServerResponse {
    private OrderObject data;

    public OrderObject getData() {
        return data;
    }

    @Override
    public String toString() {
        return "ClassPojo [data = " + data + ", return_status = " + ", message = " + "]";
    }
}
