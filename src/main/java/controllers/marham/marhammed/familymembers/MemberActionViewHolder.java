/*
 * Row holder for an added member, showing the name and relation next to two icons. Clicks on the
 * icons go to one IndexSelectionListener: the delete icon calls onDeleteClicked and the recommend
 * icon calls onItemSelected, each with the row's absolute adapter position.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.selection.IndexSelectionListener;

public class MemberActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final MyImageView recommendIcon;
    private final MyImageView deleteIcon;
    private final BodyText nameText, relationText;
    IndexSelectionListener listener;
    public MemberActionViewHolder(View itemView, Context context, IndexSelectionListener indexSelectionListener) {
        super(itemView);
        nameText = itemView.findViewById(R.id.text_added_fnf_member_name);
        relationText = itemView.findViewById(R.id.text_added_fnf_member_relation);
        recommendIcon = itemView.findViewById(R.id.image_recommend_doctor_icon);
        deleteIcon = itemView.findViewById(R.id.image_member_delete_icon);

        this.listener = indexSelectionListener;
        setListeners();
    }

    private void setListeners() {
        recommendIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    public BodyText getNameText() {
        return nameText;
    }

    public BodyText getRelationText() {
        return relationText;
    }

    @Override
    public void onClick(View view) {
        // Only the two icons are registered in setListeners, so they are the only ids that reach
        // this switch; the name and relation texts do not react to taps.
        switch (view.getId()){

            case R.id.image_member_delete_icon:
                // The position is read when the click happens, so it matches the current adapter
                // order. It may be RecyclerView.NO_POSITION (-1) if the row is no longer bound,
                // and the listener receives that value unchanged.
                listener.onDeleteClicked(getAbsoluteAdapterPosition());
                break;

            case R.id.image_recommend_doctor_icon:
                listener.onItemSelected(getAbsoluteAdapterPosition());
                break;
        }
    }
}
