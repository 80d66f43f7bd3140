/*
 * Carries a list of HealthBlogs as the data payload on top of the common ServerResponse fields;
 * @Keep keeps the class and its members through shrinking.
 */
package controllers.marham.marhammed.apiClient;

import androidx.annotation.Keep;

import controllers.marham.marhammed.HealthBlogs;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

@Keep
public class HealthBlogsServerResponse extends ServerResponse {

    private List<HealthBlogs> data;

    public List<HealthBlogs> getData() {
        return data;
    }

    public void setData(List<HealthBlogs> data) {
        this.data = data;
    }
}
