/*
 * Read-only record of a user's weight plan as returned by the server, with Gson mapping each
 * snake_case JSON key to a camelCase field. The has_disease and has_symptom values are kept as
 * ints rather than booleans, and the timestamps stay as unparsed strings. The record id, the user
 * id and the profile completion percentage are carried with the plan.
 */
package controllers.marham.marhammed.data.patientprofiling;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class WeightPlanData {


    @SerializedName("weight_plan")
    private int weightPlan;

    /**
     * Any numeric key missing from the JSON leaves its int field at 0.
     */
    @SerializedName("has_disease")
    private int hasDisease;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("profile_completion_percentage")
    private int profileCompletionPercentage;

    @SerializedName("has_symptom")
    private int hasSymptom;

    @SerializedName("user_id")
    private int userId;

    @SerializedName("id")
    private int id;

    public String getCreatedAt() {
        return createdAt;
    }

    public int getHasDisease() {
        return hasDisease;
    }

    public int getHasSymptom() {
        return hasSymptom;
    }

    public int getId() {
        return id;
    }

    public int getProfileCompletionPercentage() {
        return profileCompletionPercentage;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public int getUserId() {
        return userId;
    }

    public int getWeightPlan() {
        return weightPlan;
    }
}
