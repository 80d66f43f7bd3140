/*
 * One recent-search entry with id, title, type and icon, all strings, each exposed through a
 * getter and none with a setter.
 */
package controllers.marham.marhammed.model.doctor;

import androidx.annotation.Keep;

@Keep
public class RecentSearch {
    private String id;
    private String title;
    private String type;
    private String icon;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIcon() {
        return icon;
    }
}
