/*
 * Marker interface that adds no methods, so an implementer takes on only BaseView's calls.
 */
package controllers.marham.marhammed.contracts.appointment;

import controllers.marham.marhammed.contracts.BaseView;

public interface AppointmentMarkerView extends BaseView {
}
