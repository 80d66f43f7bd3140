/*
 * Adds a FriendsAndFamilyData payload to the ServerResponse2 fields, exposed both as a public
 * field and through accessors.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import controllers.marham.marhammed.model.ServerResponse2;

public class FriendsAndFamilyResponse extends ServerResponse2{

	public FriendsAndFamilyData data;

	public FriendsAndFamilyData getData(){
		return data;
	}

	public void setData(FriendsAndFamilyData data){
		this.data = data;
	}
}
