/*
 * Holds one disease entry's id, name, Urdu name and image as read-only strings.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Diseases implements Serializable {
    private String id;
    private String disease;
    private String urduName;
    private String image;

    public String getId() {
        return id;
    }

    public String getDisease() {
        return disease;
    }

    public String getUrduName() {
        return urduName;
    }

    public String getImage() {
        return image;
    }

    /**
     * Returns the raw disease field, so the object prints as its name and toString yields null
     * when no name was set.
     */
    @Override
    public String toString() {
        return disease;
    }
}
