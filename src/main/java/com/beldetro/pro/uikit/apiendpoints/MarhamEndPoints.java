/*
 * Retrofit interface that declares three POST calls to one PHP script, each chosen by its action
 * query value and each returning an unexecuted Call that the caller must run with execute or
 * enqueue. The first two send a form-encoded map of fields. The third sends a multipart body of
 * named text parts plus ten file slots. Responses are parsed into ServerResponse or
 * PatientReportsServerResponse by whatever converter the Retrofit instance has.
 */
package com.beldetro.pro.uikit.apiendpoints;

import com.beldetro.pro.uikit.models.ServerResponse;
import com.beldetro.pro.uikit.models.patientemr.PatientReportsServerResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MarhamEndPoints {
    /**
     * Each map entry becomes one form field, and Retrofit throws IllegalArgumentException if the
     * map holds a null key or value.
     */
    @FormUrlEncoded
    @POST("index.php?action=get-patient-emr-reports")
    Call<PatientReportsServerResponse> getPatientReports(@FieldMap HashMap<String, String> params);

    @FormUrlEncoded
    @POST("index.php?action=send-consultation-signal-notification")
    Call<ServerResponse> sendOnlineConsultationSignal(@FieldMap HashMap<String, String> params);

    /**
     * The ten image slots are fixed, so callers pass null for unused ones and Retrofit leaves a
     * null part out of the body. number_of_files is sent as its own text part and is not checked
     * against how many image parts are non-null.
     */
    @Multipart
    @POST("index.php?action=create-or-update-patient-report")
    Call<ServerResponse> saveAndUpdateReport(
            @Part("report_id") RequestBody report_id,
            @Part("loggedInUserId") RequestBody loggedUserId,
            @Part("title") RequestBody title,
            @Part("update") RequestBody update,
            @Part("checkup_date") RequestBody checkup_date,
            @Part("checkup_time") RequestBody checkup_time,
            @Part("doctor_name") RequestBody doctor_name,
            @Part("patient_name") RequestBody patient_name,
            @Part("notes") RequestBody notes,
            @Part("number_of_files") RequestBody no,
            @Part MultipartBody.Part reportImage0,
            @Part MultipartBody.Part reportImage1,
            @Part MultipartBody.Part reportImage2,
            @Part MultipartBody.Part reportImage3,
            @Part MultipartBody.Part reportImage4,
            @Part MultipartBody.Part reportImage5,
            @Part MultipartBody.Part reportImage6,
            @Part MultipartBody.Part reportImage7,
            @Part MultipartBody.Part reportImage8,
            @Part MultipartBody.Part reportImage9,
            @Part("imageIds") RequestBody imageIds,
            @Part("apptID") RequestBody apptID,
            @Part("isDeleteImages") RequestBody isDeleteImages);
}
