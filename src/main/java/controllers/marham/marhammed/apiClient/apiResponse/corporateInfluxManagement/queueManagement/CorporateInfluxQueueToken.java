/*
 * Describes one queue token: the speciality it belongs to, its number, and the estimated time
 * given both as text and as a count of milliseconds.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement;

import androidx.annotation.Keep;

@Keep
public class CorporateInfluxQueueToken {
    private int specialityId;
    private String specialityName;
    private int number;
    private String estimatedTime;
    /**
     * Held in an int, so it cannot hold more than 2,147,483,647 ms, about 24.8 days.
     */
    private int estimatedTimeInMilliSeconds;

    public int getSpecialityId() {
        return specialityId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public int getNumber() {
        return number;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public int getEstimatedTimeInMilliSeconds() {
        return estimatedTimeInMilliSeconds;
    }
}
