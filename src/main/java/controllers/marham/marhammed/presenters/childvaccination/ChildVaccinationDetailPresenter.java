package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.ChildVaccinationDetailActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineLabel;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationListResponse;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.commonViews.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Loads the vaccination list for the stored user and reads the child passed in the launching
 * intent.
 */
public class ChildVaccinationDetailPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private StatusView view;

    private List<ChildVaccinationInfo> vaccinations = new ArrayList<>();
    private List<String> vaccinationNames = new ArrayList<>();
    private ChildVaccinationInfo child;
    private VaccineLabel vaccinationData;
    private List<Fragment> fragments = new ArrayList<>();
    private ResponseCallback<ServerResponse> request;

    public ChildVaccinationDetailPresenter(Context context, StatusView view) {
        this.context = context;
        this.view = view;
    }

    public VaccineLabel getVaccinationData() {
        return vaccinationData;
    }

    public void loadVaccinations() {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> parameters = new HashMap<>();
        // If no user id is stored, null is put as userID.
        parameters.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", null));
        // Request code 31 ties the reply to the handlers below.
        new MarhamApiClient().fetchVaccinationList(parameters).enqueue(request = new ResponseCallback<>(this, context, 31));
    }

    /**
     * context must be a ChildVaccinationDetailActivity. With no extras, child keeps its previous
     * value, which is null on the first call.
     */
    public void loadChildFromIntent() {
        Bundle bundle = ((ChildVaccinationDetailActivity) context).getIntent().getExtras();
        if (bundle != null) {
            child = (ChildVaccinationInfo) bundle.getSerializable(ChildVaccinationInfo.class.getCanonicalName());
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 31) {
            // The dialog is hidden before the connection error is shown.
            view.hideDialog();
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 31) {

            // Only the exact statuses "Success!" and "Failed" are acted on. Any other status
            // leaves the view unchanged.
            if (response.getReturn_status().equals("Success!")) {
                VaccinationListResponse vaccinationListResponse = (VaccinationListResponse) response;
                view.setViewsIfSuccess();
                vaccinations.clear();

                vaccinationListResponse.getSource().getSource();
                // this path always ends in a NullPointerException
                throw null;
            } else if (response.getReturn_status().equals("Failed")) {
                view.showDialog();
            }
        }
    }
}
