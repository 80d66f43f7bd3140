package controllers.marham.marhammed.adapters.vaccinations;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationSlot;
import controllers.marham.marhammed.listeners.ItemClickListener;

import java.util.List;

/**
 * One card per hospital that gives a dose, with its name and address. A tap hands the row's
 * position to the listener.
 */
public class VaccinationHospitalsAdapter extends RecyclerView.Adapter<VaccinationHospitalsAdapter.HospitalHolder> {
    private Context context;
    private List<VaccinationSlot> doses;
    private ItemClickListener listener;

    public VaccinationHospitalsAdapter(Context context, List<VaccinationSlot> doses, ItemClickListener listener) {
        this.context = context;
        this.doses = doses;
        this.listener = listener;
    }

    @NonNull
    @Override
    public HospitalHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_top_hospital_card_layout, parent, false);
        return new HospitalHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HospitalHolder holder, int position) {
        holder.nameText.setText(doses.get(position).getHospital().getHospitalName());
        holder.addressText.setText(doses.get(position).getHospital().getHospitalAddress());
    }

    @Override
    public int getItemCount() {
        return doses.size();
    }

    class HospitalHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView nameText;
        private TextView addressText;

        HospitalHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.hospital_name_textview);
            addressText = itemView.findViewById(R.id.hospital_address_textview);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            listener.onAdatviewItemClicked(getAdapterPosition());
        }
    }
}
