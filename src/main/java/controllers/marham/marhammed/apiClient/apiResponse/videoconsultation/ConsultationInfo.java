package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

public class ConsultationInfo {

    private String specialization;

    public String getTitle() {
        throw null;
    }

    public String getMessage() {
        throw null;
    }

    public String getSpecialization() {
        return specialization;
    }
}
