package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Appointment;

/**
 * type: 0 status, 1 added to queue, 2 restart, 3 appointment, 4 capacity full, 5 queue
 * management, 6 next slot. token is read for types 1 and 2, appointment for type 3.
 */
@Keep
public class CorporateInfluxQueueManagementData {
    private int type;
    private CorporateInfluxQueueToken token;
    private Appointment appointment;
    private String nextAvailableDate;
    private String nextAvailableTime;

    public int getType() {
        return type;
    }

    public CorporateInfluxQueueToken getToken() {
        return token;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public String getNextAvailableDate() {
        return nextAvailableDate;
    }

    public String getNextAvailableTime() {
        return nextAvailableTime;
    }
}
