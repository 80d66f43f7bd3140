/*
 * Binds one row of a list of tests and turns a tap on the row's container into a callback, and the
 * mode given at construction decides which callback. The constructor looks up the row's views and
 * stores both listeners and the mode. It then makes this holder the container's click listener, so
 * onClick sends each tap to one of the two listeners along with the row's adapter position.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class AvailableTestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private ConstraintLayout container;
    private CardView parentLayout;
    private BodyText availableTextField;
    /**
     * No getter exposes this icon. It is passed to the image-selection callback so that the
     * listener can change it directly.
     */
    private MyImageView uncheckedClickIcon;
    private MyImageView addTestLogo;
    /**
     * Set once by the creator: 1 sends taps to actionListener and 0 sends them to itemListener.
     * Any other value makes taps on the container do nothing.
     */
    private int mode;
    private ItemClickListener itemListener;
    private ImageSelectionListener actionListener;

    public AvailableTestViewHolder(View v, ItemClickListener itemListener, ImageSelectionListener actionListener, int mode) {
        super(v);
        container = v.findViewById(R.id.available_test_container);
        availableTextField = v.findViewById(R.id.available_text_field);
        uncheckedClickIcon = v.findViewById(R.id.unchecked_click);
        addTestLogo = v.findViewById(R.id.add_test_logo);
        parentLayout = v.findViewById(R.id.parent_layout);
        this.itemListener = itemListener;
        this.actionListener = actionListener;
        this.mode = mode;
        setListeners();
    }

    private void setListeners() {
        // Only the container gets this holder as its click listener. The text, icons and card get
        // no listener here.
        container.setOnClickListener(this);
    }

    public MyImageView getAddTestLogo() {
        return addTestLogo;
    }

    public BodyText getAvailableTextField() {
        return availableTextField;
    }

    public CardView getParentLayout() {
        return parentLayout;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.available_test_container) {
            if (mode == 1) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while the row is
                // unbound or a layout is pending, and it is passed on unchecked. The literal 1 is
                // a fixed argument and is separate from the mode test above.
                actionListener.onImageSelected(this.getAdapterPosition(), 1, uncheckedClickIcon);
            }else if(mode ==0){
                itemListener.onAdatviewItemClicked(this.getAdapterPosition());
            }
        }
    }
}
