/*
 * Checks a promo code with the server for one appointment and tracks whether a code matched and
 * how many attempts remain. The program, doctor-hospital id, fee and call-flag setters must be
 * called before applyPromoCode, because the request reads those values when it is built. On
 * success the promo is marked as matched, an analytics event is sent and the discounted fee is
 * shown. On a rejected code a different event is sent, attempts is decreased and the new count is
 * passed to the view.
 */
package controllers.marham.marhammed.presenters.promoCode;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.requests.SimpleTaskView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.promocode.ApplyPromoCodeServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class ApplyPromoCodePresenter implements ServerResponseCallback {

    /**
     * One Bundle is reused for every analytics event, and buildAnalyticsBundle clears it first so
     * only appt_type is present.
     */
    private final Bundle bundle;
    private Context context;
    private SimpleTaskView view;
    private ResponseCallback<ServerResponse> callback;
    private boolean promoMatched = false;
    private String appointmentType;
    private String programId;
    private String doctorHospitalId;
    private String fee;
    private String isCallMyDoctor;
    private String promoCode = "";
    /**
     * Starts at the value given to the constructor and drops by one for each rejected code, so 3
     * becomes 2 after one bad code.
     */
    private int attempts;

    public ApplyPromoCodePresenter(Context context, SimpleTaskView view, int attepmts) {
        this.context = context;
        this.view = view;
        this.bundle = new Bundle();
        this.attempts = attepmts;
    }

    public int getAttempts() {
        return attempts;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public Bundle buildAnalyticsBundle() {
        bundle.clear();
        bundle.putString("appt_type", appointmentType);
        return bundle;
    }

    public boolean getPromoApplied() {
        return promoMatched;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public void setDoctorHospitalId(String doctorHospitalId) {
        this.doctorHospitalId = doctorHospitalId;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setCallMyDoctor(String isCallMyDoctor) {
        this.isCallMyDoctor = isCallMyDoctor;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPromoApplied(boolean applied) {
        promoMatched = applied;
    }

    public void applyPromoCode(String code) {
        // Stored before the call, so getPromoCode returns the last code tried even when it was
        // rejected.
        this.promoCode = code;
        view.setViewsBeforeCallingAPI();
        ApiClient client = new ApiClient(context);
        HashMap<String, String> params = new HashMap<>();
        params.put(context.getString(R.string.programId), programId);
        params.put("doctorHospitalId", doctorHospitalId);
        params.put("promoCode", code);
        // isCallMyDoctor must be set before this call, or equals throws NullPointerException. The
        // fee is sent only when the flag is exactly "1".
        if (isCallMyDoctor.equals("1")) {
            params.put("isCallMyDoctor", "1");
            params.put("fee", fee);
        }
        // Request code 121 is the only code the handlers act on.
        client.fetchPromoCodeApplied(params)
                .enqueue(callback = new ResponseCallback<>(this, 121));
    }

    @Override
    public void onFailure(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 121) {
            // A failed call leaves promoMatched and attempts unchanged; it shows the message and
            // hides the loader.
            view.showTaskError(response.getMessage());
            view.hideTaskLoading();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        int requestCode = response.getRequestCode();
        if (requestCode == 121) {
            ApplyPromoCodeServerResponse apiResponse = (ApplyPromoCodeServerResponse) response;
            // The success flag comes from the response body, so a call that completes can still
            // reject the code.
            if (apiResponse.getSuccess()) {
                //Sending analytics if promo code applied successfully
                AppUtils.getInstance().sendEvent(context, "promo_code_applied_successfully", buildAnalyticsBundle(), 2);
                promoMatched = true;
                view.clearTask();
                view.showTaskMessage(apiResponse.getData().getDiscounted_fee());
                view.showTaskEmpty();
            } else {
                //Sending analytics if promo code is invalid
                AppUtils.getInstance().sendEvent(context, "promo_code_applied_invalid_code", buildAnalyticsBundle(), 2);
                promoMatched = false;
                // Only a rejected code uses up an attempt; failed calls do not, and the view
                // receives the new remaining count.
                attempts--;
                view.showTaskSuccess();
                view.selectItem(attempts);
            }
        }
    }
}
