package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class VaccineLabel {

    private String title;
    private String details;

    public String getLabel(){
        throw null;
    }

    public String getTitle() {
        return title;
    }

    public String getDetails() {
        return details;
    }
}
