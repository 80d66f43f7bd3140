/*
 * Wraps a server reply whose data is a list of Reply entries, on top of the fields inherited from
 * ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Reply;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class PostReplyResponse extends ServerResponse {
    private List<Reply> data;

    public List<Reply> getData() {
        return data;
    }
}
