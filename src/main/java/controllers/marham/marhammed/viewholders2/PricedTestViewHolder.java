/*
 * Binds one priced test row in a RecyclerView and keeps its name, selection icon, current and
 * previous price fields and card for the adapter to fill. Only the test container receives clicks.
 * clickMode, fixed at construction, decides whether a tap reports the row as an image selection or
 * as a plain item click.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class PricedTestViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener{

    private ConstraintLayout testContainer;
    private BodyText testNameText;
    private MyImageView selectionImage;
    private CurrencyFormatterBodyText testPriceField;
    private CurrencyFormatterBodyText previousPriceField;
    private ItemClickListener itemClickListener;
    private ImageSelectionListener testSelectionListener;
    private CardView parentCard;
    /**
     * Sets where clicks go: 1 sends taps to testSelectionListener, 0 sends them to
     * itemClickListener, and any other value makes taps do nothing.
     */
    private int clickMode;

    public PricedTestViewHolder(View view, ItemClickListener itemClickListener, ImageSelectionListener testSelectionListener, int clickMode) {
        super(view);
        testContainer = view.findViewById(R.id.available_test_container);
        testNameText = view.findViewById(R.id.available_text_field);
        selectionImage = view.findViewById(R.id.unchecked_click);
        testPriceField = view.findViewById(R.id.test_price_field);
        previousPriceField = view.findViewById(R.id.previous_price);
        parentCard = view.findViewById(R.id.parent_layout);
        this.itemClickListener = itemClickListener;
        this.testSelectionListener = testSelectionListener;
        this.clickMode=clickMode;
        setListeners();
    }


    /**
     * Only testContainer is wired to this listener, which is why onClick checks for that id before
     * routing.
     */
    private void setListeners() {
        testContainer.setOnClickListener(this);
    }

    public BodyText getAvailableText() {
        return testNameText;
    }

    public CardView getParentCard() {
        return parentCard;
    }

    public CurrencyFormatterBodyText getPreviousPriceField() {
        return previousPriceField;
    }

    public CurrencyFormatterBodyText getTestPriceField() {
        return testPriceField;
    }

    public MyImageView getUncheckedIcon() {
        return selectionImage;
    }


    @Override
    public void onClick(View view) {
        // The position is read with getAdapterPosition at tap time, so a row that moved since
        // binding reports its current index; the value is RecyclerView.NO_POSITION (-1) while the
        // holder has no bound position.
        if(view.getId() == R.id.available_test_container) {
            // Selection mode passes the position, the constant 1 and this row's selection icon
            // view; item mode passes only the position.
            if (clickMode == 1)
                testSelectionListener.onImageSelected(getAdapterPosition(), 1, selectionImage);
            else if (clickMode == 0)
                this.itemClickListener.onAdatviewItemClicked(getAdapterPosition());
        }
    }
}
