/*
 * Caches a service row's name, description and new-service label, and reports a tap anywhere on
 * its parent layout to the listener as the row's adapter position. The views are found before the
 * handler is attached, because setListeners dereferences parentLayout.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ServiceCatalogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText descriptionView, serviceNameView,newServiceView;
    private ConstraintLayout parentLayout;
    /**
     * Must be non-null for taps to work, because onClick uses it without a check.
     */
    private ItemClickListener listener;

    public ServiceCatalogViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        initGui(itemView);
        setListener(listener);
        setListeners();
    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initGui(View itemView) {
        parentLayout = itemView.findViewById(R.id.parent_layout);
        serviceNameView = itemView.findViewById(R.id.service_name_textview);
        descriptionView = itemView.findViewById(R.id.description_textview);
        newServiceView=itemView.findViewById(R.id.new_service_textview);
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    public BodyText getDescriptionView() {
        return descriptionView;
    }

    public BodyText getNewServiceView() {
        return newServiceView;
    }

    public BodyText getServiceNameView() {
        return serviceNameView;
    }

    @Override
    public void onClick(View view) {
        // The position can be -1 (RecyclerView.NO_POSITION) if the row is being removed or is not
        // yet laid out when tapped.
        listener.onAdatviewItemClicked(getAdapterPosition());
    }
}
