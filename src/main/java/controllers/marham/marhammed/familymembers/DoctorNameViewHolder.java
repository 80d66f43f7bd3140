/*
 * Row holder for one name in a list; tapping the name reports the row's adapter position to the
 * IndexListener supplied at construction.
 */
package controllers.marham.marhammed.familymembers;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.callbacks.IndexListener;

public class DoctorNameViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private BodyText nameText;
    IndexListener listener;
    public DoctorNameViewHolder(View itemView, Context context, IndexListener indexListener) {
        super(itemView);
        nameText = itemView.findViewById(R.id.text_added_fnf_member_name);
        this.listener = indexListener;
        setListeners();
    }

    private void setListeners() {
        nameText.setOnClickListener(this);
    }

    public BodyText getNameText() {
        return nameText;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){

            case R.id.text_added_fnf_member_name:
                // The absolute adapter position is read when the click happens rather than stored
                // at bind time, so it stays correct after items move; it is
                // RecyclerView.NO_POSITION (-1) when the row is not bound to an adapter.
                listener.onIndexChanged(getAbsoluteAdapterPosition());
                break;
        }
    }
}
