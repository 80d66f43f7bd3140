/*
 * Extends ServerResponse with a list of UserAccountSummary objects held in accounts. getData
 * returns that same list, or null when it was never filled.
 */
package controllers.marham.marhammed.apiClient.apiResponse.useraccountlist;

import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserAccountSummary;
import controllers.marham.marhammed.model.ServerResponse;

import java.io.Serializable;
import java.util.List;

public class UserAccountListResponse extends ServerResponse implements Serializable {
    private List<UserAccountSummary> accounts;

    public List<UserAccountSummary> getData(){
        return accounts;
    }
}
