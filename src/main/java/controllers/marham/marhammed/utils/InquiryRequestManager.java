package controllers.marham.marhammed.utils;

import android.content.Context;

import java.util.HashMap;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.net.ResponseCallback;

/**
 * Sends a patient's number inquiry for a doctor. The answer reaches the callback under request
 * code 106.
 */
public class InquiryRequestManager {
    private static InquiryRequestManager instance;

    public interface InquiryCallback extends ServerResponseCallback {
    }

    public static InquiryRequestManager getInstance() {
        if (instance == null) {
            instance = new InquiryRequestManager();
        }
        return instance;
    }

    public void submitInquiry(Context context, NumberInquiryParam param, InquiryCallback callback) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appType", param.getAppType());
        map.put("deviceType", param.getDeviceType());
        map.put("doctorId", param.getDoctorId());
        map.put("hospitalID", param.getHospitalID());
        map.put("patientPhone", param.getPatientPhone());
        map.put("patientName", param.getPatientName());
        map.put("userId", param.getUserId());
        new ApiClient(context).addPatientInquiryRequest(map).enqueue(new ResponseCallback<>(callback, context, 106));
    }
}
