/*
 * Shows each UserRelation's relation string as one row from fnf_relations_items. Rows reuse
 * DoctorNameViewHolder, whose name text receives the relation. Each holder is also given the
 * context and the IndexListener.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.callbacks.IndexListener;
import controllers.marham.marhammed.model.friendsAndFamily.UserRelation;
import controllers.marham.marhammed.familymembers.DoctorNameViewHolder;

import java.util.List;

public class FnfRelationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<UserRelation> relations;
    IndexListener listener;

    public FnfRelationsAdapter(Context context, List<UserRelation> relations, IndexListener listener){
        this.context = context;
        this.relations = relations;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null relations list shows no rows.
        return this.relations == null ? 0 : this.relations.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DoctorNameViewHolder doctorNameViewHolder = (DoctorNameViewHolder) holder;
        // The relation string goes into the holder's name view, and nothing else is bound.
        doctorNameViewHolder.getNameText().setText(this.relations.get(position).relation);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DoctorNameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fnf_relations_items, parent, false), this.context, this.listener);
    }
}
