/*
 * Adds to ServerResponse2 a private RetailUserDetail payload, exposed only by getRetailUserDetail,
 * null when unset.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class RetailUserDetailResponse extends ServerResponse2 {

    private RetailUserDetail data;

    public RetailUserDetail getRetailUserDetail() {
        return data;
    }
}
