/*
 * View contract for booking a lab test: API hooks, a Bundle handoff, the loaded and the confirmed
 * server responses, and access to the booking View.
 */
package controllers.marham.marhammed.listeners;

import android.os.Bundle;
import android.view.View;

import controllers.marham.marhammed.model.BookLabTestServerResponse;

public interface LabTestBookingView {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onBundleReceived(Bundle bundle);
    void onBookingLoaded(BookLabTestServerResponse response);
    void onBookingConfirmed(BookLabTestServerResponse response);
    View getBookingView();
}
