/*
 * Holds the list of UserRelation entries as one public field.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import java.util.List;

public class FriendsAndFamilyData{
	public List<UserRelation> user_relations;
}
