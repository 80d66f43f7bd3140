/*
 * Holds a year and a text field named publication, the same pair DoctorPublication carries, but
 * this type is Serializable and adds a toString.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class DoctorQualification implements Serializable {
    private String year;
    private String publication;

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

    /**
     * Prints year before publication, with null for either field left unset.
     */
    @Override
    public String toString() {
        return "ClassPojo [year = " + year + ", publication = " + publication + "]";
    }
}
