/*
 * One review option with an int id, a string title and a checked state held as a string; only
 * checked can change after creation.
 */
package controllers.marham.marhammed.model.reviews;

import androidx.annotation.Keep;

@Keep
public class ReviewOption {
    private int id;
    private String title;
    private String checked;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }
}
