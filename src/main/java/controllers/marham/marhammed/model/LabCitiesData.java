/*
 * Wrapper holding the cities list; getCities returns the stored list directly.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class LabCitiesData {
    private List<LabCities> cities;

    public List<LabCities> getCities() {
        return cities;
    }
}
