/*
 * Has the same shape as DiseasesData, a speciality, its spID and a Diseases list, but is a
 * separate type, so one cannot be passed where the other is expected.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class DiseasesWithSpecialities implements Serializable {
    private List<Diseases> diseases;

    private String spID;

    private String speciality;

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public String getSpID() {
        return spID;
    }

    public String getSpeciality() {
        return speciality;
    }

    public void setDiseases(List<Diseases> diseases) {
        this.diseases = diseases;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    /**
     * The output text is identical to DiseasesData's, so a log line alone cannot tell the two
     * types apart; a null diseases list prints as null.
     */
    @Override
    public String toString() {
        return "ClassPojo [speciality = " + speciality + ", diseases = " + diseases + ", spID = " + spID + "]";
    }
}
