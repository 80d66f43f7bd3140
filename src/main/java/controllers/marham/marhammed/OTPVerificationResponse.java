package controllers.marham.marhammed;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

/**
 * Response type adding a success flag and an OTPProfileData payload to ServerResponse, each with a
 * getter and setter.
 */
@Keep
public class OTPVerificationResponse extends ServerResponse {

    private OTPProfileData data;
    private boolean success;

    public OTPProfileData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(OTPProfileData data) {
        this.data = data;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
