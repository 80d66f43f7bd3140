package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class GetMedicalData {


    /**
     * As an int, this reads 0 when the key is absent.
     */
    @SerializedName("profile_completion_percentage")
    private int profileCompletionPercentage;

    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }
}
