/*
 * BaseView extension for a MyDoctor list: show, hide, an empty state, and a boolean status update
 * addressed by adapter position.
 */
package controllers.marham.marhammed.t.friendsAndFamilyViews;

import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface MyDoctorsView extends BaseView {

    void showMyDoctors(List<MyDoctor> doctors);

    void hideMyDoctors();

    void updateDoctorStatus(int adapterPosition, boolean status);

    void showNoMyDoctors();

}
