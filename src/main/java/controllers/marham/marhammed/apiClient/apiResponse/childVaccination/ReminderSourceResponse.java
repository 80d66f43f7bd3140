/*
 * Wraps one ReminderSource, so reaching the source string takes two calls:
 * getSource().getSource().
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.model.ServerResponse;

public class ReminderSourceResponse extends ServerResponse {

    private ReminderSource source;

    public ReminderSource getSource(){
        return source;
    }
}
