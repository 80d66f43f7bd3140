/*
 * Mutable pair of a sub-speciality id and a name. @Keep stops code shrinking from removing or
 * renaming the class, which keeps its field names intact for reflection-based mapping.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class SubSpeciality {

    private String spID;
    private String speciality;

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
