/*
 * Wraps a server reply whose data is one NewPromoCode object, alongside the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.NewPromoCode;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class PromoCodeResponse extends ServerResponse {
    private NewPromoCode data;

    public NewPromoCode getData() {
        return data;
    }
}
