/*
 * Holds three lists of feedback review options, for categories 1, 2 and 3. It fetches the lists
 * from the server once and tracks which options the user has checked. loadOptions sends a request
 * only while all three lists are empty, and a successful reply tagged 116 replaces the lists
 * whole. The category set through setCategory picks the list that getOptionsForCategory and
 * getCheckedOptionsForCategory work on, while toggleOption takes its category as an argument. Each
 * option stores its checked state as the string "1" or "0".
 */
package controllers.marham.marhammed.presenters.feedback;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.common.SimpleView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.reviews.FeedBackFormOptionsServerResponse;
import controllers.marham.marhammed.model.reviews.ReviewOption;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedbackFormPresenter implements ServerResponseCallback {

    private Context context;
    private SimpleView view;
    /**
     * The three lists start empty so loadOptions can tell that nothing has been fetched yet;
     * onSuccess swaps in the server's lists rather than filling these.
     */
    private List<ReviewOption> servicesOptions = new ArrayList<>();
    private List<ReviewOption> doctorBehaviorOptions = new ArrayList<>();
    private List<ReviewOption> aboutClinicOptions = new ArrayList<>();
    /**
     * Stays 0 until setCategory is called, and only 1, 2 and 3 map to a list.
     */
    private int category;
    private ResponseCallback<ServerResponse> pendingRequest;
    private Appointment appointment;
    /**
     * Shared result buffer: every getCheckedOptions call clears and refills it, so a list returned
     * by an earlier call changes with the next call.
     */
    private List<ReviewOption> checkedOptions = new ArrayList<>();


    public FeedbackFormPresenter(Context context, SimpleView view,
                                 Appointment appointment) {
        this.context = context;
        this.view = view;
        this.appointment = appointment;
    }


    /**
     * Keeps the options whose flag equals "1", in list order; flags "1", "0", "1" return options 0
     * and 2. Each flag must be non-null, as equals is called on it.
     */
    public List<ReviewOption> getCheckedOptions(List<ReviewOption> options) {
        this.checkedOptions.clear();
        for (int i = 0 ; i < options.size(); i++) {
            if (options.get(i).getChecked().equals("1"))
                checkedOptions.add(options.get(i));
        }
        return this.checkedOptions;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the live list rather than a copy, so changes made by toggleOption show through; any
     * other category, including the initial 0, gives null.
     */
    public List<ReviewOption> getOptionsForCategory() {
        switch (category) {
            case 1:
                return servicesOptions;
            case 2:
                return doctorBehaviorOptions;
            case 3:
                return aboutClinicOptions;
            default:
                return null;
        }
    }

    public void fetchFeedbackOptions() {
        view.setViewsBeforeCallingApi();
        MarhamApiClient apiClient = new MarhamApiClient(context);
        HashMap<String, String> body = new HashMap<>();
        // The appointment type is sent under a key read from string resources, so appointment must
        // be non-null here.
        body.put(context.getString(R.string.hospital_type),appointment.getAppointment_type());
        // Tag 116 goes to the callback and comes back as the request code that onSuccess and
        // onFailure switch on.
        apiClient.fetchFeedbackOptions(body).enqueue(pendingRequest = new ResponseCallback<>(this, 116));
    }

    public List<ReviewOption> getCheckedOptionsForCategory() {
        switch (category) {
            case 1:
                return getCheckedOptions(servicesOptions);
            case 2:
                return getCheckedOptions(doctorBehaviorOptions);
            case 3:
                return getCheckedOptions(aboutClinicOptions);
            default:
                return null;
        }
    }

    public int getCategory() {
        return category;
    }

    /**
     * A request goes out only when every list is empty; if any list holds options, the cached ones
     * are shown without a new call.
     */
    public void loadOptions() {
        if (servicesOptions.size() <= 0 && doctorBehaviorOptions.size() <=0 &&
                aboutClinicOptions.size() <= 0) {
            fetchFeedbackOptions();
        }
        else {
            view.showContent();
        }
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Flips a flag: "1" becomes "0" and any other value becomes "1". Categories other than 1 to 3
     * do nothing, and an out-of-range position throws from get.
     */
    public void toggleOption(int category, int position) {
        switch (category) {
            case 1:
                if (servicesOptions.get(position).getChecked().equals("1"))
                    servicesOptions.get(position).setChecked("0");
                else
                    servicesOptions.get(position).setChecked("1");
                break;
            case 2:
                if (doctorBehaviorOptions.get(position).getChecked().equals("1"))
                    doctorBehaviorOptions.get(position).setChecked("0");
                else
                    doctorBehaviorOptions.get(position).setChecked("1");
                break;
            case 3:
                if (aboutClinicOptions.get(position).getChecked().equals("1"))
                    aboutClinicOptions.get(position).setChecked("0");
                else
                    aboutClinicOptions.get(position).setChecked("1");
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Only request code 116 is handled; other codes are ignored.
        switch (response.getRequestCode()) {
            case 116:
                view.showRetry();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 116:
                // Returns without touching the view when context is null.
                if(context==null)
                    return;
                // Only the exact status "Success!" counts as success, and any other status shows
                // the empty state. The cast assumes a code 116 reply is the feedback options type.
                if (response.getReturn_status().equals("Success!")) {
                    FeedBackFormOptionsServerResponse feedbackServerResponse =
                            (FeedBackFormOptionsServerResponse) response;
                    // Replacing the lists drops any flags toggled on the old lists.
                    servicesOptions = feedbackServerResponse.getData().getServices_quality();
                    doctorBehaviorOptions = feedbackServerResponse.getData().getDoctor_behavior();
                    aboutClinicOptions =
                            feedbackServerResponse.getData().getAbout_clinic_hospital();
                    view.setViewsAfterCallingApi();
                    view.showContent();

                }
                else {
                    view.showEmptyState();
                }
                break;
        }
    }
}
