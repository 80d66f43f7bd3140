/*
 * Response that maps the JSON key data to one FnFSubscriptionDetailsData record through
 * SerializedName.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse2;

public class GetFnFSubscriptionDetailsResponse extends ServerResponse2 {
    @SerializedName("data")
    public FnFSubscriptionDetailsData data;
}
