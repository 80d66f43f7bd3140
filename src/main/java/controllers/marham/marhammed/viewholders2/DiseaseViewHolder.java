/*
 * Binds one row of a disease list by finding the row container and the name text in the item view.
 * A tap on the container becomes a call on the shared ItemClickListener that carries the row's
 * position. The adapter supplies the listener and fills the text through getDiseaseNameText.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DiseaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ConstraintLayout diseaseContainer;
    private BodyText diseaseNameText;
    private ItemClickListener clickListener;

    public DiseaseViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        diseaseContainer = itemView.findViewById(R.id.single_disease_container);
        diseaseNameText = itemView.findViewById(R.id.disease_name_text_view);

        this.clickListener = clickListener;
        diseaseContainer.setOnClickListener(this);
    }

    public BodyText getDiseaseNameText() {
        return diseaseNameText;
    }

    public ConstraintLayout getDiseaseContainer() {
        return diseaseContainer;
    }

    /**
     * Only the container has this listener, so only its id can reach the switch.
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a row that is being removed,
     * and that value is passed on as is. The second argument is the same for every row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.single_disease_container:
                clickListener.onAdatviewItemClicked(getAdapterPosition(), 22);
                break;
        }
    }
}
