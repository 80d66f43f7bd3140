/*
 * Extends ServerResponse with one AppointmentsContainer; getAppointmentContainer and
 * getAppointments both return that same object, which is null if never filled.
 */
package controllers.marham.marhammed.apiClient.apiResponse.appointmentlist;

import controllers.marham.marhammed.model.ServerResponse;

public class AppointmentsWrapperResponse extends ServerResponse {
    private AppointmentsContainer container;

    public AppointmentsContainer getAppointmentContainer(){
        return container;
    }

    public AppointmentsContainer getAppointments() {
        return container;
    }


}
