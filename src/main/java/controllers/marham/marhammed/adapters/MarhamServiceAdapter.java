/*
 * Lists service entries, each with a name, a description, a new-service badge and a per-item
 * heading colour. The name view's colours are captured once from the first inflated row. Rows can
 * then return to that colour after a recycled holder was recoloured.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.MarhamService;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.ServiceCatalogViewHolder;

import java.util.List;

public class MarhamServiceAdapter extends RecyclerView.Adapter<ServiceCatalogViewHolder> {

    private Context context;
    private List<MarhamService> services;
    private ItemClickListener listener;
    /**
     * Captured from the first holder created, before any bind recolours it. Every holder is
     * inflated from the same layout, so this one copy serves all rows.
     */
    private ColorStateList defaultNameColors;

    public MarhamServiceAdapter(Context context, ItemClickListener listener, List<MarhamService> services) {
        this.context = context;
        this.listener = listener;
        this.services = services;
    }

    @Override
    public ServiceCatalogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_marham_service, parent, false);
        ServiceCatalogViewHolder holder = new ServiceCatalogViewHolder(view, listener);
        if (defaultNameColors == null) {
            defaultNameColors = holder.getServiceNameView().getTextColors();
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final ServiceCatalogViewHolder holder, final int position) {
        holder.getServiceNameView().setText(services.get(position).getServiceName());
        holder.getDescriptionView().setText(services.get(position).getDescription());
        // INVISIBLE rather than GONE keeps the badge's space reserved, so rows with and without
        // the badge lay out the same.
        if (services.get(position).isNewService()){
            holder.getNewServiceView().setVisibility(View.VISIBLE);
        }else {
            holder.getNewServiceView().setVisibility(View.INVISIBLE);
        }
        // Heading colour types 1 and 2 each pick a colour. Any other value restores the layout's
        // default text colour.
        if (services.get(position).getHeadingColorType() == 1) {
            holder.getServiceNameView().setTextColor(AppUtils.getInstance().getColorCompat(context, R.color.color_of_attention_seekers));
        }else if (services.get(position).getHeadingColorType() == 2){
            holder.getServiceNameView().setTextColor(AppUtils.getInstance().getColorCompat(context, R.color.red));
        }else {
            // Without this reset, a holder recycled from a type 1 or 2 row would keep its
            // attention or red colour.
            holder.getServiceNameView().setTextColor(defaultNameColors);
        }
    }

    @Override
    public int getItemCount() {
        // A null services list counts as empty, so no rows are shown and size is never called on
        // null.
        if (services != null){
            return services.size();
        }else {
            return 0;
        }
    }
}
