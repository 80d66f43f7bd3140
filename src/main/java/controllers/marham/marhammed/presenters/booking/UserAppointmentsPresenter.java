/*
 * Loads all of a user's appointments, merges upcoming and past into one list for the view, and
 * reads a program id from the host activity's intent. loadAppointments stores the load mode in
 * listType, then either prepares the view for mode 1 or appends a dummy placeholder item, and
 * enqueues a request tagged 97. On success the three lists are rebuilt with upcoming first and
 * past after, and the first item of each part is flagged. The merged list is then handed to both
 * the recycler view and the view pager. readProgramIdFromIntent casts the context to
 * UserPanelActivity, so it has to be that activity.
 */
package controllers.marham.marhammed.presenters.booking;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.AllAppointmentsServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.appointment.AppointmentsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class UserAppointmentsPresenter extends ServerResponse implements ServerResponseCallback {

    private final Context context;
    private AppointmentsView view;

    private ResponseCallback<ServerResponse> apiCallback;

    public List<Appointment> allAppointments;
    public List<Appointment> pastAppointments;
    public List<Appointment> upcomingAppointments;

    /**
     * Holds the load mode passed to loadAppointments: 1 means the view's loading state, and other
     * values use a placeholder item.
     */
    public int listType;
    private String programId;
    public static boolean dataLoaded = false;

    public UserAppointmentsPresenter(Context context, AppointmentsView view) {
        this.context = context;
        this.view = view;

        allAppointments = new ArrayList<>();
        pastAppointments = new ArrayList<>();
        upcomingAppointments = new ArrayList<>();
    }

    public int getListType() {
        return listType;
    }

    public void loadAppointments(int loadMode) {
        // Stores the mode in listType, which onSuccess and onFailure read back when the response
        // arrives.
        setListType(loadMode);

        if (loadMode == 1) {
            view.setViewsBeforeGettingAppointments();
        } else {
            insertDummyAppointment();
        }

        MarhamApiClient apiClient = new MarhamApiClient();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        // 97 is the request code checked in onSuccess and onFailure
        apiCallback = new ResponseCallback<>(this, context, 97);
        // The load mode is also sent to the server as a string.
        apiClient.fetchAllAppointments(userId, String.valueOf(loadMode)).enqueue(apiCallback);
    }

    /**
     * The dummy is appended at the end, which is why the handlers below remove the last item.
     */
    private void insertDummyAppointment() {
        Appointment appointment = new Appointment();
        appointment.setDummyObject(true);
        allAppointments.add(appointment);
        view.insertItemInAppointmentRecyclerView(allAppointments);
    }

    public void setListType(int listType) {
        this.listType = listType;
    }


    /**
     * A programId extra takes precedence. Otherwise a serialized Appointment extra supplies its
     * programId if it is non-empty, which goes to the view but is not stored in the programId
     * field.
     */
    public void readProgramIdFromIntent() {
        Bundle b = ((UserPanelActivity) context).getIntent().getExtras();

        if (b != null && b.getString(context.getResources().getString(R.string.calledViaLabThankYouScreen)) != null) {
            String calledViaLabThankYouScreen = ((UserPanelActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.calledViaLabThankYouScreen));
        }

        if (b != null && b.getString(context.getString(R.string.programId)) != null) {
            programId = ((UserPanelActivity) context).getIntent().getStringExtra(context.getString(R.string.programId));
            view.setProgramId(programId);
        } else if (b != null && b.getSerializable(Appointment.class.getCanonicalName()) != null) {
            Appointment appointment = (Appointment) b.getSerializable(Appointment.class.getCanonicalName());
            if (appointment != null) {
                if (appointment.programId != null && !appointment.programId.isEmpty()) {
                    view.setProgramId(appointment.programId);
                }
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 97) {
            if (response.getReturn_status().equals("Success!")) {
                int loadMode = getListType();
                AllAppointmentsServerResponse allAppointmentsServerResponse = (AllAppointmentsServerResponse) response;

                if (loadMode == 1) {
                    view.setViewsAfterGettingAppointments();
                } else {
                    allAppointments.remove(allAppointments.size() - 1);
                }

                allAppointments.clear();
                upcomingAppointments.clear();
                pastAppointments.clear();

                // Getting data + setting up isFirstPastAppointment && isFirstUpcomingAppointment
                upcomingAppointments.addAll(allAppointmentsServerResponse.getData().getUpcomingAppointments());
                pastAppointments.addAll(allAppointmentsServerResponse.getData().getPastAppointments());

                allAppointments.addAll(upcomingAppointments);
                // Example: 2 upcoming and 3 past give a merged list of 5, where index 0 is flagged
                // first upcoming and index 2 first past; with no upcoming items, index 0 is simply
                // the first past item.
                if (allAppointments != null && allAppointments.size() >= 1) {
                    allAppointments.get(0).setFirstUpcomingAppoinment(true);
                }
                if (pastAppointments != null && pastAppointments.size() >= 1) {
                    pastAppointments.get(0).setFirstPastAppointment(true);
                }
                allAppointments.addAll(pastAppointments);


                // The same merged list goes to both the recycler view and the view pager.
                view.updateAppointmentRecyclerView(allAppointments);

                view.initViewPagerWithAppointmentData(allAppointments);

            } else if (response.getReturn_status().equals("Failed")) {
                // Mode 1 shows the no-record state; other modes drop the placeholder appended by
                // insertDummyAppointment.
                if (listType == 1) {
                    view.setViewsIfNoRecordWhileGettingAppointments();
                } else {
                    allAppointments.remove(allAppointments.size() - 1);
                    view.removeItemInAppointmentRecyclerView(allAppointments);
                }
            }
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 97) {
            // Mode 1 shows a connection or unexpected error, chosen by the network state when the
            // callback runs; other modes drop the placeholder.
            if (listType == 1) {
                view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts();
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
            } else {
                allAppointments.remove(allAppointments.size()-1);
                view.removeItemInAppointmentRecyclerView(allAppointments);
            }
        }
    }
}
