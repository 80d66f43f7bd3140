/*
 * Holds four clinic text values (key, title, code and subtitle) behind getters only. With no
 * setters or constructor, they stay null unless written directly.
 */
package controllers.marham.marhammed.apiClient.apiResponse.appointmentlist;

public class ClinicDetails {
    private String key;
    private String title;
    private String code;
    private String subtitle;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }
}
