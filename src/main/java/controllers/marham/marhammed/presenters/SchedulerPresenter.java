/*
 * Builds a BookingDetails request step by step for a SchedulerActivity and sends it.
 * initFromIntent must run first: it creates the request and copies the doctor's values into it.
 * The date, hospital, clinic, time-slot and schedule selections then each write fields of that
 * same request, and setAppointmentDate and selectTimeSlot also start network loads. Four requests
 * each have their own Call field, cancel flag and dismiss listener, while loadUserDoctors has none
 * of these. All five replies share onSuccess and onFailure, which branch on codes 24, 25, 26, 74
 * and 75 and store results in the timeSlots, clinics and schedules lists.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.SchedulerActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.DataListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.EntryListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.MessageServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.SingleDetailResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TimeSlotsResponse;
import controllers.marham.marhammed.apiClient.dataModels.BookingDetails;
import controllers.marham.marhammed.apiClient.dataModels.ClinicInfo;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfile;
import controllers.marham.marhammed.apiClient.dataModels.Slots;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.contracts.SchedulerView;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import retrofit2.Call;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class SchedulerPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private SchedulerView view;
    private BookingDetails request;
    /**
     * These three lists hold results. timeSlots holds the code-26 reply, clinics holds the items
     * of a code-25 or code-24 reply, and schedules holds the code-75 entries. Until a reply
     * arrives, getTimeSlot and getClinic throw NullPointerException and getSchedules returns null.
     */
    private List<DoctorProfile> timeSlots;
    private List<ClinicInfo> clinics;
    private List<ContactInfo> schedules;

    private Call<DataListResponse> hospitalsCall;
    private Call<TimeSlotsResponse> slotsCall;
    private Call<MessageServerResponse> submitCall;
    private Call<SingleDetailResponse> earliestCall;

    /**
     * Each flag is set by its dismiss listener and cleared just before the matching call is
     * enqueued. While a flag is set, onFailure returns early for that code, so a user cancellation
     * shows no error and leaves the call field in place.
     */
    private boolean hospitalsCancelled;
    private boolean slotsCancelled;
    private boolean submitCancelled;
    private boolean earliestCancelled;

    private ResponseCallback<ServerResponse> currentCallback;
    /**
     * The four listeners differ only in which call and which flag they touch. Each does nothing
     * when its call was never started.
     */
    private DialogInterface.OnDismissListener hospitalsDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (hospitalsCall != null) {
                hospitalsCancelled = true;
                hospitalsCall.cancel();
            }
        }
    };
    private DialogInterface.OnDismissListener slotsDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (slotsCall != null) {
                slotsCancelled = true;
                slotsCall.cancel();
            }
        }
    };
    private DialogInterface.OnDismissListener submitDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (submitCall != null) {
                submitCancelled = true;
                submitCall.cancel();
            }
        }
    };
    private DialogInterface.OnDismissListener earliestDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (earliestCall != null) {
                earliestCancelled = true;
                earliestCall.cancel();
            }
        }
    };

    public SchedulerPresenter(Context context, SchedulerView view) {
        this.context = context;
        this.view = view;
    }

    public void initFromIntent() {
        Intent intent = ((SchedulerActivity)context).getIntent();
        DoctorInfo doctor = intent.getParcelableExtra(DoctorInfo.BUNDLE_KEY);
        // The request comes from the Parcelable creator fed an empty Parcel, and the doctor's
        // values are written onto it right after. A missing DoctorInfo extra makes the next line
        // throw NullPointerException.
        request = BookingDetails.CREATOR.createFromParcel(Parcel.obtain());
        request.setPaymentMethod(doctor.getDlID());
        request.setSpeciality(doctor.getDocName());
        // Clearing the result lists and two cancel flags prepares the presenter for a new doctor.
        // The submit and earliest flags are cleared instead when their own requests start.
        timeSlots = null;
        clinics = null;
        schedules = null;
        hospitalsCancelled = false;
        slotsCancelled = false;
    }

    public void setAppointmentDate(int year, int month, int day) {
        // setDate takes day, month and year in that order, with a zero-based month; the code-24
        // handler passes the parsed month minus one. loadHospitals then reads this date back from
        // the request.
        request.setDate(day, month, year);
        request.setFollowUp(true);
        request.setReference("");
        request.setCancelled(false);
        loadHospitals();
    }

    public void selectHospitalId(String hospitalId) {
        // The hospital id is stored as the first of the four slot-range values, the rest are set
        // to null, and the request is marked offline until selectSchedule marks it online.
        request.setSlotRange(hospitalId, null, null, null);
        request.setAppointmentNumber(null);
        request.setOnline(false);
    }

    public void selectClinic(ClinicInfo clinic) {
        request.setPriceAndDiscount(clinic.getPrice(), clinic.getDiscount());
        request.setTime(clinic.getSlotTime());
        request.setRescheduled(true);
    }

    /**
     * The chosen DoctorProfile's fields are copied onto the request before the load starts.
     * loadTimeSlots reads getPatientName, which is set here from getEducation, as its hospital id,
     * so these setters must run first.
     */
    public void selectTimeSlot(DoctorProfile slot) {
        request.setClinic(slot.getClinic());
        request.setSlotTimes(slot.getLanguages());
        request.setHospitalId(slot.getAbout());
        request.setHospitalName(slot.getTitle());
        request.setAddress(slot.getCity());
        request.setDoctorId(slot.getQualifications());
        request.setReference(slot.getCity());
        request.setPatientName(slot.getEducation());
        request.setCancelled(true);
        request.setPriceAndDiscount("", "");
        request.setRescheduled(false);
        loadTimeSlots();
    }

    public void selectSchedule(ContactInfo schedule) {
        // Fills all four slot-range values and the appointment number from the chosen ContactInfo
        // and marks the request online. No request is started.
        request.setSlotRange(schedule.getDisplayName(), schedule.getImageUrl(), schedule.getEmail(), schedule.getPhone());
        request.setAppointmentNumber(schedule.getId());
        request.setOnline(true);
    }

    public BookingDetails getRequest() {
        return request;
    }

    public DoctorProfile getTimeSlot(int index) {
        return timeSlots.get(index);
    }

    public ClinicInfo getClinic(int index) {
        return clinics.get(index);
    }

    public List<ContactInfo> getSchedules() {
        return schedules;
    }

    private void loadHospitals() {
        // When offline, only the no-internet message is shown. No loader or call is started, so
        // the call field and cancel flag keep their earlier values.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        String procedurePrice = request.getPaymentMethod();
        String hospitalsUrl = request.getDate();
        view.showAPICallLoader("Getting Hospitals", hospitalsDismissListener);
        // Cleared before enqueuing, so a cancellation of an earlier hospitals call cannot hide
        // this call's failure.
        hospitalsCancelled = false;
        hospitalsCall = new MarhamApiClient().fetchChildVaccinationG(procedurePrice, hospitalsUrl);
        hospitalsCall.enqueue(currentCallback = new ResponseCallback<>(this, context, 26));
    }

    private void loadTimeSlots() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        String imageResId = request.getPaymentMethod();
        String date = request.getDate();
        // The hospital id sent here is whatever selectTimeSlot last stored through setPatientName.
        String hospitalId = request.getPatientName();
        view.showAPICallLoader("Getting Time Slots", slotsDismissListener);
        slotsCancelled = false;
        slotsCall = new MarhamApiClient().fetchReportsList(imageResId, date, hospitalId);
        slotsCall.enqueue(currentCallback = new ResponseCallback<>(this, context, 25));
    }

    public void submitRequest() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // The logged-in user id is stored through setReason, and the e-mail and phone fields are
        // set to "1" just before the whole request object is sent.
        request.setReason(userId);
        request.setEmail("1");
        request.setPhoneNumber("1");
        view.showAPICallLoader("Submitting Request", submitDismissListener);
        submitCancelled = false;
        submitCall = new MarhamApiClient().fetchConsultationForm(request);
        submitCall.enqueue(currentCallback = new ResponseCallback<>(this, context, 74));
    }

    public boolean isPastDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DATE);
        return year > currentYear || month > currentMonth
                && year == currentYear || day >= currentDay
                && year == currentYear && month == currentMonth;
    }

    public void loadEarliestAppointment() {
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        // Needs only the value from getPaymentMethod, so it can run right after initFromIntent,
        // before any date is chosen. The code-24 reply then sets the date and hospital itself.
        String imageResId = request.getPaymentMethod();
        view.showAPICallLoader("Getting Earliest Appointment", earliestDismissListener);
        earliestCancelled = false;
        earliestCall = new MarhamApiClient().fetchChildVaccinationH(imageResId);
        earliestCall.enqueue(currentCallback = new ResponseCallback<>(this, context, 24));
    }

    public void showHelpLines() {
        // The help-line numbers come from a string-array resource, not from the server.
        List<String> suggestions = Arrays.asList(context.getResources().getStringArray(R.array.marham_help_line_number));
        view.showHelplineNumbers(suggestions);
    }

    public void loadUserDoctors() {
        // Unlike the other loads, this one uses no loader, dismiss listener or no-internet
        // message, and its Call is not kept. It returns quietly when offline and cannot be
        // cancelled from here.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            return;
        }
        String email = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        Call<EntryListResponse> searchState = new MarhamApiClient().fetchSubscriptionLookup(email);
        searchState.enqueue(currentCallback = new ResponseCallback<>(this, context, 75));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // For codes 24, 25, 26 and 74, a cancelled call returns before anything else. Otherwise
        // the call field is cleared, the loader is closed and a connection error is shown. Code 75
        // never had a loader, so it only shows the error.
        switch (response.getRequestCode()) {
            case 26: {
                if (hospitalsCancelled) {
                    return;
                }
                hospitalsCall = null;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 25: {
                if (slotsCancelled) {
                    return;
                }
                slotsCall = null;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 24: {
                if (earliestCancelled) {
                    return;
                }
                earliestCall = null;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 75: {
                view.showAPIError(R.string.failed_to_connect);
                break;
            }
            case 74: {
                if (submitCancelled)
                    return;
                submitCall = null;
                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
            }
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 26: {
                String returnStatus = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                // A non-success status closes the loader and shows a fixed error text, but keeps
                // hospitalsCall set, unlike the success path.
                if (returnStatus.equals("Success!")) {
                    hospitalsCall = null;
                    view.stopAPICallLoader(context);
                    DataListResponse clinicsResponse = (DataListResponse)response;
                    // The hospital list is stored in timeSlots, so getTimeSlot indexes the same
                    // items that showHospitals displayed.
                    timeSlots = clinicsResponse.getData();
                    view.showHospitals(timeSlots);
                } else {
                    view.stopAPICallLoader(context);
                    view.showAPIError("Error in getting data");
                }
                break;
            }
            case 25: {
                // The cast comes before the status check, so a code-25 reply of another type
                // throws even when its status is not a success.
                TimeSlotsResponse timeSlotsResponse = (TimeSlotsResponse)response;
                String returnStatus = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                if (returnStatus.equals("Success!")) {
                    slotsCall = null;
                    view.stopAPICallLoader(context);
                    // The slot items are stored in clinics, which getClinic indexes for
                    // selectClinic.
                    clinics = timeSlotsResponse.getDetails().getItems();
                    view.showTimeSlots(clinics);
                } else {
                    view.stopAPICallLoader(context);
                    view.showAPIError(R.string.unexpected_error);
                }
                break;
            }
            case 24: {
                if (context == null)
                    return;
                earliestCall = null;
                view.stopAPICallLoader(context);
                SingleDetailResponse earliestResponse = (SingleDetailResponse)response;
                // This branch reads the reply's details without a status check. An empty day list
                // makes get(0) throw IndexOutOfBoundsException.
                clinics = earliestResponse.getDetails().getItems();
                // The earliest day and its hospital stand as chosen, so a slot of it can be booked straight away.
                Slots slots = earliestResponse.getDetail().getSlots();
                // The formatted date is split on '-' into year, month and day parts. A parts array
                // [y, m, d] becomes setDate(d, m - 1, y), so a month part of 7 is stored as 6, the
                // zero-based value setDate expects.
                String[] day = slots.getDays().get(0).getFormattedDate().split("-");
                request.setDate(Integer.parseInt(day[2]), Integer.parseInt(day[1]) - 1, Integer.parseInt(day[0]));
                request.setHospitalId(slots.getHospital().getHospitalID());
                request.setHospitalName(slots.getHospital().getHospitalName());
                request.setAddress(slots.getHospital().getHospitalAddress());
                view.showEarliestAppointment(slots);
                view.showTimeSlots(clinics);
                break;
            }
            case 74: {
                if (context == null)
                    return;
                String returnStatus = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                // On success, the server message is stored through setNotes and setSpecialityName
                // receives "0" before the view opens the appointment history.
                if (returnStatus.equals("Success!")) {
                    submitCall = null;
                    view.stopAPICallLoader(context);
                    MessageServerResponse booking = (MessageServerResponse)response;
                    Toast.makeText(context, R.string.your_appt_is_in_process, Toast.LENGTH_LONG).show();
                    request.setNotes(booking.getServerMessage());
                    request.setSpecialityName("0");
                    view.openAppointmentHistory();
                } else {
                    // A non-success submit closes the loader and shows the reply's message, but
                    // keeps submitCall set.
                    MessageServerResponse booking = (MessageServerResponse)response;
                    view.stopAPICallLoader(context);
                    view.showAPIError(booking.getMessage());
                }
                break;
            }
            case 75: {
                if (context == null)
                    return;
                String returnStatus = response.getReturn_status();
                Objects.requireNonNull(AppConstants.getInstance());
                // Only a successful reply stores the entries in schedules and shows them through
                // showPatients. A failed status leaves schedules unchanged and shows nothing.
                if (returnStatus.equals("Success!")) {
                    EntryListResponse schedulesResponse = (EntryListResponse)response;
                    schedules = schedulesResponse.getData();
                    view.showPatients(schedules);
                }
            }
        }
    }

}
