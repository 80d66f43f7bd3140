/*
 * Read-only blog entry with a name, image and url. Having no setters or constructor, its fields
 * stay null unless set reflectively.
 */
package controllers.marham.marhammed;

import androidx.annotation.Keep;

@Keep
public class HealthBlogs {
    private String name;
    private String image;
    private String url;

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
