/*
 * Binds one row of a hospital facility list and reports taps on the row's card to an
 * ItemClickListener, passing the row's adapter position. The constructor finds the views, stores
 * the listener and then registers this holder as the card's click handler.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalListItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public CardView parentLayout;
    public BodyText facilityName;
    public BodyTextBold procedureInitial;
    public ItemClickListener listener;

    public HospitalListItemHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        facilityName = itemView.findViewById(R.id.hosp_facility_name);
        procedureInitial = itemView.findViewById(R.id.hosp_procedure_initial);

        this.listener = listener;

        // Runs last, once parentLayout has been found and the listener stored. Calling
        // setOnClickListener on a null parentLayout would throw.
        setListeners();
    }

    private void setListeners(){
        parentLayout.setOnClickListener(this);
    }

    public BodyText getFacilityName() {
        return facilityName;
    }

    public BodyTextBold getProcedureInitial() {
        return procedureInitial;
    }

    @Override
    public void onClick(View view) {

        // Only the card is registered, so its case is the only one that can fire. The second
        // argument is always 0 here. getAdapterPosition returns RecyclerView.NO_POSITION (-1) when
        // the row's position cannot be determined, for example after the row is removed.
        switch (view.getId()){
            case R.id.parent_layout:
                listener.onAdatviewItemClicked(getAdapterPosition(), 0);
                break;
        }
    }
}
