/*
 * ServerResponse subclass whose data payload is one FeedBackFormOptions object, returned by
 * getData.
 */
package controllers.marham.marhammed.model.reviews;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class FeedBackFormOptionsServerResponse extends ServerResponse {
    private FeedBackFormOptions data;

    public FeedBackFormOptions getData() {
        return data;
    }
}
