/*
 * One selectable family-member row. Clicks on its checkbox and on its whole container both go to
 * onClick, which passes the row position and the resulting checked state to
 * FnfMembersListView.updateMemberStatus. The relation texts are exposed through getters for
 * binding.
 */
package controllers.marham.marhammed.viewholders.doctor;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.t.friendsAndFamilyList.FnfMembersListView;

public class FnfMemberHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    FnfMembersListView listener;
    private final BodyText relation;
    private final BodyText relationName;
    private final CheckBox checkBox;
    private final ConstraintLayout memberContainer;

    public FnfMemberHolder(View itemView, FnfMembersListView listener) {
        super(itemView);

        this.listener = listener;
        memberContainer = itemView.findViewById(R.id.fnf_member_container);
        checkBox = itemView.findViewById(R.id.check_box_fnf);
        relationName = itemView.findViewById(R.id.text_relation_name);
        relation = itemView.findViewById(R.id.text_relation);

        setListeners();
    }

    private void setListeners() {
        checkBox.setOnClickListener(this);
        memberContainer.setOnClickListener(this);
    }

    public BodyText getRelation() {
        return relation;
    }

    public BodyText getRelationName() {
        return relationName;
    }

    @Override
    public void onClick(View view) {
        // A click on the checkbox itself has already flipped its state before onClick runs, so
        // that case only reports isChecked. The container case flips the state by hand first, so
        // both paths report the new state. Example: an unchecked row's container is tapped,
        // setChecked(true) runs, then updateMemberStatus(position, true) is called.
        switch (view.getId()){
            case R.id.fnf_member_container:
                // A tap on the row toggles the checkbox itself
                checkBox.setChecked(!checkBox.isChecked());
                listener.updateMemberStatus(getAbsoluteAdapterPosition(), checkBox.isChecked());
                break;
            case R.id.check_box_fnf:
                listener.updateMemberStatus(getAbsoluteAdapterPosition(), checkBox.isChecked());
                break;
        }
    }
}
