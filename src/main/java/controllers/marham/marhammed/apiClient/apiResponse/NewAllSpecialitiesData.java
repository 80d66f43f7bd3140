/*
 * Groups three lists from one specialities reply: all specialities, a separate top list, and the
 * doctors last viewed. Each getter returns its stored list directly, so a caller that changes a
 * list changes it for every other holder.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;

import java.util.List;

@Keep
public class NewAllSpecialitiesData {
    private List<Speciality> specialities;
    private List<Speciality> topSpecialities;
    private List<DoctorInfo> lastViewedDoctors;

    public List<Speciality> getSpecialities() {
        return specialities;
    }

    public List<Speciality> getTopSpecialities() {
        return topSpecialities;
    }

    public List<DoctorInfo> getLastViewedDoctors() {
        return lastViewedDoctors;
    }
}
