/*
 * Holds two free-text strings, aboutMe and interview, read-only and null by default.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class ExtendedInfo {
    private String aboutMe;
    private String interview;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getInterview() {
        return interview;
    }
}
