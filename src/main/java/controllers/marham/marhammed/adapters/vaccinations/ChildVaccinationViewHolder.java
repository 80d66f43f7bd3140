/*
 * Holds one child row in the vaccinations list and reports two kinds of taps to the shared
 * ItemClickListener: a tap on the row itself and a tap on its delete button. Both taps go through
 * onClick, which tells them apart by view id. It passes the adapter position together with an
 * action code: 1 for the row and 2 for the delete button. The views are public fields, so callers
 * read them directly instead of through getters.
 */
package controllers.marham.marhammed.adapters.vaccinations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class ChildVaccinationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    public BodyText nameTextView, vaccinationDescriptionTextView;
    public ConstraintLayout parentLayout;
    public MyImageView deleteChildButton;
    private ItemClickListener listener;
    public ChildVaccinationViewHolder(@NonNull View itemView, ItemClickListener albumClickInterface) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);

        nameTextView = itemView.findViewById(R.id.name_text_view);
        vaccinationDescriptionTextView = itemView.findViewById(R.id.vaccination_description_text_view);

        deleteChildButton = itemView.findViewById(R.id.delete_child_button);

        // The listener field is assigned after the click handlers are attached. This works because
        // onClick runs only on a later user tap, and by then the constructor has finished.
        setListeners();

        this.listener = albumClickInterface;

    }
    private void setListeners(){
        parentLayout.setOnClickListener(this);

        deleteChildButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.parent_layout:
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row is
                // detached or has a pending update, and that value is passed on unchanged.
                listener.onAdatviewItemClicked(getAdapterPosition(), 1);
                break;
            case R.id.delete_child_button:
                listener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;
        }
    }
}
