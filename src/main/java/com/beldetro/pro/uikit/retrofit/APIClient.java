/*
 * Builds Retrofit proxies of MarhamEndPoints and returns unexecuted Call objects that the caller
 * must enqueue or execute, for example with a RetroFit2Callback. The constructor creates one
 * shared proxy with 100-second timeouts, used for reading reports and sending the consultation
 * signal. The multipart report upload instead builds its own client with ten-minute timeouts on
 * every call. Both clients use Gson to turn JSON bodies into the ServerResponse models.
 */
package com.beldetro.pro.uikit.retrofit;

import com.beldetro.pro.uikit.apiendpoints.MarhamEndPoints;
import com.beldetro.pro.uikit.models.ServerResponse;
import com.beldetro.pro.uikit.models.patientemr.PatientReportsServerResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /*.....INITIALIZE CLIENT APIs ROUTING.....*/
    private static APIClient apiClient;
    private MarhamEndPoints apiService;

    public static final String BASE_URL_LIVE = "https://www.medora.example/web/services/v4/connect/";
    /**
     * Every Retrofit built in this class reads this value, so changing it moves all calls to
     * another server.
     */
    private static final String BASE_URL = BASE_URL_LIVE;


    public APIClient() {

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // OkHttp applies these limits per read and per connection attempt, not to the whole call,
        // so a slow but steady reply can run past 100 seconds in total.
        okHttpClient.readTimeout(100, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(100, TimeUnit.SECONDS);
        // builder: base URL, converter factory, HTTP client
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerUrl.of(BASE_URL));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient.build());
        // build the client and create the endpoint service
        Retrofit retrofit = builder.build();
        // One proxy per instance, reused by getPatientReports and sendOnlineConsultationSignal.
        apiService = retrofit.create(MarhamEndPoints.class);
    }


    /**
     * The map entries become request parameters as MarhamEndPoints declares them; nothing is sent
     * until the returned Call runs.
     */
    public Call<PatientReportsServerResponse> getPatientReports(HashMap<String, String> parameters) {
        return apiService.getPatientReports(parameters);
    }

    /**
     * Passes the report fields as RequestBody parts and up to ten images as MultipartBody.Part
     * arguments, in the fixed order the endpoint declares.
     */
    public Call<ServerResponse> saveAndUpdateReport(RequestBody report_id, RequestBody loggedUserId, RequestBody title, RequestBody update, RequestBody checkup_date, RequestBody checkup_time, RequestBody doctor_name, RequestBody patient_name, RequestBody notes, RequestBody no, MultipartBody.Part reportImage0, MultipartBody.Part reportImage1, MultipartBody.Part reportImage2, MultipartBody.Part reportImage3, MultipartBody.Part reportImage4, MultipartBody.Part reportImage5, MultipartBody.Part reportImage6, MultipartBody.Part reportImage7, MultipartBody.Part reportImage8, MultipartBody.Part reportImage9, RequestBody imageIds, RequestBody apptID, RequestBody isDeleteImages) {

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Longer limits than the constructor's, for a body that can carry ten images; each call
        // builds a fresh OkHttpClient and Retrofit instead of reusing apiService.
        okHttpClient.readTimeout(10, TimeUnit.MINUTES);
        okHttpClient.connectTimeout(10, TimeUnit.MINUTES);
        // builder: base URL, converter factory, HTTP client
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerUrl.of(BASE_URL));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient.build());
        Retrofit retrofit = builder.build();
        MarhamEndPoints uploadService = null;
        // Kept local, so later getPatientReports and sendOnlineConsultationSignal
        // calls on this instance still use the 100-second client.
        uploadService = retrofit.create(MarhamEndPoints.class);
        return uploadService.saveAndUpdateReport(report_id, loggedUserId, title, update, checkup_date, checkup_time, doctor_name, patient_name, notes, no,reportImage0,reportImage1,reportImage2,reportImage3,reportImage4,reportImage5,reportImage6,reportImage7,reportImage8,reportImage9,imageIds,apptID,isDeleteImages);
    }

    /**
     * Goes through the shared 100-second proxy, and the reply is parsed as a plain ServerResponse.
     */
    public Call<ServerResponse> sendOnlineConsultationSignal(HashMap<String, String> parameters) {
        return apiService.sendOnlineConsultationSignal(parameters);
    }
}
