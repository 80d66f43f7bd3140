/*
 * Request body naming a user and the members to add, with JSON keys fixed by SerializedName.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AddFnFMemberRequestBodyModel {
    @SerializedName("userId")
    public String userId;

    /**
     * Starts empty so callers can add members directly; sent with none, it serializes as an empty
     * array.
     */
    @SerializedName("fnf_members")
    public ArrayList<FnfMember> fnf_members = new ArrayList<>();
}
