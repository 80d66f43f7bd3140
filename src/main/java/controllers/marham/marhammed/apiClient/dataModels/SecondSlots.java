/*
 * Pairs a date string with the list of slots for that date, both Serializable. toString prints the
 * date and delegates each slot to SlotsForVariation.toString.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class SecondSlots implements Serializable {
    private String date;
    private List<SlotsForVariation> slots;

    public String getDate() {
        return date;
    }

    public List<SlotsForVariation> getSlots() {
        return slots;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setSlots(final List<SlotsForVariation> slots) {
        this.slots = slots;
    }

    @Override
    public String toString() {
        return "ClassPojo [date = " + date + ", slots = " + slots + "]";
    }
}
