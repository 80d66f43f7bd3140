/*
 * Holds a services row's text view and its LinearLayout container for an adapter to bind; it
 * registers no listeners and applies no styling.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class ServicesViewHolder extends RecyclerView.ViewHolder {
    private BodyText servicesTextView;
    private LinearLayout containerLayout;
    public ServicesViewHolder(View itemView) {
        super(itemView);
        // If the ids textviewServices or layout are absent from the row, these fields stay null
        // and the getters return null.
        servicesTextView=itemView.findViewById(R.id.textviewServices);
        containerLayout=itemView.findViewById(R.id.layout);
    }

    public LinearLayout getContainerLayout() {
        return containerLayout;
    }

    public BodyText getServicesTextView() {
        return servicesTextView;
    }
}
