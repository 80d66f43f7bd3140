package controllers.marham.marhammed.apiClient;

import controllers.marham.marhammed.apiClient.apiResponse.GeneralDataResponse;
import controllers.marham.marhammed.apiClient.apiResponse.TimeSlotsResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The service ApiClient creates: the endpoints of MarhamApi, plus two of its actions read into
 * the models some callers expect.
 */
public interface ApiService extends MarhamApi {

    /**
     * The action of MarhamApi.getDoctorHospitalTimings, read as TimeSlotsResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=doctorhospitaltimings")
    Call<TimeSlotsResponse> getDoctorHospitalTimeSlots(@Field("dID") String dID, @Field("date") String date, @Field("hospitalID") String hospitalID);

    /**
     * The action of MarhamApi.getPatientsByPhoneNumber, read as GeneralDataResponse.
     */
    @FormUrlEncoded
    @POST("index.php?action=getPatientsByPhoneNumber")
    Call<GeneralDataResponse> getGeneralData(@FieldMap HashMap<String, String> map);
}
