/*
 * ServerResponse subclass whose data field holds the DynamicLinkDoctorProfile that getData
 * returns.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class DynamicLinkForDoctorProfileServerResponse extends ServerResponse {
    private DynamicLinkDoctorProfile data;

    public DynamicLinkDoctorProfile getData() {
        return data;
    }
}
