/*
 * Wraps a single flagged value, kept as a string, with a getter, a setter and a toString that
 * prints it.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Risk implements Serializable {

    private String flagged;

    public String getFlagged ()
    {
        return flagged;
    }

    public void setFlagged (String flagged)
    {
        this.flagged = flagged;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [flagged = "+flagged+"]";
    }
}
