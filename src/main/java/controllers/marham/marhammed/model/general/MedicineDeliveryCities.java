/*
 * Wrapper holding a list of City objects; getCities returns the stored list itself.
 */
package controllers.marham.marhammed.model.general;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.City;

import java.util.List;

@Keep
public class MedicineDeliveryCities {
    private List<City> cities;

    public List<City> getCities() {
        return cities;
    }
}
