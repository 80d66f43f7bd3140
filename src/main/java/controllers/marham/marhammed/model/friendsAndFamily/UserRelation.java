/*
 * Two public strings: a relation label and its key.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

public class UserRelation{
	public String relation;
	public String relation_key;
}
