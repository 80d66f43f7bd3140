/*
 * Loads the list of diseases with their specialities from the server and hands it to a
 * DiseaseListener view. loadDiseases tells the view a call is starting and enqueues a request
 * tagged with code 10. The ResponseCallback routes the result back into onSuccess or onFailure,
 * and both act only on that code. The presenter keeps one list that is cleared and refilled on
 * each successful load, and getDiseases returns that same list object.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.DiseasesWithSpecialitiesServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DiseasesWithSpecialities;
import controllers.marham.marhammed.listeners.DiseaseListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiseasesWithSpecialitiesPresenter implements ServerResponseCallback {
    private Context context;
    private ResponseCallback<ServerResponse> pendingCall;
    private DiseaseListener view;
    private List<DiseasesWithSpecialities> diseases = new ArrayList<>();


    public DiseasesWithSpecialitiesPresenter(Context context, DiseaseListener view){
        this.context = context;
        this.view = view;
    }

    public void loadDiseases(){
        ApiClient apiService = new ApiClient();
        view.setViewsBeforeCallingApi();

        // No parameters are added, so the request is sent with an empty map.
        HashMap<String, String> parameterMap = new HashMap<>();
        // The 10 given to the callback is the request code that onSuccess and onFailure compare
        // against to recognise this call.
        apiService.fetchDiseasesWithSpecialities(parameterMap).enqueue(pendingCall = new ResponseCallback<ServerResponse>(this, context,10));
    }


    public List<DiseasesWithSpecialities> getDiseases() {
        return diseases;
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            view.setViewsAfterCallingApi();
            Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 10) {
            // Any status other than "Success!" shows the empty state without calling
            // setViewsAfterCallingApi, and the stored list keeps its earlier contents.
            if (response.getReturn_status().equals("Success!")) {
                DiseasesWithSpecialitiesServerResponse diseasesWithSpecialitiesServerResponse = (DiseasesWithSpecialitiesServerResponse)response;
                view.setViewsAfterCallingApi();

                // The list is cleared and refilled in place, so a reference obtained earlier from
                // getDiseases also sees the new data, and results from repeated loads do not pile
                // up.
                diseases.clear();
                diseases.addAll(diseasesWithSpecialitiesServerResponse.getData());
                view.onDiseasesLoaded(diseases);

            } else {
                view.showEmptyState();
            }
        }
    }
}
