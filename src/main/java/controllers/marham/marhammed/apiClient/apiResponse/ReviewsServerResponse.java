/*
 * Wraps a server reply whose data is one ReviewsData object, on top of the inherited
 * ServerResponse fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class ReviewsServerResponse extends ServerResponse {
    private ReviewsData data;

    public ReviewsData getData() {
        return data;
    }
}
