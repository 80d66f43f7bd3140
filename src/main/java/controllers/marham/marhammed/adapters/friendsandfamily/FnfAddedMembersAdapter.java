/*
 * Lists family members by name only, one row from fnf_added_members_items per member. Each row is
 * a MemberNameViewHolder built from the inflated view alone.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.callbacks.IndexListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.familymembers.MemberNameViewHolder;

import java.util.ArrayList;

public class FnfAddedMembersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Held by reference, so changes the caller makes to this list appear after a notify call.
     */
    private final ArrayList<FnfMember> members;
    public FnfAddedMembersAdapter(Context context, ArrayList<FnfMember> members, IndexListener listener){
        this.context = context;
        this.members = members;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.members == null ? 0 : this.members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only MemberNameViewHolder is created below, so the cast matches every bound holder.
        MemberNameViewHolder memberName = (MemberNameViewHolder) holder;
        memberName.getNameText().setText(this.members.get(position).name);;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberNameViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fnf_added_members_items, parent, false));
    }
}
