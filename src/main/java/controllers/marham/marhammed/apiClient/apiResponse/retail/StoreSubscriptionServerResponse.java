/*
 * Adds to ServerResponse2 one StoreSubscriptionDetails payload, read through getData, null until
 * the field is filled.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.io.Serializable;

@Keep
public class StoreSubscriptionServerResponse extends ServerResponse2 implements Serializable {

    public StoreSubscriptionDetails getData() {
        return data;
    }

    StoreSubscriptionDetails data;
}
