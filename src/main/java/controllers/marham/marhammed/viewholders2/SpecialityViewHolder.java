/*
 * Row holder for a speciality list item: it looks up a name text, a see-all button and a nested
 * RecyclerView, registers itself as the click listener on all three, and forwards see-all clicks
 * to an ItemClickListener with the row's adapter position. Listeners are set in the constructor,
 * so each holder is wired once when created rather than on every bind.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SpecialityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText specialityName;
    private MyButton seeAllButton;
    private RecyclerView diseasesRecyclerView;
    private ItemClickListener listener;

    /**
     * The listener is stored as given; if it is null, a see-all click throws NullPointerException.
     */
    public SpecialityViewHolder(View itemView, ItemClickListener act) {
        super(itemView);
        specialityName= itemView.findViewById(R.id.speciality_name);
        seeAllButton= itemView.findViewById(R.id.see_all_button);
        diseasesRecyclerView= itemView.findViewById(R.id.diseases_recycler_view);
        listener= act;
        setListeners();
    }

    private void setListeners() {
        // The holder is the one listener for all three views, so onClick must tell them apart by
        // id.
        diseasesRecyclerView.setOnClickListener(this);
        seeAllButton.setOnClickListener(this);
        specialityName.setOnClickListener(this);
    }

    public RecyclerView getDiseasesRecyclerView() {
        return diseasesRecyclerView;
    }

    public BodyText getSpecialityName() {
        return specialityName;
    }

    @Override
    public void onClick(View v) {

        // Only the see-all id reaches the listener, with 1 as the second argument; clicks from the
        // name or the nested list pass through without a call. getAdapterPosition returns -1
        // (RecyclerView.NO_POSITION) if the row is not bound at click time, and that value is
        // passed on unchanged.
        if (v.getId()== R.id.see_all_button){
            listener.onAdatviewItemClicked(getAdapterPosition(),1);
        }

    }
}
