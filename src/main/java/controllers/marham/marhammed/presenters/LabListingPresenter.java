/*
 * Loads the first page of labs for the user's selected city and hands the list to a LabsView, with
 * marker entries inserted among the real labs. fetchLabs prepares the view and enqueues the
 * request under code 10. onSuccess rebuilds the shared labs list in place, so getLabs returns the
 * same list object that was passed to showLabs. readIntentExtras records how the screen was
 * opened, with "0" as the fallback for openedVia.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.LabsServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.LabsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LabListingPresenter implements ServerResponseCallback {
    private Context context;
    private ResponseCallback<ServerResponse> callback;
    private LabsView view;
    private List<Labs> labs = new ArrayList<>();
    /**
     * Stays "0" unless the intent carries the notification-receiver extra.
     */
    private String openedVia="0";

    public LabListingPresenter(Context context, LabsView view) {
        this.context = context;
        this.view = view;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public void fetchLabs() {
        ApiClient apiClient = new ApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put(context.getResources().getString(R.string.city_key), FileHelper.getInstance().getUserSelectedCity(context));
        // The page is fixed at "0", so only the first page is requested.
        hashMap.put(context.getResources().getString(R.string.page_key), "0");
        hashMap.put(context.getResources().getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        apiClient.fetchLabs(hashMap).enqueue(callback = new ResponseCallback<>(this, context, 10));
    }

    public List<Labs> getLabs() {
        return labs;
    }

    public void readIntentExtras() {

        if (((LabListingActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            Appointment appointment = (Appointment) ((LabListingActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }
        Bundle bundle = ((LabListingActivity) context).getIntent().getExtras();
        // A missing bundle and a missing key both fall back to "0", so a value from an earlier
        // call is never kept.
        if (bundle != null && bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedVia = bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            openedVia = "0";
        }

    }

    @Override
    public void onFailure(ServerResponse serverResponse) {
        // On failure the list is hidden, and labs keeps whatever it held from the last success.
        if (serverResponse.getRequestCode() == 10) {
            view.hideLabs();
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 10) {
            if (serverResponse.getReturn_status().equals("Success!")) {

                // Cleared before refilling so that a second fetch replaces the list instead of
                // appending to it.
                labs.clear();
                LabsServerResponse labsServerResponse = (LabsServerResponse) serverResponse;
                view.setViewsAfterCallingApi();
                // With null data nothing more happens: the list stays empty and showLabs is not
                // called.
                if (labsServerResponse.getData() != null) {
                    labs.addAll(labsServerResponse.getData());
                    // extra entries with ids "-1" and "-2" are inserted into the list
                    if (labs != null && labs.size() > 2) {
                        if (labs != null && labs.size() > 2) {
                            // Example with 6 labs and labFlow "1": "-1" goes in at index 2, giving
                            // 7 entries, then since 7 > 5 "-2" goes in at index 5, giving 8. With
                            // 3 labs and labFlow not "1", "-2" is appended at index 3.
                            if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "labFlow", "").equals("1")) {
                                Labs vr = new Labs();
                                vr.setId("-1");
                                labs.add(2, vr);
                            }
                        }
                        if (labs != null && labs.size() > 5) {
                            Labs r = new Labs();
                            r.setId("-2");
                            labs.add(5, r);
                        } else {
                            Labs r = new Labs();
                            r.setId("-2");
                            labs.add(r);
                        }
                    } else {
                        // With two or fewer labs the markers are appended: "-1" only when labFlow
                        // is "1", then "-2" in every case, so 2 labs with labFlow "1" become 4
                        // entries.
                        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "labFlow", "").equals("1")) {
                            Labs vr = new Labs();
                            vr.setId("-1");
                            labs.add(vr);
                        }
                        Labs r = new Labs();
                        r.setId("-2");
                        labs.add(r);
                    }

                    view.showLabs(labs);


                }

            } else {
                // Any status other than "Success!" shows the empty state, and labs is not cleared
                // in this branch.
                view.setViewsAfterCallingApi();
                view.showEmptyLabs();
            }
        }
    }
}
