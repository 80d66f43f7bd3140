/*
 * Pairs a speciality ID with its name. Both fields are public, so direct writes and the setters
 * reach the same storage, and neither path checks the value.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CorporateUserPackageSpecialities implements Serializable {

    public String spID, speciality;

    public String getSpID() {
        return spID;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }
}
