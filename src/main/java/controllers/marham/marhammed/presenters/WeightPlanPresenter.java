/*
 * Requests the logged-in user's weight plan and updates a WellnessGoalsView from the reply.
 * readIntentExtras stores where the screen was opened from, and fetchWeightPlan enqueues the call
 * under code 164. onSuccess uses the returned profile completion percentage to choose between the
 * profile completion sheet and the previous screen, to which it passes openedVia.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.activities.WellnessGoalsActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.data.patientprofiling.WeightPlanResponse;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.contracts.profile.WellnessGoalsView;

public class WeightPlanPresenter implements ServerResponseCallback {
    private Context context;
    private int profileCompletionPercentage;
    private WellnessGoalsView view;
    private ResponseCallback<ServerResponse> callback;
    private String openedVia;


    public WeightPlanPresenter(WellnessGoalsView view, Context context) {

        this.view = view;
        this.context = context;


    }

    public String getOpenedVia() {
        return openedVia;
    }


    public void readIntentExtras() {
        // Needs a WellnessGoalsActivity as the context; without a bundle or key, openedVia keeps
        // its current value, which starts as null.
        Bundle bundle = ((WellnessGoalsActivity) context).getIntent().getExtras();
        if (bundle != null) {

            if (bundle.getString("openedVia") != null) {
                openedVia = bundle.getString("openedVia");
            }


        }
    }


//fetches the logged-in user's weight plan; the reply is handled under request code 164
    public void fetchWeightPlan(int responseCode) {

        // The parameter is passed to fetchWeightPlan unchanged, and the callback code is 164
        // whatever its value.
        view.setViewsBeforeCallingApi();
        ApiClient apiClient = new ApiClient(context);

        apiClient.fetchWeightPlan(FileHelper.getInstance().getCurrentLoggedInUserId(context), responseCode).enqueue(callback = new ResponseCallback<>(this, context, 164));

    }


    @Override
    public void onFailure(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 164) {
            // setViewsAfterCallingApi runs on every outcome, so the view always leaves its loading
            // state.
            view.setViewsAfterCallingApi();
            Toast.makeText(context, "Server error, please try again later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 164) {
            WeightPlanResponse weightPlanResponse = (WeightPlanResponse) serverResponse;
            // A reply whose isSuccess is false hides the base view and shows the reply's message.
            if (weightPlanResponse.isSuccess()) {
                view.setViewsAfterCallingApi();
                profileCompletionPercentage = weightPlanResponse.getData().getProfileCompletionPercentage();
                // The result of updateProfileCompletion picks the next screen: true opens the
                // completion sheet, false returns to the previous screen with openedVia.
                if (view.updateProfileCompletion(profileCompletionPercentage)) {
                    view.openProfileCompletionSheet();
                } else {
                    view.openPreviousScreen(getOpenedVia());
                }
                // The toast with the server's message is shown after the navigation call.
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
            } else {
                view.setViewsAfterCallingApi();
                Toast.makeText(context, weightPlanResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
