/*
 * Shows family members as radio rows from book_appointment_for_fnf_item, each with a name, the
 * relation in parentheses and a checked state. Each bind reads the checked state from the member's
 * isMemberSelected flag, so the model list decides what appears selected. Each
 * RadioMemberViewHolder receives the context and the SelectionListener.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.callbacks.SelectionListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.familymembers.RadioMemberViewHolder;

import java.util.List;

public class BookAppointmentFnfAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<FnfMember> members;
    SelectionListener listener;

    public BookAppointmentFnfAdapter(Context context, List<FnfMember> members, SelectionListener listener){
        this.context = context;
        this.listener = listener;
        this.members = members;
    }

    private String getRelationText(int position){
        // Wraps the relation type, e.g. "Sister" becomes "(Sister)".
        return "(".concat(this.members.get(position).relation_type).concat(")");
    }

    private void markSelected(int position, RadioMemberViewHolder memberViewHolder){
        // Setting the radio from the model on every bind overwrites whatever a recycled holder
        // showed for another member.
        memberViewHolder.getRadioButton().setChecked(this.members.get(position).isMemberSelected);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return this.members == null ? 0 : this.members.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only RadioMemberViewHolder.
        RadioMemberViewHolder memberViewHolder = (RadioMemberViewHolder) holder;
        memberViewHolder.getNameText().setText(this.members.get(position).name);
        memberViewHolder.getRelationText().setText(getRelationText(position));
        markSelected(position, memberViewHolder);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RadioMemberViewHolder(LayoutInflater.from(this.context).inflate(R.layout.book_appointment_for_fnf_item, parent, false), this.context, this.listener);
    }
}
