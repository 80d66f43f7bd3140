/*
 * Serializable holder, marked @Keep, of three slot lists named morning, afternoon and evening,
 * each with its own element type. Getters and setters hand over the list references without
 * copying them.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.List;

@Keep
public class TimeSlots implements Serializable{

    /**
     * All three lists start as null and stay null until set.
     */
    private List<Afternoon> afternoon;
    private List<Evening> evening;
    private List<Morning> morning;

    public List<Afternoon> getAfternoon ()
    {
        return afternoon;
    }

    public List<Evening> getEvening ()
    {
        return evening;
    }

    public List<Morning> getMorning()
    {
        return morning;
    }

    public void setAfternoon (List<Afternoon> afternoon)
    {
        this.afternoon = afternoon;
    }

    public void setEvening (List<Evening> evening)
    {
        this.evening = evening;
    }

    public void setMorning (List<Morning> morning)
    {
        this.morning = morning;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [evening = "+evening+"]";
    }
}
