/*
 * Wraps a server reply whose data is a list of Comment entries, on top of the fields inherited
 * from ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class PostAnswerResponse extends ServerResponse {
    private List<Comment> data;

    public List<Comment> getData() {
        return data;
    }
}
