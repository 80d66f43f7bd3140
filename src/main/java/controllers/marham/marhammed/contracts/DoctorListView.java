/*
 * Doctor list contract: show doctors or update the list with more, show search hits, set views for
 * success, failure or no internet, and open the contact screen.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hits;

import java.util.List;

public interface DoctorListView extends BaseView {
    void openContactScreen();
    void showRequestInfo();
    void showDoctors(List<DoctorInfo> doctorsList);
    void updateRecyclerView(List<DoctorInfo> doctorsList);
    void showHits(List<Hits> hits);
    void setViewsIfFailure();
    void setViewsIfSuccess();
    void setViewsIncaseOfInternetFailure();
}
