/*
 * Server reply that adds a data list of RecentSearch entries to whatever ServerResponse holds;
 * @Keep stops code shrinking from renaming or dropping the class.
 */
package controllers.marham.marhammed.model.RecentSearches;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.doctor.RecentSearch;

import java.util.List;

@Keep
public class RecentSearchesServerResponse extends ServerResponse {
    private List<RecentSearch> data;

    public List<RecentSearch> getData() {
        return data;
    }

    public void setData(List<RecentSearch> data) {
        this.data = data;
    }
}
