package controllers.marham.marhammed.contracts;

public interface RefreshableView extends BaseView {
    void openAppointmentDetails();
}
