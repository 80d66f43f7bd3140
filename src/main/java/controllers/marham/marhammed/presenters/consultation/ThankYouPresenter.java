package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;

import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.listeners.EmptyCallback;
import controllers.marham.marhammed.model.OrderObject;

/**
 * Holds the appointment and order for the thank-you screen, both read from the launching intent.
 */
public class ThankYouPresenter {
    private Context context;
    private OrderObject orderObject;
    private Appointment appointment;

    public ThankYouPresenter(Context context, EmptyCallback view) {
        this.context = context;
    }

    public Appointment getAppointment() {
        return appointment;
    }

    public OrderObject getOrderObject() {
        return orderObject;
    }

    /**
     * The context must be a PaymentThankYouActivity or the cast throws. The extras are looked up
     * by canonical class name, the key PaymentMethodsPresenter uses for the appointment, and a missing
     * extra leaves its field null.
     */
    public void loadFromIntent() {
        if (((PaymentThankYouActivity) context).getIntent() != null && ((PaymentThankYouActivity) context).getIntent().getExtras() != null) {
            if (((PaymentThankYouActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null) {
                appointment = (Appointment) ((PaymentThankYouActivity) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
            }
            if (((PaymentThankYouActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName()) != null) {
                orderObject = (OrderObject) ((PaymentThankYouActivity) context).getIntent().getExtras().getSerializable(OrderObject.class.getCanonicalName());
            }
        }
    }
}
