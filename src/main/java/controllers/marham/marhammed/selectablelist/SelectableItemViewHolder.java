/*
 * Binds a selectable list row's parent layout and checkbox. It reports clicks on the parent layout
 * to an ItemClickListener, passing the row's absolute adapter position.
 */
package controllers.marham.marhammed.selectablelist;

import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SelectableItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private ItemClickListener listener;
    private ConstraintLayout parentLayout;
    private CheckBox checkBox;

    public SelectableItemViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);

        //Layouts
        parentLayout = itemView.findViewById(R.id.parent_layout);

        //Checkbox
        checkBox = itemView.findViewById(R.id.check_box);

        // Registering before the listener is stored works because clicks only arrive after
        // construction. A null listener would throw on the first click.
        setListeners();
        this.listener = listener;
    }

    private void setListeners() {
        parentLayout.setOnClickListener(this);
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.parent_layout: {
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row
                // has no known position, and that value is passed on as is.
                listener.onAdatviewItemClicked(getAbsoluteAdapterPosition());
                break;
            }
        }
    }
}
