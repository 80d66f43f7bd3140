/*
 * Response to posting medical data, carrying a GetMedicalData payload under the "data" key and a
 * "success" flag; both fields have getters only and are filled through Gson @SerializedName
 * mapping.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class PostMedicalDataResponse extends ServerResponse {
    public GetMedicalData getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    @SerializedName("data")
    private GetMedicalData data;

    @SerializedName("success")
    private boolean success;


}
