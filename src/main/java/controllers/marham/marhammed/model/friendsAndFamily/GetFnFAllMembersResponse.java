/*
 * Response whose data is the list of FnfMember entries, null when absent.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.ArrayList;

public class GetFnFAllMembersResponse extends ServerResponse2 {
    public ArrayList<FnfMember> data;
}
