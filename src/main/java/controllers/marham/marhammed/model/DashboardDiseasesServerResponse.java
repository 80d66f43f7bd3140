/*
 * Extends ServerResponse with a Diseases list that has a getter but no setter, so nothing shown
 * assigns it.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Diseases;

import java.util.List;

@Keep
public class DashboardDiseasesServerResponse extends ServerResponse{

    private List<Diseases> data;

    public List<Diseases> getData() {
        return data;
    }
}
