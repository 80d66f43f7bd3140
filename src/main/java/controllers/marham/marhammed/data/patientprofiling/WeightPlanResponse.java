/*
 * Response wrapper whose "data" key holds a WeightPlanData record and whose "success" key maps to
 * a boolean, which reads false when the key is absent from the JSON.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class WeightPlanResponse extends ServerResponse {
    @SerializedName("data")
    private WeightPlanData data;

    @SerializedName("success")
    private boolean success;

    public WeightPlanData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
