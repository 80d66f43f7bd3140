/*
 * Pairs one date string with the list of slots offered on it, as a Serializable holder.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class FirstSlots implements Serializable {
    private String date;

    private List<SlotsForVariation> slots;

    public String getDate ()
    {
        return date;
    }


    public List<SlotsForVariation> getSlots() {
        return slots;
    }

    public void setDate (String date)
    {
        this.date = date;
    }





    public void setSlots(List<SlotsForVariation> slots) {
        this.slots = slots;
    }

    /**
     * Prints slots through the list's own toString, which in turn calls each element's toString.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [date = "+date+", slots = "+slots+"]";
    }
}
