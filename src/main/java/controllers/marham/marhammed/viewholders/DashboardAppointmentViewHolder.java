/*
 * Wraps one appointment row on the dashboard and reports taps on its container to the shared
 * ItemClickListener with action code 1. The constructor finds the container, stores the listener
 * and then attaches the click handler.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DashboardAppointmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener listener;
    public RelativeLayout container;
    public DashboardAppointmentViewHolder(@NonNull View itemView, ItemClickListener listener) {
        super(itemView);
        initGui(itemView);
        setListener(listener);
        // This runs after initGui, so the container has already been found. Reversing the order
        // would throw NullPointerException on a null container.
        setListeners();
    }

    private void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void initGui(View view) {
        container = view.findViewById(R.id.container);
    }

    private void setListeners() {
        container.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.container:
                listener.onAdatviewItemClicked(getAdapterPosition(), 1);
                break;
            // Clicks from any other view are ignored. Since only the container is registered, the
            // code here never reaches this branch.
            default:
                break;
        }
    }
}
