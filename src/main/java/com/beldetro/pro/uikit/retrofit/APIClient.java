package com.beldetro.pro.uikit.retrofit;

import com.beldetro.pro.uikit.apiendpoints.MarhamEndPoints;
import com.beldetro.pro.uikit.models.ServerResponse;
import com.beldetro.pro.uikit.models.patientemr.PatientReportsServerResponse;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Each instance builds its own HTTP client, and saveAndUpdateReport builds another one on every
 * call.
 */
public class APIClient {

    /*.....INITIALIZE CLIENT APIs ROUTING.....*/
    private static APIClient apiClient;
    private MarhamEndPoints apiService;

    /**
     * Endpoint paths resolve relative to this URL, so keep the trailing slash. "connect/" plus "x"
     * gives ".../connect/x", while "connect" plus "x" gives ".../v4/x".
     */
    public static final String BASE_URL_LIVE = "https://www.medora.example/web/services/v4/connect/";
    private static final String BASE_URL = BASE_URL_LIVE;


    public APIClient() {

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // These 100-second read and connect limits apply to every call except saveAndUpdateReport.
        okHttpClient.readTimeout(100, TimeUnit.SECONDS);
        okHttpClient.connectTimeout(100, TimeUnit.SECONDS);
        // builder: base URL, converter factory, HTTP client
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerUrl.of(BASE_URL));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient.build());
        // build the client and create the endpoint service
        Retrofit retrofit = builder.build();
        apiService = retrofit.create(MarhamEndPoints.class);
    }


    public Call<PatientReportsServerResponse> getPatientReports(HashMap<String, String> parameters) {
        return apiService.getPatientReports(parameters);
    }

    public Call<ServerResponse> saveAndUpdateReport(RequestBody title, RequestBody checkupDate, RequestBody patient_id, RequestBody shared_count, RequestBody shared_with, RequestBody notes, RequestBody checkupDate_formatted, RequestBody checkupDate_formatted_time, RequestBody report_id, RequestBody report_images_count_new, MultipartBody.Part image_1_file, MultipartBody.Part image_2_file, MultipartBody.Part image_3_file, MultipartBody.Part image_4_file, MultipartBody.Part image_5_file, MultipartBody.Part image_6_file, MultipartBody.Part image_7_file, MultipartBody.Part image_8_file, MultipartBody.Part image_9_file, MultipartBody.Part image_10_file, RequestBody report_images_uplaoded_id_1, RequestBody report_images_uplaoded_id_2, RequestBody report_images_uplaoded_id_3) {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
        // Ten-minute limits, against 100 seconds in the constructor, leave room for up to ten
        // image parts in one multipart request.
        okHttpClient.readTimeout(10, TimeUnit.MINUTES);
        okHttpClient.connectTimeout(10, TimeUnit.MINUTES);
        // builder: base URL, converter factory, HTTP client
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(ServerUrl.of(BASE_URL));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.client(okHttpClient.build());
        Retrofit retrofit = builder.build();
        apiService = null;
        // Replaces the shared apiService, so later getPatientReports and
        // sendOnlineConsultationSignal calls on this instance also use the ten-minute client.
        apiService = retrofit.create(MarhamEndPoints.class);
        return apiService.saveAndUpdateReport(title, checkupDate, patient_id, shared_count, shared_with, notes, checkupDate_formatted, checkupDate_formatted_time, report_id, report_images_count_new,image_1_file,image_2_file,image_3_file,image_4_file,image_5_file,image_6_file,image_7_file,image_8_file,image_9_file,image_10_file,report_images_uplaoded_id_1,report_images_uplaoded_id_2,report_images_uplaoded_id_3);
    }

    public Call<ServerResponse> sendOnlineConsultationSignal(HashMap<String, String> parameters) {
        return apiService.sendOnlineConsultationSignal(parameters);
    }
}
