/*
 * Loads a child's vaccination details through two chained requests and builds the tab titles and
 * fragments shown for them. loadChildFromIntent has to run first, because the second request sends
 * that child's title as childID. loadVaccinations sends request 31, and a success reply starts
 * request 32. A success reply to 32 stores the next vaccination label and rebuilds the tabs before
 * the view is told the load succeeded. The context must be both a ChildVaccinationDetailActivity
 * and a ChildVaccinationView, because the code casts it to each.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.ChildVaccinationDetailActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineLabel;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccineInfoResponse;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.commonViews.ChildVaccinationView;
import controllers.marham.marhammed.t.commonViews.StatusView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChildVaccinationDetailPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private StatusView view;

    private List<ChildVaccinationInfo> vaccinations = new ArrayList<>();
    private ChildVaccinationInfo child;
    private VaccineLabel vaccinationData;
    /**
     * Created in the constructor so that getVaccinationNames and getFragments have an object to
     * call before any reply arrives; each successful request 32 replaces it.
     */
    private VaccinationDetailPresenter tabs;
    private ResponseCallback<ServerResponse> request;

    public ChildVaccinationDetailPresenter(Context context, StatusView view) {
        this.context = context;
        this.view = view;
        tabs = new VaccinationDetailPresenter(context, (ChildVaccinationView) context);
    }

    public VaccineLabel getVaccinationData() {
        return vaccinationData;
    }

    public ChildVaccinationInfo getChild() {
        return child;
    }

    /**
     * Delegates to the current tabs object, which a successful reply replaces, so callers should
     * read these lists again after setViewsIfSuccess.
     */
    public List<String> getVaccinationNames() {
        return tabs.getTitles();
    }

    public List<Fragment> getFragments() {
        return tabs.getFragments();
    }

    public void loadVaccinations() {
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> parameters = new HashMap<>();
        // When no user id is stored, null is put into the map as the value; no default is used
        // here.
        parameters.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", null));
        new MarhamApiClient().fetchVaccinationList(parameters).enqueue(request = new ResponseCallback<>(this, context, 31));
    }

    /**
     * The child's vaccinations with the label of the next one to give, under request code 32.
     */
    private void loadChildVaccinations() {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", null));
        // Needs the child that loadChildFromIntent set; if it is null, this line throws
        // NullPointerException.
        parameters.put("childID", child.getTitle());
        parameters.put("sendNextVaccination", context.getString(R.string.one));
        new MarhamApiClient().fetchChildVaccinations(parameters).enqueue(request = new ResponseCallback<>(this, context, 32));
    }

    public void loadChildFromIntent() {
        // The extras can be absent; child then keeps its previous value, which is null on the
        // first call.
        Bundle bundle = ((ChildVaccinationDetailActivity) context).getIntent().getExtras();
        if (bundle != null) {
            child = (ChildVaccinationInfo) bundle.getSerializable(ChildVaccinationInfo.class.getCanonicalName());
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both requests report a failure in the same way: the loading dialog is hidden and a
        // connection error is shown.
        if (response.getRequestCode() == 31 || response.getRequestCode() == 32) {
            view.hideDialog();
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 31) {

            // Only "Success!" moves on to request 32 and "Failed" shows the dialog; any other
            // status does nothing, so the view stays as setViewsBeforeCallingAPI left it.
            if (response.getReturn_status().equals("Success!")) {
                vaccinations.clear();
                loadChildVaccinations();
            } else if (response.getReturn_status().equals("Failed")) {
                view.showDialog();
            }
        } else if (response.getRequestCode() == 32) {
            if (response.getReturn_status().equals("Success!")) {
                // The Government and Private tabs list the hospitals that give the child's next
                // vaccination; a child with none to give has no tabs.
                vaccinationData = ((VaccineInfoResponse) response).getInfo().getLabel();
                // A fresh tabs object replaces the previous one on each successful reply. When the
                // label is null, initTitles and initFragments are not called on it.
                tabs = new VaccinationDetailPresenter(context, (ChildVaccinationView) context);
                if (vaccinationData != null) {
                    tabs.initTitles();
                    tabs.initFragments();
                }
                // setViewsIfSuccess runs whether or not the tabs were built, so the view must cope
                // with a null getVaccinationData.
                view.setViewsIfSuccess();
            } else if (response.getReturn_status().equals("Failed")) {
                view.showDialog();
            }
        }
    }
}
