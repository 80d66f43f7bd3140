/*
 * Records the completion date, height and weight of one vaccination for a child, and closes the
 * date screen once the server accepts them. readIntentExtras must run first, because it loads the
 * child, the vaccination and the pending-screen flag that saveVaccination and the date getters
 * read. saveVaccination sends request 30. On a "Success!" reply, onVaccinationSaved either returns
 * a result Bundle to the calling screen or sets static flags on other presenters, then finishes
 * the activity. The context must be a SelectVaccinationDateActivity, because every intent read and
 * every finish call casts it.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.childvaccination.SelectVaccinationDateActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderSourceResponse;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.t.commonViews.ActionView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class SelectVaccinationDatePresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ActionView view;
    private ChildVaccinationInfo child;

    /**
     * The pattern is a full month name, a two-digit day, a comma with no space after it, and a
     * four-digit year; Locale.US keeps the month names English whatever the device language.
     */
    private SimpleDateFormat dateFormat;
    private ResponseCallback<ServerResponse> request;

    private ReminderDetails vaccination;
    /**
     * False unless the intent sets it; it chooses both the sendPendingVaccination value and the
     * branch taken after a successful save.
     */
    private boolean openedFromPending;

    public SelectVaccinationDatePresenter(Context context, ActionView view) {
        this.context = context;
        this.view = view;
        dateFormat = new SimpleDateFormat("MMMM dd,yyyy", Locale.US);
    }

    /**
     * Opened from the pending screen, the next vaccination and the given and due counts go back
     * to it as the result. Otherwise the list and next-vaccination presenters are flagged. Either
     * way this activity is finished and the child list is marked for refresh.
     */
    private void onVaccinationSaved(ReminderSourceResponse response) {
        if (openedFromPending) {
            Bundle result = new Bundle();
            // The keys come from the NVN and TPVC string resources, so the receiving screen has to
            // read them with the same resources.
            result.putString(context.getString(R.string.NVN), response.getSource().getSource());
            result.putString(context.getString(R.string.TPVC), child.getReference());
            result.putSerializable(ReminderDetails.class.getCanonicalName(), response.getSource().getReminder());
            ((SelectVaccinationDateActivity) context).setResult(Activity.RESULT_OK, new Intent().putExtra("result", result));
            ((SelectVaccinationDateActivity) context).finish();
            // finish only schedules the end of the activity, so this line still runs.
            ChildVaccinationListPresenter.needsRefresh = true;
        } else {
            // Instead of returning a result, this branch sets the static initialized flags on
            // these two presenters.
            VaccinationListPresenter.initialized = true;
            NextVaccinationPresenter.initialized = true;
            ((SelectVaccinationDateActivity) context).finish();
            ChildVaccinationListPresenter.needsRefresh = true;
        }
    }

    public void saveVaccination(String completionDate, String height, String weight) {
        view.disableAction();

        HashMap<String, String> parameters = new HashMap<>();
        // The user and child ids are read from preferences, each falling back to "0". The childID
        // sent is the stored "childId" preference, not the child read from the intent.
        parameters.put("userID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "userId", "0"));
        parameters.put("childID", SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "childId", "0"));
        // vaccinationID takes getDate and dueDate takes getStatus; getStatus is the same value
        // getVaccinationDueDate parses.
        parameters.put("vaccinationID", vaccination.getDate());
        parameters.put("height", height);
        parameters.put("weight", weight);
        parameters.put("dueDate", vaccination.getStatus());
        parameters.put("completionDate", completionDate);
        // sendPendingVaccination follows openedFromPending, the same flag that picks the branch in
        // onVaccinationSaved.
        if (openedFromPending)
            parameters.put("sendPendingVaccination", context.getString(R.string.one));
        else
            parameters.put("sendPendingVaccination", context.getString(R.string.zero));
        new MarhamApiClient().fetchVaccinationReminder(parameters).enqueue(request = new ResponseCallback<>(this, context, 30));
    }

    /**
     * Parses the child's getStatus as the date of birth. Any exception, including one from a null
     * child, shows a short toast and returns null, so callers must handle null.
     */
    public Date getChildDob() {
        Date dob = null;
        try {
            dob = dateFormat.parse(child.getStatus());
        } catch (Exception exception) {
            Toast.makeText(context, "Could not parse date", Toast.LENGTH_SHORT).show();
        }
        return dob;
    }

    /**
     * Parses the vaccination's getStatus with the same pattern, and returns null after a toast on
     * any exception.
     */
    public Date getVaccinationDueDate() {
        Date date = null;
        try {
            date = dateFormat.parse(vaccination.getStatus());
        } catch (Exception exception) {
            Toast.makeText(context, "Could not parse date", Toast.LENGTH_SHORT).show();
        }
        return date;
    }

    public ReminderDetails getVaccination() {
        return vaccination;
    }

    public boolean isOpenedFromPending() {
        return openedFromPending;
    }

    public void readIntentExtras() {
        // The extras must be present, because getExtras returning null would make each of these
        // reads throw.
        child = (ChildVaccinationInfo) ((SelectVaccinationDateActivity) context).getIntent().getExtras().get(ChildVaccinationInfo.class.getCanonicalName());
        vaccination = (ReminderDetails) ((SelectVaccinationDateActivity) context).getIntent().getExtras().get(ReminderDetails.class.getCanonicalName());
        // Defaults to false when the key is missing.
        openedFromPending = ((SelectVaccinationDateActivity) context).getIntent().getExtras().getBoolean("is opened by pending vaccination screen", false);
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 30) {
            if (context == null) {
                return;
            }
            // The action is enabled again so the user can retry after a connection failure.
            view.enableAction();
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 30) {
            if (context == null) {
                return;
            }

            // The action is enabled before the status is checked, so it can be used again whatever
            // the reply says.
            view.enableAction();

            if (response.getReturn_status().equals("Success!")) {
                ReminderSourceResponse reminderSourceResponse = (ReminderSourceResponse) response;
                Toast.makeText(context, reminderSourceResponse.getMessage(), Toast.LENGTH_LONG).show();
                onVaccinationSaved(reminderSourceResponse);
            } else {
                // Replies that are not a success are also cast to ReminderSourceResponse, only to
                // show the server's message; the screen stays open.
                ReminderSourceResponse errorResponse = (ReminderSourceResponse) response;
                Toast.makeText(context, errorResponse.getMessage(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
