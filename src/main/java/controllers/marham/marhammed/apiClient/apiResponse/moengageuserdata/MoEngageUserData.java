/*
 * Holds one user's profile values (health topics, personal details and corporate membership) as
 * public fields with read-only getters. Nothing is computed or checked, so each getter returns
 * what was assigned: null for an unset string and 0 for an unset int.
 */
package controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata;

import androidx.annotation.Keep;

@Keep
public class MoEngageUserData {
    public String diseases;
    public String symptoms;
    public String wellness_goal;
    public String name;
    public String date_of_birth;
    public String gender;
    public String email;
    public String marital_status;
    /**
     * Stored as an int rather than a boolean; getIs_corporate returns it unchanged, and 0 when it
     * was never set.
     */
    public int is_corporate;
    public String corporate_company;
    public String corporate_package;



    public String getCorporate_company() {
        return corporate_company;
    }

    public String getCorporate_package() {
        return corporate_package;
    }

    public String getDate_of_birth() {
        return date_of_birth;
    }

    public String getDiseases() {
        return diseases;
    }

    public String getEmail() {
        return email;
    }

    public String getGender() {
        return gender;
    }

    public int getIs_corporate() {
        return is_corporate;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public String getName() {
        return name;
    }

    public String getSymptoms() {
        return symptoms;
    }

    public String getWellness_goal() {
        return wellness_goal;
    }
}
