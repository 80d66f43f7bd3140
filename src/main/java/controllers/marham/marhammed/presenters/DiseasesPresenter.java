/*
 * Loads the diseases of one speciality into a list shown by the DiseasesListener view.
 * readIntentExtras takes the Speciality parcelable from the hosting ViewAllDiseasesActivity, and
 * fetchDiseases sends its id under request code 10. onSuccess appends the returned diseases and
 * passes them, together with the returned speciality title, to the view. readIntentExtras must run
 * first, because fetchDiseases reads speciality without a null check.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.general.ViewAllDiseasesActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.DiseasesServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.DiseasesListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DiseasesPresenter implements ServerResponseCallback {
    /**
     * getDiseases returns this same list instance, which is also handed to the view. Results are
     * appended, so a second fetch adds its diseases after the first ones.
     */
    private List<Diseases> diseases = new ArrayList<>();
    private Context context;
    private DiseasesListener view;
    private ResponseCallback<ServerResponse> request;
    private Speciality speciality;



    public DiseasesPresenter(Context context, DiseasesListener view) {

        this.context = context;
        this.view = view;

        com.algolia.search.saas.Client client = new com.algolia.search.saas.Client("YOUR_APP_ID", "YOUR_API_KEY");
        client.getIndex("marham");
    }

    public void fetchDiseases(){

        MarhamApiClient client = new MarhamApiClient();

        view.setViewsBeforeCallingApi();

        HashMap<String, String> map = new HashMap<>();
        map.put("specialityId", speciality.getSpID());

        client.fetchDiseases(map).enqueue(request = new ResponseCallback<>(this, context, 10));
    }

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public void readIntentExtras() {
        Bundle bundle = ((ViewAllDiseasesActivity) context).getIntent().getExtras();

        // With no extras, speciality stays null and fetchDiseases then throws
        // NullPointerException.
        if(bundle != null){
            speciality = bundle.getParcelable(Speciality.class.getCanonicalName());
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // A failed request 10 restores the views and shows the server message.
        switch (response.getRequestCode()){
            case 10:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()){
            case 10:
                // Only a "Success!" reply is cast to DiseasesServerResponse. Any other status
                // calls onDiseasesEmpty without calling setViewsAfterCallingApi.
                if(response.getReturn_status().equals("Success!")){

                    DiseasesServerResponse diseasesServerResponse = (DiseasesServerResponse) response;
                    view.setViewsAfterCallingApi();

                    diseases.addAll(diseasesServerResponse.getData().getDiseases());

                    view.onDiseasesLoaded(diseases);
                    view.showSpecialityTitle(diseasesServerResponse.getData().getSpeciality());
                }
                else{
                    view.onDiseasesEmpty();
                }
                break;
        }
    }
}
