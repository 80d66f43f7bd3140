/*
 * Two public strings, a record id and a userId, with no behaviour.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

public class DeleteFnFObject{
	public String id;
	public String userId;

}
