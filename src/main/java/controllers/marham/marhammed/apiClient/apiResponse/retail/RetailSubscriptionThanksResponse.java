/*
 * Adds to ServerResponse2 one RetailSubscription payload, read through getData, which returns null
 * until filled.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

import java.io.Serializable;

@Keep
public class RetailSubscriptionThanksResponse extends ServerResponse2  implements Serializable {

    public RetailSubscription getData() {
        return data;
    }

    RetailSubscription data;
}
