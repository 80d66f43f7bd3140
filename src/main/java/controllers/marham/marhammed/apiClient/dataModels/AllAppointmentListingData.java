/*
 * Groups appointments into past, upcoming and report lists: past and upcoming hold
 * GenericeOrderObject items, while report holds Appointment items. Java serialization of an
 * instance succeeds only if the list contents are serializable as well.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class AllAppointmentListingData implements Serializable {
    private List<GenericeOrderObject> past;

    private List<Appointment> report;

    private List<GenericeOrderObject> upcoming;

    public List<GenericeOrderObject> getPast() {
        return past;
    }

    public void setPast(List<GenericeOrderObject> past) {
        this.past = past;
    }

    public List<Appointment> getReport() {
        return report;
    }

    public void setReport(List<Appointment> report) {
        this.report = report;
    }

    public List<GenericeOrderObject> getUpcoming() {
        return upcoming;
    }

    public void setUpcoming(List<GenericeOrderObject> upcoming) {
        this.upcoming = upcoming;
    }


    /**
     * Prints each list through its own toString, so a null list shows as null; the ClassPojo
     * prefix is fixed text, not the class name.
     */
    @Override
    public String toString() {
        return "ClassPojo [past = " + past + ", report = " + report + ", upcoming = " + upcoming + "]";
    }
}
