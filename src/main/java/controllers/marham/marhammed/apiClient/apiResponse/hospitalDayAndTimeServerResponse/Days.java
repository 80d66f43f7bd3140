/*
 * One date entry split into text parts: weekday, month, day of month and a formatted date. It is
 * Serializable, so it can be written with Java serialization.
 */
package controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class Days implements Serializable {
    private String day;
    private String month;
    private String dayOfMonth;
    private String formattedDate;

    public String getDay() {
        return day;
    }

    public String getMonth() {
        return month;
    }

    public String getDayOfMonth() {
        return dayOfMonth;
    }

    public String getFormattedDate() {
        return formattedDate;
    }
}
