/*
 * Read-only model of a medical-data reply: a profile completion percentage and the user's list of
 * UserMedicalData entries, filled from snake_case JSON keys through Gson @SerializedName, since no
 * setters exist.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class GetMedicalData {


    @SerializedName("profile_completion_percentage")
    private int profileCompletionPercentage;

    /**
     * Stays null, not empty, when the key is missing from the JSON.
     */
    @SerializedName("user_medical_data_list")
    private List<UserMedicalData> userMedicalDataList;

    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public List<UserMedicalData> getUserMedicalDataList() {
        return userMedicalDataList;
    }
}
