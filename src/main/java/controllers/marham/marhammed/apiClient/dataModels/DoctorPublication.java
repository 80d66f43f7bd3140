/*
 * Holds a publication and its year as two strings, each set and read on its own with no parsing or
 * checks.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class DoctorPublication {
    private String publication;
    private String year;

    public String getPublication() {
        return publication;
    }

    public String getYear() {
        return year;
    }

    public void setPublication(String publication) {
        this.publication = publication;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
