/*
 * Response that maps the JSON key data to a TermsAndConditionsData object through SerializedName.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse2;

public class TermsAndConditionsResponse  extends ServerResponse2 {
    @SerializedName("data")
    public TermsAndConditionsData data;
}
