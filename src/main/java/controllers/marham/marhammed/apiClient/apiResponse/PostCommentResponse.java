/*
 * Holds a list of Comment in the field data, which is reached through getComments and setComments
 * rather than getData.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class PostCommentResponse extends ServerResponse{
    private List<Comment> data;

    public List<Comment> getComments() {
        return data;
    }

    public void setComments(List<Comment> comments) {
        this.data = comments;
    }
}
