/*
 * Request body that pairs a user with a doctor; SerializedName fixes the JSON keys userId and
 * doctor_id even if the fields are renamed.
 */
package controllers.marham.marhammed.model.myDoctor;

import com.google.gson.annotations.SerializedName;

public class AddMyDoctorRequestBody {
    @SerializedName("userId")
    public String userId;

    @SerializedName("doctor_id")
    public String doctor_id;
}
