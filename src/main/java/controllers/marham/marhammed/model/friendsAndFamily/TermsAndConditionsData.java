/*
 * Holds the terms text under the JSON key terms_and_conditions, on top of the ServerResponse2
 * fields it extends.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse2;

public class TermsAndConditionsData extends ServerResponse2  {
    @SerializedName("terms_and_conditions")
    public String terms_and_conditions;
}
