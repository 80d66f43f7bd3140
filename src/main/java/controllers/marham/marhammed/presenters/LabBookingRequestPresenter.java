/*
 * Reads the submitted order and its payment method id from the intent that started
 * LabBookingRequestSubmittedActivity and exposes them through getters. loadIntentExtras must run
 * before the getters return anything but null. The context given to the constructor must be that
 * activity, because loadIntentExtras casts it.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBookingRequestSubmittedActivity;
import controllers.marham.marhammed.listeners.EmptyActionListener;
import controllers.marham.marhammed.model.OrderObject;

public class LabBookingRequestPresenter {

    private Context context;
    private OrderObject order;
    private String paymentMethodId;

    public LabBookingRequestPresenter(Context context, EmptyActionListener listener) {
        this.context = context;
    }

    public OrderObject getOrder() {
        return order;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    /**
     * The order is the Serializable extra keyed by OrderObject's canonical name; the key for the
     * payment method id comes from a string resource.
     */
    public void loadIntentExtras() {
        order = (OrderObject) ((LabBookingRequestSubmittedActivity) context).getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
        paymentMethodId = ((LabBookingRequestSubmittedActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.paymentMethodId));

    }
}
