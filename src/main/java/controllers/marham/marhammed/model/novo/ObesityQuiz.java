/*
 * Holds a user's answers to a weight questionnaire together with record metadata, with every value
 * stored as a string. Height is split into feet and inches, and weight and bmi are separate text
 * fields. Nothing here computes or checks bmi from the other values, so they can disagree. The
 * class only stores and prints its values; any parsing of numbers is left to callers.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class ObesityQuiz {
    /**
     * Height is split across height_in_ft and height_in_inch; for 5 ft 7 in, the total is
     * 5*12+7=67 inches, and a caller must parse both strings before adding them.
     */
    private String height_in_ft;

    private String gender;

    private String weight;

    private String created_at;

    private String lose_weight;

    private String prefer_to_lose_weight;

    private String height_in_inch;

    private String access_token;

    private String updated_at;

    private String user_id;

    private String patient_name;

    private String id;

    private String time_lose_weight;

    private String status;

    private String bmi;

    /**
     * The accessors below run in alphabetical order, not declaration order, and each getter or
     * setter reads or writes exactly one field directly.
     */
    public String getAccess_token() {
        return access_token;
    }

    public String getBmi() {
        return bmi;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getGender() {
        return gender;
    }

    public String getHeight_in_ft() {
        return height_in_ft;
    }

    public String getHeight_in_inch() {
        return height_in_inch;
    }

    public String getId() {
        return id;
    }

    public String getLose_weight() {
        return lose_weight;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPrefer_to_lose_weight() {
        return prefer_to_lose_weight;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_lose_weight() {
        return time_lose_weight;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setBmi(String bmi) {
        this.bmi = bmi;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeight_in_ft(String height_in_ft) {
        this.height_in_ft = height_in_ft;
    }

    public void setHeight_in_inch(String height_in_inch) {
        this.height_in_inch = height_in_inch;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLose_weight(String lose_weight) {
        this.lose_weight = lose_weight;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPrefer_to_lose_weight(String prefer_to_lose_weight) {
        this.prefer_to_lose_weight = prefer_to_lose_weight;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_lose_weight(String time_lose_weight) {
        this.time_lose_weight = time_lose_weight;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    @Override
    public String toString() {
        // Lists all fifteen fields in declaration order, each shown as its raw string or null.
        return "ClassPojo [height_in_ft = " + height_in_ft + ", gender = " + gender + ", weight = " + weight + ", created_at = " + created_at + ", lose_weight = " + lose_weight + ", prefer_to_lose_weight = " + prefer_to_lose_weight + ", height_in_inch = " + height_in_inch + ", access_token = " + access_token + ", updated_at = " + updated_at + ", user_id = " + user_id + ", patient_name = " + patient_name + ", id = " + id + ", time_lose_weight = " + time_lose_weight + ", status = " + status + ", bmi = " + bmi + "]";
    }
}
