/*
 * Loads the logged-in user's children and sends a request for a single child, and reports both
 * outcomes to a ListStatusView. loadChildren sends request 34 and keeps the returned list on
 * success; deleteChild then indexes that list to pick the childID for request 33. The static
 * needsRefresh flag is shared with other presenters: it is set true on construction and by other
 * screens after they change a child, and cleared here once a list loads successfully. Each
 * callback switches on the request code and returns early when the context is null.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.AckVaccinationResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDataResponse;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.presenters.DashboardPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.ListStatusView;

import java.util.HashMap;
import java.util.List;

public class ChildVaccinationListPresenter extends ServerResponse implements ServerResponseCallback {

    /**
     * Static, so it outlives any single presenter; AddChildPresenter and
     * SelectVaccinationDatePresenter set it true, and a successful request 34 sets it false.
     */
    public static boolean needsRefresh = false;
    private Context context;
    private ListStatusView view;
    /**
     * Null until request 34 succeeds; deleteChild and getChildren both depend on it having been
     * loaded.
     */
    private List<ChildVaccinationInfo> children;
    private ResponseCallback<ServerResponse> request;

    public ChildVaccinationListPresenter(Context context, ListStatusView view) {
        this.context = context;
        this.view = view;
        needsRefresh = true;
    }

    /**
     * childIndex is a position in the last loaded list. Before any load, children is null and this
     * throws NullPointerException; an index outside the list throws IndexOutOfBoundsException.
     */
    public void deleteChild(int childIndex) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // The child's title is sent as its id, the same childID the detail presenter sends.
        parameters.put("childID", children.get(childIndex).getTitle());
        new MarhamApiClient().fetchVaccinationSchedule(parameters).enqueue(request = new ResponseCallback<>(this, context, 33));
    }

    public List<ChildVaccinationInfo> getChildren() {
        return children;
    }

    public void loadChildren() {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userID", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        new MarhamApiClient().fetchChildren(parameters).enqueue(request = new ResponseCallback<>(this,context, 34));
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 33:
               if (context== null)
                   return;
                // Only request 33 stops the call loader here; request 34 instead resets the list
                // views after showing the error.
                view.stopAPICallLoader(context);
                // The network check picks the message: with no connection the error is
                // failed_to_connect, and otherwise the failure is reported as unexpected_error.
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
                break;

            case 34:
               if (context== null)
                   return;
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
                view.setViewsIncaseOfInternetFailure();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 33:
                if (context== null)
                    return;
                // Success only sets the dashboard flag; the list is not reloaded here, so the
                // shown children stay as they were until loadChildren runs again.
                if (response.getReturn_status().equals("Success!")) {
                    DashboardPresenter.enabled = true;
                }else {
                    // A reply that is not a success is cast to AckVaccinationResponse only to read
                    // the server's message.
                    AckVaccinationResponse dataResponse = (AckVaccinationResponse) response;
                    view.showAPIError(dataResponse.getMessage());
               }

                break;

            case 34:
                if (context== null)
                    return;
                // needsRefresh is cleared before the view is updated. A status other than
                // "Success!" or "Failed" leaves the view as setViewsBeforeCallingAPI left it.
                if (response.getReturn_status().equals("Success!")) {
                    VaccinationDataResponse dataResponse = (VaccinationDataResponse) response;
                    needsRefresh = false;
                    view.setViewsIfSuccess();
                    // The same list object is kept here, passed to the view and returned by
                    // getChildren.
                    children = dataResponse.getData();
                    view.showStatusList(children);
                }else if (response.getReturn_status().equals("Failed")){
                    VaccinationDataResponse dataResponse = (VaccinationDataResponse) response;
                    view.showAPIError(dataResponse.getMessage());
                    view.setViewsIfFailure();
                }
                break;
        }
    }
}
