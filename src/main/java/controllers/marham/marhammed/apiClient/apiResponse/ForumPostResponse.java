/*
 * Holds the list of ForumPost entries returned as data, on top of the common ServerResponse
 * fields, with a getter and a setter.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class ForumPostResponse extends ServerResponse {
    private List<ForumPost> data;

    public List<ForumPost> getData() {
        return data;
    }

    public void setData(List<ForumPost> data) {
        this.data = data;
    }
}
