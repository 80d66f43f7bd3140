/*
 * Loads a user's appointments and orders for one program, shows one list in a view, and opens the
 * matching screen when an item is tapped. loadAppointments records the load mode, prepares the
 * view and enqueues a listing request tagged 97. onSuccess keeps either the upcoming or the past
 * list from the response, chosen by listType, which setListType must set first.
 * onAppointmentClicked reads the same list and dispatches on the item's programId to a
 * consultation, lab order, medicine order or appointment screen, each launched with a Bundle
 * through AppUtils. Load mode 1 drives the view's loading and empty states; other modes only trim
 * the placeholder list.
 */
package controllers.marham.marhammed.presenters.booking;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.AppointmentDetailsActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.labs.LabOrderDetailActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AllAppointmentListingServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.GenericeOrderObject;
import controllers.marham.marhammed.contracts.views.AppointmentListView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppointmentListPresenter implements ServerResponseCallback {

    private final AppointmentListView view;

    /**
     * 1 selects the upcoming list and 2 the past list in onSuccess and onAppointmentClicked; any
     * other value makes both do nothing.
     */
    private int listType;
    private ResponseCallback<ServerResponse> apiCallback;
    /**
     * Kept because the response arrives later, and onSuccess and onFailure need to know which view
     * state the request began with.
     */
    private int loadMode;
    private Context context;

    /**
     * Trimmed from its end when a request in any load mode other than 1 fails; the view is then
     * given what remains.
     */
    private List<GenericeOrderObject> loadingPlaceholders = new ArrayList<>();

    /**
     * Filled only by onSuccess. The view is handed these same list objects, so clearing and
     * refilling them changes what it holds.
     */
    public List<GenericeOrderObject> pastAppointments = new ArrayList<>();
    public List<GenericeOrderObject> upcomingAppointments = new ArrayList<>();

    public AppointmentListPresenter(Context context, AppointmentListView view) {
        this.context = context;
        this.view = view;

        loadingPlaceholders.clear();
        pastAppointments.clear();
        upcomingAppointments.clear();

    }

    private int getLoadMode() {
        return loadMode;
    }

    public int getListType() {
        return listType;
    }

    public List<GenericeOrderObject> getPastAppointments() {
        return pastAppointments;
    }

    public List<GenericeOrderObject> getUpcomingAppointments() {
        return upcomingAppointments;
    }

    /**
     * Mode 1 sets up the view's loading state; any other mode goes through showNoPlaceholder
     * instead. The user id, the given program id and a reports flag of "0" go as parameters.
     */
    public void loadAppointments(int loadMode, String programId) {
        setLoadMode(loadMode);

        if (loadMode == 1) {
            view.setViewsBeforeCallingAPI();
        } else {
            showNoPlaceholder();
        }

        MarhamApiClient apiClient = new MarhamApiClient();

        HashMap<String, String> params = new HashMap<>();
        // Parameter keys are read from string resources, so renaming a resource value changes the
        // key sent.
        params.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        params.put(context.getResources().getString(R.string.programId), programId);
        params.put(context.getResources().getString(R.string.reports), "0");

        // 97 is the request code checked in onSuccess and onFailure
        apiCallback = new ResponseCallback<>(this, context, 97);
        apiClient.fetchAppointmentListing(params).enqueue(apiCallback);
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 97) {
            // The status must match "Success!" or "Failed" exactly; any other status leaves the
            // view as it is.
            if (response.getReturn_status().equals("Success!")) {
                int loadMode = getLoadMode();

                AllAppointmentListingServerResponse allAppointmentResponse = (AllAppointmentListingServerResponse) response;
                // Only mode 1 restores the views changed by setViewsBeforeCallingAPI.
                if (loadMode == 1) {
                    view.setViewsAfterGettingAppointments();
                }

                // The request carries no page parameter, so the server's list replaces what is
                // already held.
                if (listType == 1) {

                    // A null or empty list from the server shows the no-record state and keeps the
                    // items already held. Example: an upcoming list of 3 replaces the held list
                    // with those 3, while an empty upcoming list leaves the old items in place.
                    if (allAppointmentResponse.getData().getUpcoming() != null && (allAppointmentResponse.getData().getUpcoming().size() > 0)) {
                        upcomingAppointments.clear();
                        upcomingAppointments.addAll(allAppointmentResponse.getData().getUpcoming());
                        view.updateAppointmentRecyclerView(upcomingAppointments);
                    } else {
                        view.setViewsIfNoRecordWhileGettingAppointments();
                    }
                } else if (listType == 2) {
                    if (allAppointmentResponse.getData().getPast() != null && (allAppointmentResponse.getData().getPast().size() > 0)) {
                        pastAppointments.clear();
                        pastAppointments.addAll(allAppointmentResponse.getData().getPast());
                        view.updateAppointmentRecyclerView(pastAppointments);
                    } else {
                        view.setViewsIfNoRecordWhileGettingAppointments();
                    }
                }
            } else if (response.getReturn_status().equals("Failed")) {
                // Mode 1 shows the no-record state. Other modes drop the last placeholder, and the
                // guard keeps an empty list from being indexed at -1.
                if(loadMode == 1) {
                    view.setViewsIfNoRecordWhileGettingAppointments();
                } else {
                    if (!loadingPlaceholders.isEmpty()) {
                        loadingPlaceholders.remove(loadingPlaceholders.size() - 1);
                    }
                    view.removeItemInAppointmentRecyclerView(loadingPlaceholders);
                }
            }
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 97) {
            // The network is checked when the failure arrives: no connection shows the connection
            // error, otherwise the unexpected error message.
            if (loadMode == 1) {
                view.setViewsAfterIncaseInternetFailureOrUnExpectedWhileGettingAppointmensts();
                if (!AppUtils.getInstance().isNetworkAvailable(context)) {
                    view.showAPIError(R.string.failed_to_connect);
                }  else {
                    view.showAPIError(R.string.unexpected_error);
                }
            } else {
                if (!loadingPlaceholders.isEmpty()) {
                    loadingPlaceholders.remove(loadingPlaceholders.size() - 1);
                }
                view.removeItemInAppointmentRecyclerView(loadingPlaceholders);
            }
        }
    }

    private void showNoPlaceholder() {
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    private void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * position indexes the list that matches listType, so it must lie within that list's items.
     * Program ids 4 and 16 open a screen chosen by the consultation's sub-status, 8 a lab order, 9
     * a medicine order and 10 an appointment; any other id opens nothing.
     */
    public void onAppointmentClicked(int position) {
        if(listType == 1) {

            switch (upcomingAppointments.get(position).getProgramId()) {
                case "4":
                case "16":
                    // Hands over the item's online consultation Appointment, with no order.
                    openAppointmentByStatus(upcomingAppointments.get(position).getOnlineConsultation(), null);
                    break;
                case "8":
                    openLabOrderFromList(upcomingAppointments.get(position));
                    break;
                case "9":
                    openMedicineOrderFromList(upcomingAppointments.get(position));
                    break;
                case "10":
                    openAppointmentFromOrder(upcomingAppointments.get(position));
                    break;

            }
        } else if(listType == 2) {

            switch (pastAppointments.get(position).getProgramId()) {
                case "4":
                case "16":
                    openAppointmentByStatus(pastAppointments.get(position).getOnlineConsultation(), null);
                    break;
                case "8":
                    openLabOrderFromList(pastAppointments.get(position));
                    break;
                case "9":
                    openMedicineOrderFromList(pastAppointments.get(position));
                    break;
                case "10":
                    openAppointmentFromOrder(pastAppointments.get(position));
                    break;

            }
        }
    }

    private void openLabOrderFromList(GenericeOrderObject order) {
        Bundle bundle = new Bundle();
        openLabOrderDetails(order, bundle);
    }

    private void openMedicineOrderFromList(GenericeOrderObject order) {
        Bundle bundle = new Bundle();
        openMedicineOrderDetails(order, bundle);
    }

    /**
     * Only the appointment id is copied into a new Appointment, so the details screen receives
     * that id and no other field of the order's appointment.
     */
    private void openAppointmentFromOrder(GenericeOrderObject order) {
        Bundle bundle = new Bundle();

        Appointment appointment = new Appointment();
        appointment.setApptID(order.getAppointment().getApptID());
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        // "0" under take_to_dashboard goes with every AppointmentDetailsActivity launch in this
        // class.
        bundle.putString(context.getString(R.string.take_to_dashboard), "0");
        AppUtils.getInstance().startActivityWithBundle(context, AppointmentDetailsActivity.class, bundle);
    }

    /**
     * A null sub-status opens nothing. Example: sub-status "3" with waiting area access "1" opens
     * the waiting area, with "0" it opens the details, and an unlisted sub-status such as "5"
     * opens the details.
     */
    private void openAppointmentByStatus(Appointment appointment, GenericeOrderObject order) {
        if (appointment.getAppointmentSubStatusID() != null) {
            // Opens the screen that fits the appointment's sub-status id
            switch (appointment.getAppointmentSubStatusID()) {
                case "4":
                case "3":
                case "9":
                case "8":
                    if (appointment.getIsAllowAccessToWaitingArea().equals("1")) {
                        openWaitingArea(appointment);
                    } else {
                        openAppointmentDetails(appointment);
                    }
                    break;
                case "1":
                    // Payment status "2" opens the consultation payment and any other status the
                    // lab payment. Both start LabAndMedicinePaymentMethodsActivity with the
                    // consultation id as order id and program id "4".
                    if (appointment.getPaymentStatus().equals("2")) {
                        openConsultationPayment(appointment);
                    } else {
                        openLabPayment(appointment);
                    }
                    break;
                case "7":
                case "2":
                    openPaymentThankYou(appointment);
                    break;
                case "6":
                    openPrescriptionReports(appointment);
                    break;
                default:
                    openAppointmentDetails(appointment);
                    break;
            }
        }

    }

    private void openAppointmentDetails(Appointment appointment) {
        Bundle b = new Bundle();
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);
        b.putString(context.getString(R.string.take_to_dashboard), "0");
        AppUtils.getInstance().startActivityWithBundle(context, AppointmentDetailsActivity.class, b);
    }

    private void openConsultationPayment(Appointment appointment) {
        Bundle b = new Bundle();
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);

        b.putString(context.getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
        b.putString(context.getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().startActivityWithBundle(context, LabAndMedicinePaymentMethodsActivity.class, b);
    }

    private void openLabOrderDetails(GenericeOrderObject order, Bundle bundle) {
        OrderObject orderObject = new OrderObject();
        // Only the lab order's id is passed on, in a new OrderObject.
        orderObject.setOrderId(order.getLabOrder().getOrderId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
        AppUtils.getInstance().startActivityWithBundle(context, LabOrderDetailActivity.class, bundle);
    }

    private void openMedicineOrderDetails(GenericeOrderObject order, Bundle bundle) {
        OrderObject orderObject = new OrderObject();
        orderObject.setOrderId(order.getMedicineOrder().getOrderId());
        // Unlike the lab order, the medicine order also passes its own program id.
        orderObject.setProgramId(order.getMedicineOrder().getProgramId());
        bundle.putSerializable(OrderObject.class.getCanonicalName(), orderObject);
        AppUtils.getInstance().startActivityWithBundle(context, MedicineOrderDetailsActivity.class, bundle);
    }

    private void openLabPayment(Appointment appointment) {
        Bundle b = new Bundle();
        b.putString(context.getResources().getString(R.string.orderId), appointment.getOnlineConsultationId());
        b.putString(context.getResources().getString(R.string.programId), "4");
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(context, LabAndMedicinePaymentMethodsActivity.class, b);
    }

    private void openPaymentThankYou(Appointment appointment) {
        Bundle b = new Bundle();
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(context, PaymentThankYouActivity.class, b);
    }

    private void openPrescriptionReports(Appointment appointment) {
        Bundle b = new Bundle();
        b.putSerializable(Appointment.class.getCanonicalName(), appointment);
        b.putString(context.getResources().getString(R.string.tabId), "1");
        AppUtils.getInstance().startActivityWithBundle(context, ReportsChatAndPrescriptionActivity.class, b);
    }

    private void openWaitingArea(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(context, WaitingAreaActivity.class, bundle);
    }

}
