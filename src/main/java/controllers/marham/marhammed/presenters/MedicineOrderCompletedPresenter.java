/*
 * Reads a completed order and its type from the intent of the launching
 * MedicineOrderCompletedActivity and exposes both through getters. readIntentExtras must run
 * before the getters return anything but null.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineOrderCompletedActivity;
import controllers.marham.marhammed.listeners.MedicineOrderPlaceholderListener;
import controllers.marham.marhammed.model.OrderObject;

public class MedicineOrderCompletedPresenter {

    private Context context;
    private String orderType;
    private OrderObject order;

    /**
     * The listener argument is not stored.
     */
    public MedicineOrderCompletedPresenter(Context context, MedicineOrderPlaceholderListener listener){
        this.context = context;
    }

    public OrderObject getOrder() {
        return order;
    }

    public String getOrderType() {
        return orderType;
    }

    public void readIntentExtras(){

        // orderType changes only when the type extra is present. order is overwritten on every
        // call and becomes null when the extra is missing.
        if (((MedicineOrderCompletedActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.type)) != null) {
            orderType = ((MedicineOrderCompletedActivity)context).getIntent().getStringExtra(context.getResources().getString(R.string.type));
        }

        // The order is looked up under the canonical name of the OrderObject class, so the sender
        // must put it under that same key.
        order = (OrderObject) ((MedicineOrderCompletedActivity)context).getIntent().getSerializableExtra(OrderObject.class.getCanonicalName());
    }
}
