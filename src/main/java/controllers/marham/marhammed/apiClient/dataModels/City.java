/*
 * Holds two unrelated sets of city fields: city_name and delivery_time_text have only getters,
 * while cityID, cityName and selectedCity also have setters.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class City {

    private String city_name;
    private String delivery_time_text;


    /**
     * These three fields are separate from city_name above; setting cityName does not change what
     * getCity_name returns.
     */
    private String cityID;
    private String cityName;
    private String selectedCity;

    public String getCity_name() {
        return city_name;
    }

    public String getDelivery_time_text() {
        return delivery_time_text;
    }


    public String getCityID() {
        return cityID;
    }

    public String getCityName() {
        return cityName;
    }

    public String getSelectedCity() {
        return selectedCity;
    }


    public void setCityID(String cityID) {
        this.cityID = cityID;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setSelectedCity(String selectedCity) {
        this.selectedCity = selectedCity;
    }
}
