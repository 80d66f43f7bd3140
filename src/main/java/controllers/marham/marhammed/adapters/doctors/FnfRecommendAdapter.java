/*
 * Binds a list of friends-and-family members into a RecyclerView, inflating one card per member
 * that shows the member's name and the relation type in parentheses. The listener is handed to
 * each FnfMemberHolder when it is created, so taps are handled by the holder, not by this adapter.
 * A null list gives zero rows.
 */
package controllers.marham.marhammed.adapters.doctors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.t.friendsAndFamilyList.FnfMembersListView;
import controllers.marham.marhammed.viewholders.doctor.FnfMemberHolder;

import java.util.List;

public class FnfRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<FnfMember> fnfMembers;
    private final Context context;
    FnfMembersListView listener;

    public FnfRecommendAdapter(Context context, List<FnfMember> fnfMembers, FnfMembersListView listener){
        this.context = context;
        this.fnfMembers = fnfMembers;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return fnfMembers == null ? 0 : fnfMembers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder s, int position) {
        // The cast holds because onCreateViewHolder only ever returns FnfMemberHolder.
        FnfMemberHolder holder = (FnfMemberHolder)s;
        holder.getRelationName().setText(fnfMembers.get(position).name);
        holder.getRelation().setText(getRelationLabel(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cv = LayoutInflater.from(context).inflate(R.layout.my_doctors_recommend_to_fnf_item, parent, false);
        return new FnfMemberHolder(cv, listener);
    }

    /**
     * For a relation_type of "Sister" this returns "(Sister)"; relation_type must be non-null,
     * since concat throws on a null argument.
     */
    private String getRelationLabel(int position) {
        return "(".concat(fnfMembers.get(position).relation_type).concat(")");
    }
}
