/*
 * Extends ServerResponse with a single OrderObject payload in data, exposed by getData and null
 * until assigned.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class MedicineBookOrderServerResponse extends ServerResponse {
    private OrderObject data;

    public OrderObject getData() {
        return data;
    }
}
