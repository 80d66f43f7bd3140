/*
 * Describes one work-experience entry: an institute, a designation, a years value and a year_from
 * and year_to range. All five values are plain strings, each set on its own. Nothing here computes
 * years from year_from and year_to or checks that they agree, so callers must keep them consistent
 * themselves.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class DoctorExperience {
    private String institute;
    private String years;
    private String designation;
    private String year_from;
    private String year_to;

    public String getDesignation() {
        return designation;
    }

    public String getInstitute() {
        return institute;
    }

    public String getYear_from() {
        return year_from;
    }

    public String getYear_to() {
        return year_to;
    }

    public String getYears() {
        return years;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public void setYear_from(String year_from) {
        this.year_from = year_from;
    }

    public void setYear_to(String year_to) {
        this.year_to = year_to;
    }

    public void setYears(String years) {
        this.years = years;
    }
}
