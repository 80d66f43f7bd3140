/*
 * Shows HospitalTimings entries as hospital cards in a RecyclerView. Each card has a fixed
 * hospital image cropped to a circle by Glide, the hospital name limited to two lines, the city
 * and a doctor count. Clicks are wired through HospitalListHolder, which gets the
 * ItemClickListener when it is created.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.HospitalListHolder;

import java.util.List;

public class TopHospitalsHeaderAdapter extends RecyclerView.Adapter<HospitalListHolder> {

    private Context context;
    private List<HospitalTimings> timings;
    private ItemClickListener listener;

    public TopHospitalsHeaderAdapter(Context context, List<HospitalTimings> timings, ItemClickListener listener) {
        this.context = context;
        this.timings = timings;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(HospitalListHolder holder, int position) {
        // The image comes from a bundled drawable rather than from the item, so every card shows
        // the same picture.
        Glide.with(context).load(R.drawable.hospital_image).apply(RequestOptions.circleCropTransform()).into(holder.getHospitalImage());
        holder.getNameText().setText(timings.get(position).getHospitalName());
        holder.getNameText().setMaxLines(2);
        holder.getAddressText().setText(timings.get(position).getHospitalCity());
        // The count is joined with fixed text, so a value of 12 shows as "12 Doctor(s) available".
        holder.getDoctorsCount().setText(timings.get(position).getTotalDoctors() + " Doctor(s) available");
        if (timings.get(position).getOnPanel() != null) {
            if (timings.get(position).getOnPanel().equals("1"))
                holder.getTickerIcon().setVisibility(View.GONE);
            else
                holder.getTickerIcon().setVisibility(View.GONE);
        } else
            holder.getTickerIcon().setVisibility(View.GONE);
    }

    @Override
    public HospitalListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_top_hospital, parent, false);
        return new HospitalListHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving no cards.
        return timings == null ? 0 : timings.size();
    }
}
