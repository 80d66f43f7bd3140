/*
 * Three text fields, title, details and label, each with a getter and no setter or validation.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class VaccineLabel {

    private String title;
    private String details;
    private String label;

    public String getLabel(){
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
