/*
 * Backs the Novo introduction screen: it reads the notification id from the launching intent,
 * supplies fixed testimonial entries, loads the Novo doctor list and reports a screen visit to the
 * server. Both requests answer through this listener and are told apart by request code: 132 for
 * doctors and 133 for the tracking call. Doctor replies update the view and replace the shared
 * doctors list, while tracking replies are only logged.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.contracts.subscription.NovoDoctorsView;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.novo.DoctorInfoNovo;
import controllers.marham.marhammed.model.novo.NovoDoctorsServerResponse;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovoDoctorsPresenter implements ServerResponse2Listener {

    private Context context;
    private NovoDoctorsView view;
    /**
     * Cleared and refilled on each successful doctor reply; the same list object is passed to
     * showDoctorInfo.
     */
    private List<DoctorInfoNovo> doctors=new ArrayList<>();
    /**
     * Holds the callback of whichever request was sent last; each load or tracking call overwrites
     * it.
     */
    private ServerResponse2Callback<ServerResponse2> callback;
     /**
      * Stays "0" unless readNotificationExtra finds the notification key in the intent.
      */
     String notificationId="0";


    public NovoDoctorsPresenter(Context context, NovoDoctorsView view) {
        this.context = context;
        this.view = view;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void readNotificationExtra () {

        // Casts the context, so this only works inside NovoIntroductionActivity.
        Bundle extras = ((NovoIntroductionActivity) context).getIntent().getExtras();

        if (extras != null) {
            // Any non-null string under the key is taken as the id; a missing key and missing
            // extras both reset the id to "0".
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationId = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationId = "0";
            }
        } else {
            notificationId = "0";
        }

    }

    /**
     * Builds a new list of three hard-coded entries on every call, keeping the bold part of each
     * entry separate from its plain experience text.
     */
    public List<Reviews> getReviews() {
        Reviews review = new Reviews();
        review.setExperience("This platform provides all authentic\nall in one medical support.");
        review.setBoldExperience(" Highly\n Recommended!");
        review.setReviewerName("Sana Malik");

        Reviews review2 = new Reviews();
        review2.setExperience("Since 1 month of my clean eating \njourney I can see ");
        review2.setBoldExperience("my overall health \nhas improved a lot.");
        review2.setReviewerName("Nida Farooq");

        Reviews review3 = new Reviews();
        review3.setExperience("Weight-loss was never so easy,\nMedora's online consultation service\nis a");
        review3.setBoldExperience(" life saver!");
        review3.setReviewerName("Omar Saleem");


        List<Reviews> reviews = new ArrayList<>();
        reviews.add(review);
        reviews.add(review2);
        reviews.add(review3);
        return reviews;
    }

    public void loadDoctors() {
        view.showDoctorsLoading();
        MarhamApiClient apiClient = new MarhamApiClient(context);
        HashMap<String, String> query = new HashMap<>();
        // Sends an empty query map. The loading state is shown before the request, so the reply
        // can switch the view to the list, to retry, or to a hidden section.
        apiClient.fetchNovoDoctors(query).enqueue(callback = new ServerResponse2Callback<>(this, context, 132));
    }

    public void trackUserAction () {
        MarhamApiClient apiClient = new MarhamApiClient(context);
        HashMap<String, String> query = new HashMap<>();
        query.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // Screen type "6" and device type "1" are fixed values for this report.
        query.put("screen_type", "6");
        query.put("device_type", "1");
        apiClient.postServerRequestThree(query).enqueue(callback = new ServerResponse2Callback<>(this, context, 133));

    }

    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            // A failed doctor request offers retry and shows the failure message, whereas an
            // unsuccessful reply at 132 hides the section instead.
            case 132:
                view.showDoctorsRetry();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 133:
                Log.e("Medora", "Could not track user action-2");
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 132:
                // Returns without touching the view when the context is null.
                if (context == null) {
                    return;
                }
                if (response.isSuccess()) {
                    view.showDoctorsList();
                    NovoDoctorsServerResponse doctorsResponse = (NovoDoctorsServerResponse) response;
                    // Clearing first means a repeated load replaces the doctors rather than
                    // appending to them.
                    doctors.clear();
                    doctors.addAll(doctorsResponse.data());
                    view.showDoctorInfo(doctors);
                } else {
                    view.hideDoctorsSection();
                }
                break;

            case 133:
                if (context == null) {
                    return;
                }
                if (response.isSuccess()) {
                    Log.e("Medora", "User Action Updated");
                } else {
                    Log.e("Medora", "Could not track user action-1");
                }
                break;
        }
    }
}
