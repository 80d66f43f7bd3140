/*
 * Lists procedures in a grid, each cell showing the procedure title and its first character as an
 * initial; HospitalListItemHolder receives the listener at creation and handles clicks.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.hospital.ProceduresModel;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.hospital.HospitalListItemHolder;

import java.util.List;

public class ProceduresAdapter extends RecyclerView.Adapter<HospitalListItemHolder> {

    private ItemClickListener listener;
    private List<ProceduresModel> procedures;

    public ProceduresAdapter(Context context, List<ProceduresModel> procedures, ItemClickListener listener) {
        this.procedures = procedures;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull HospitalListItemHolder holder, int position) {
        // For example, the title "Biopsy" sets the initial "B" and the name "Biopsy". A null or
        // empty title throws before the name is set, so the catch shows "P" and the name view
        // keeps its earlier text.
        try {
            holder.getProcedureInitial().setText(procedures.get(position).getGlobal_procedure_title().substring(0, 1));
            holder.getFacilityName().setText(procedures.get(position).getGlobal_procedure_title());
        } catch (Exception e) {
            holder.getProcedureInitial().setText("P");
        }
    }

    @NonNull
    @Override
    public HospitalListItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.procedures_grid_item, parent, false);
        return new HospitalListItemHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        // procedures must be non-null, since there is no null check here.
        return procedures.size();
    }
}
