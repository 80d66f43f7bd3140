/*
 * Carries filter choices as three lists: areas, city names and sub-specialities.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class FiltersList {
    private List<Area> areas;

    /**
     * cities has only a getter; none of the setters in this class change it.
     */
    public List<String> getCities() {
        return cities;
    }

    private  List<String> cities;

    public List<Area> getAreas() {
        return areas;
    }

    public List<SubSpeciality> getSubSpecialities() {
        return subSpecialities;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public void setSubSpecialities(List<SubSpeciality> subSpecialities) {
        this.subSpecialities = subSpecialities;
    }

    private List<SubSpeciality> subSpecialities;


}
