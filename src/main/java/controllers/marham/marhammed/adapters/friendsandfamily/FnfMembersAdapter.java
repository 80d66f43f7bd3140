/*
 * Binds each family member's name and relation type into rows from fnf_members_listing_item.
 * FnfSectionedAdapter creates one of these for each section, so positions here are indexes within
 * that section. The IndexSelectionListener given to each MemberActionViewHolder carries those
 * indexes back to the sectioned adapter.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.selection.IndexSelectionListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.familymembers.MemberActionViewHolder;

import java.util.List;

public class FnfMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private final List<FnfMember> members;
    /**
     * Package-private, and passed unchanged to every holder created.
     */
    IndexSelectionListener listener;

    public FnfMembersAdapter(Context context, List<FnfMember> members, IndexSelectionListener listener){
        this.context = context;
        this.members = members;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return this.members == null ? 0 : this.members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MemberActionViewHolder memberActionViewHolder = (MemberActionViewHolder) holder;;
        memberActionViewHolder.getNameText().setText(this.members.get(position).name);;
        // The relation type is shown as it is, without the parentheses that
        // BookAppointmentFnfAdapter adds.
        memberActionViewHolder.getRelationText().setText(this.members.get(position).relation_type);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberActionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fnf_members_listing_item, parent, false), this.context, this.listener);
    }
}
