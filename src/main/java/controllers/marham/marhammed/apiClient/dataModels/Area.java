/*
 * Wraps one area string, exposed read-only through getArea.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

@Keep
public class Area {
    private String area;

    public String getArea() {
        return area;
    }
}
