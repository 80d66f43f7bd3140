/*
 * Declares the doctor profile screen's contract: the profile from a
 * NewDoctorProfileServerResponse, a MyDoctor list, and error, empty, retry and back-navigation
 * callbacks, on top of BaseView.
 */
package controllers.marham.marhammed.contracts.doctorprofile;

import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.contracts.BaseView;

import java.util.List;

public interface DoctorProfileView extends BaseView {
    void showProfile(NewDoctorProfileServerResponse newDoctorProfileServerResponse);
    void showError();
    void showDoctors(List<MyDoctor> MyDoctors);
    void showEmptyState();
    void onRetry();
    void navigateBack();
}
