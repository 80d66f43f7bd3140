/*
 * One speciality, with an id, a name, a description and a string array of doctors. Only id and
 * name have setters, so only those two can be changed after the object is built.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities;

import androidx.annotation.Keep;

@Keep
public class CorporateInfluxSpecialityData {
    private int id;
    private String name;
    private String description;
    private String[] doctors;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String[] getDoctors() {
        return doctors;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
