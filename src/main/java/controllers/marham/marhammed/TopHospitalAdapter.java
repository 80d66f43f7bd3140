/*
 * Binds a list of hospitals to cards that show each hospital's name and address; every card is
 * built from one layout and gets the same click listener.
 */
package controllers.marham.marhammed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ItemClickListener;

import java.util.List;

public class TopHospitalAdapter extends RecyclerView.Adapter<TopHospitalViewHolder> {
    private Context context;
    private List<HospitalTimings> hospitals;
    private ItemClickListener listener;

    public TopHospitalAdapter(Context context, List<HospitalTimings> hospitals, ItemClickListener listener) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(TopHospitalViewHolder holder, int position) {
        // The list is read on every bind, so changes to it appear only after the adapter is
        // notified.
        holder.getNameText().setText(hospitals.get(position).getHospitalName());
        holder.getAddressText().setText(hospitals.get(position).getHospitalAddress());
    }

    @Override
    public TopHospitalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.single_top_hospital_card_layout, parent, false);
        return new TopHospitalViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }
}
