/*
 * Adds a list of FamilyMember held in a field named items; getData returns that same list, and
 * null when unset.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import controllers.marham.marhammed.apiClient.dataModels.FamilyMember;
import controllers.marham.marhammed.model.ServerResponse;

import java.util.List;

public class ItemListResponse extends ServerResponse {

    private List<FamilyMember> items;

    public List<FamilyMember> getData(){
        return items;
    }
}
