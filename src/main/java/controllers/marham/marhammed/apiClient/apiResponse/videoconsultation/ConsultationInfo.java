package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

public class ConsultationInfo {

    public String getTitle() {
        throw null;
    }

    public String getMessage() {
        throw null;
    }
}
