/*
 * Sends a new child's details to the server and, when the server accepts them, marks the user as a
 * parent, stores the child, flags other screens and opens the pending vaccination count screen.
 * addChild builds the form parameters and enqueues the call under request code 35.
 * ResponseCallback then calls back onSuccess or onFailure on this object, and both ignore any
 * other code. The context must be the AddChildActivity, because the success path casts it in order
 * to finish that screen.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.AddChildActivity;
import controllers.marham.marhammed.activities.childvaccination.PendingVaccinationCountActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationDetailResponse;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.presenters.DashboardPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.commonViews.SimpleActionView;

import java.util.HashMap;

public class AddChildPresenter extends ServerResponse implements ServerResponseCallback {
    private Context context;
    private SimpleActionView view;

    private ResponseCallback<ServerResponse> request;

    public AddChildPresenter(Context context, SimpleActionView view) {
        this.context = context;
        this.view = view;
    }


    /**
     * The action stays disabled until a reply arrives. It is enabled again in onFailure and on any
     * server reply.
     */
    public void addChild(String name, String dob, String weight, String height, String gender) {
        view.disableAction();
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("name", name);
        parameters.put("dob", dob);
        parameters.put("weight", weight);
        parameters.put("height", height);
        parameters.put("gender", gender);
        // The user id is read from shared preferences and falls back to the string "0" when none
        // is stored, so the request is still sent without a stored id.
        parameters.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        // Request code 35 tags this call, and both callbacks check it so that replies carrying
        // other codes are ignored.
        new MarhamApiClient().addChild(parameters).enqueue(request = new ResponseCallback<>(this,context, 35));
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 35) {
            // With a null context nothing is shown and the action is not enabled again.
            if (context == null) {
                return;
            }
            view.enableAction();
            view.showAPIError(R.string.failed_to_connect);
        }

    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 35) {
            if (context == null) {
                return;
            }

            // Only the exact status "Success!" counts as success. Any other status shows the
            // server's message and enables the action again.
            if (response.getReturn_status().equals("Success!")) {

                // The cast assumes the reply for code 35 is a VaccinationDetailResponse; any other
                // reply type throws ClassCastException here.
                VaccinationDetailResponse vaccinationDetailResponse = (VaccinationDetailResponse) response;
                view.enableAction();

                // These are static flags on other presenters: the dashboard flag is set, and the
                // child list is marked as needing a refresh, which ChildVaccinationListPresenter
                // clears only after its next successful load.
                DashboardPresenter.enabled = true;
                ChildVaccinationListPresenter.needsRefresh = true;
                // Records in preferences, under the key "is user a parent", that the user now has
                // a child.
                SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(context, "is user a parent", true);
                Toast.makeText(context, vaccinationDetailResponse.getMessage(), Toast.LENGTH_LONG).show();

                // The child is stored through FileHelper from the detail's title and description;
                // the title is the same value other presenters send as childID.
                FileHelper.getInstance().setChildObject(context, vaccinationDetailResponse.getDetail().getTitle(), vaccinationDetailResponse.getDetail().getDescription());

                Bundle bundle = new Bundle();
                // The detail is put under the canonical class name of ChildVaccinationInfo, which
                // is the key PendingVaccinationDetailPresenter.loadChild reads it back with.
                bundle.putSerializable(ChildVaccinationInfo.class.getCanonicalName(), vaccinationDetailResponse.getDetail());
                AppUtils.getInstance().startActivityWithBundle(context, PendingVaccinationCountActivity.class, bundle);

                ((AddChildActivity) context).finish();

            } else {
                // On any status other than "Success!" the screen stays open, so the user can
                // change the form and submit again.
                view.enableAction();
                VaccinationDetailResponse vaccinationDetailResponse = (VaccinationDetailResponse) response;
                Toast.makeText(context, vaccinationDetailResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
