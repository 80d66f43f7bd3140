/*
 * ServerResponse subclass whose data payload is a list of SharedReports entries.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class SharedReportsResponse extends ServerResponse {
    private List<SharedReports> data;

    public List<SharedReports> getData() {
        return data;
    }
}
