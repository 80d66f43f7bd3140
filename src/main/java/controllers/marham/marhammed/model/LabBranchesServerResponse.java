/*
 * ServerResponse subclass whose data payload is a single Labs object.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class LabBranchesServerResponse extends ServerResponse {
    private Labs data;

    public Labs getData() {
        return data;
    }
}
