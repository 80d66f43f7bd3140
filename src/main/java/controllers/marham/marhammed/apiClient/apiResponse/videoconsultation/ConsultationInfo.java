/*
 * Read-only holder for a consultation's title, message and specialization text; no constructor or
 * setter here assigns the fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse.videoconsultation;

public class ConsultationInfo {

    private String title;
    private String message;
    private String specialization;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSpecialization() {
        return specialization;
    }
}
