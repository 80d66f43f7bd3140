/*
 * Serializable holder, marked @Keep, of one date string and its list of SlotsForVariation entries.
 * Getters and setters store and return the references as given, without copying.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class ThirdSlots implements Serializable{

    private String date;

    private List<SlotsForVariation> slots;

    public String getDate ()
    {
        return date;
    }

    public void setDate (String date)
    {
        this.date = date;
    }

    public List<SlotsForVariation> getSlots ()
    {
        return slots;
    }

    public void setSlots (List<SlotsForVariation> slots)
    {
        this.slots = slots;
    }

    /**
     * Builds a debug string from date and the list's own toString output.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [date = "+date+", slots = "+slots+"]";
    }
}
