/*
 * Renders a list of FnfMembersSection entries, each as a heading plus a nested vertical
 * RecyclerView of that section's members. Binding a section builds a new LinearLayoutManager and
 * FnfMembersAdapter for its child list, and wires the child's index callbacks to
 * FriendsAndFamilyActivity together with the section position. Sections with no members stay in
 * the adapter with their container hidden, so adapter positions match indexes in the sections
 * list.
 */
package controllers.marham.marhammed.adapters.friendsandfamily;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.listeners.selection.IndexSelectionListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMembersSection;
import controllers.marham.marhammed.familymembers.SectionViewHolder;

import java.util.List;

public class FnfSectionedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<FnfMembersSection> sections;
    /**
     * Receives every child-row callback as a section and index pair.
     */
    FriendsAndFamilyActivity activity;
    public FnfSectionedAdapter(Context context, List<FnfMembersSection> sections, FriendsAndFamilyActivity activity) {
        this.context = context;
        this.sections = sections;
        this.activity = activity;
    }

    private void bindSectionItems(SectionViewHolder holder, int sectionPosition){
        // A new layout manager and child adapter are made on every bind, replacing whatever a
        // recycled holder had for another section.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        holder.getChildRecyclerView().setLayoutManager(layoutManager);
        // sectionPosition is captured at bind time. onItemSelected maps to onRecommendClicked and
        // onDeleteClicked maps to onMemberDetailsClicked, with the index counted within this
        // section.
        FnfMembersAdapter membersAdapter = new FnfMembersAdapter(context, sections.get(sectionPosition).getSectionItems(), new IndexSelectionListener() {
            @Override
            public void onItemSelected(int index) {
                // For example, tapping the second member of the first section calls
                // onRecommendClicked(0, 1).
                activity.onRecommendClicked(sectionPosition, index);
            }

            @Override
            public void onDeleteClicked(int index) {
                activity.onMemberDetailsClicked(sectionPosition, index);
            }
        });
        holder.getChildRecyclerView().setAdapter(membersAdapter);
        // Tells the child RecyclerView that changes to its adapter's content do not change its
        // size.
        holder.getChildRecyclerView().setHasFixedSize(true);
    }

    @Override
    public int getItemCount() {
        // A null sections list gives zero rows.
        return this.sections == null ? 0 : this.sections.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SectionViewHolder sectionViewHolder = (SectionViewHolder) holder;
        // getSectionItems must not be null. For example, sections Family with 2 members and
        // Friends with 0 give two rows; the second is collapsed with GONE and no child adapter is
        // bound for it.
        if(this.sections.get(position).getSectionItems().size() > 0){
            sectionViewHolder.getContainer().setVisibility(View.VISIBLE);
            sectionViewHolder.getHeadingText().setText(this.sections.get(position).getSection());
            bindSectionItems(sectionViewHolder, position);
        }else
            sectionViewHolder.getContainer().setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only SectionViewHolder is created here, which the cast in onBindViewHolder relies on.
        return new SectionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.fnf_sectioned_adapter_layout_item, parent, false), this.context);
    }
}
