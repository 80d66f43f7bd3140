/*
 * BaseView extension that shows or hides a list of UserRelation; it declares no empty-state
 * callback.
 */
package controllers.marham.marhammed.t.friendsAndFamilyViews;

import controllers.marham.marhammed.model.friendsAndFamily.UserRelation;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface UserRelationsView extends BaseView {

    void showUserRelations(List<UserRelation> relations);

    void hideUserRelations();

}
