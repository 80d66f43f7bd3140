/*
 * Wraps a server reply whose data is a list of Promotions, on top of the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient;

import androidx.annotation.Keep;

import controllers.marham.marhammed.Promotions;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class PromotionsServerResponse extends ServerResponse {
    private List<Promotions> data;

    public List<Promotions> getData() {
        return data;
    }
}
