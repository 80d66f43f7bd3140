/*
 * Books a free video consultation. requestFreeConsultation fills the presenter's single
 * VideoConsultanceModel with user, phone and location data and posts it with request code 52.
 * Replies come back to onSuccess and onFailure, which restore the views in every code 52 case.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.activities.videoconsultation.RequestReceivedActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.ViewStateListener;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

public class VideoConsultationPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ViewStateListener view;
    /**
     * Created once per presenter and reused, so each request overwrites the fields set in
     * requestFreeConsultation on the same object.
     */
    private VideoConsultanceModel videoConsultation = new VideoConsultanceModel();
    private ResponseCallback<ServerResponse> responseHandler;

    public VideoConsultationPresenter(Context context, ViewStateListener view) {
        this.context = context;
        this.view = view;
    }

    public void requestFreeConsultation(final String phone) {
        view.setViewsBeforeCallingApi();

        MarhamApiClient apiClient = new MarhamApiClient();

        videoConsultation.setPatientName(FileHelper.getInstance()
                .getCurrentLoggedInUserName(context));
        videoConsultation.setAppType("1");
        videoConsultation.setDeviceType("1");
        videoConsultation.setPhone(phone);
        videoConsultation.setIsFree("1");
        // The logged-in user ID and the user ID both come from the same USER_ID preference, and
        // both fall back to "0" when it is absent.
        videoConsultation.setLoggedInUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().USER_ID,"0"));
        videoConsultation.setUserId(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, AppConstants.getInstance().USER_ID,"0"));
        // A new LocationHelper is created for each request; any null city or country would be sent
        // as the text "null" by String.valueOf.
        LocationHelper locationHelper = new LocationHelper(context);
        videoConsultation.setLongitude(String.valueOf(locationHelper.getLongitude()));
        videoConsultation.setLatitude(String.valueOf(locationHelper.getLatitude()));
        videoConsultation.setCity(String.valueOf(locationHelper.getCity()));
        videoConsultation.setArea("");
        videoConsultation.setCountry(String.valueOf(locationHelper.getCountry()));

        // Request code 52 routes the reply to case 52 in both callbacks.
        apiClient.bookConsultation(videoConsultation).
                enqueue(responseHandler = new ResponseCallback<>(this, context, 52));
    }

    @Override
    public void onFailure(ServerResponse response) {
        // A failed request restores the views and toasts the response message; other codes are
        // ignored.
        switch (response.getRequestCode()) {
            case 52:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 52:
                // Only the exact status "Success!" opens RequestReceivedActivity. Any other status
                // restores the views and shows the server message.
                if (response.getReturn_status().equals("Success!")){
                    view.setViewsAfterCallingApi();
                    AppUtils.getInstance().startActivityOf(context, RequestReceivedActivity.class);
                }else {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
