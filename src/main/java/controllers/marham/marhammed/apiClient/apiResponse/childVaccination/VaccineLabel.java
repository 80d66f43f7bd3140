package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

public class VaccineLabel {

    public String getLabel(){
        throw null;
    }
}
