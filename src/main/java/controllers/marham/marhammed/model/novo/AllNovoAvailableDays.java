/*
 * Describes one selectable day in the slot picker: a raw day name, a display label and the full
 * date, plus a local selection flag.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class AllNovoAvailableDays {
    private String dayName;

    private String displayDayName;


    private String completeDate;

    /**
     * isSelected starts false and is the only field toString leaves out, so two days that differ
     * only in selection print the same text.
     */
    private  boolean  isSelected = false;

    public String getCompleteDate() {
        return completeDate;
    }

    public String getDayName() {
        return dayName;
    }

    public String getDisplayDayName() {
        return displayDayName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDisplayDayName(String displayDayName) {
        this.displayDayName = displayDayName;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public String toString() {
        return "ClassPojo [dayName = " + dayName + ", displayDayName = " + displayDayName + ", completeDate = " + completeDate + "]";
    }

}
