/*
 * Caches a test row's availability, quantity and price views and its unchecked icon, and turns
 * taps on the availability container into image-selection callbacks. A tap is forwarded only when
 * the holder was built with testType 1; for any other type the click handler is attached but does
 * nothing. The callback passes the adapter position, the fixed code 1 and the icon view itself.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class TestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText availableTextField,quantityField;
    private ConstraintLayout availableTestContainer;
    /**
     * Used only from onClick and must be non-null whenever testType is 1.
     */
    private ImageSelectionListener listener;
    private CurrencyFormatterBodyText previousPriceField,testPriceField;
    /**
     * Set once at construction and never changed, so a recycled holder keeps the type it was
     * created with.
     */
    private int testType;
    private MyImageView uncheckedClickIcon;

    public TestViewHolder(View itemView, ItemClickListener adatviewListener, ImageSelectionListener listener, int testType) {
        super(itemView);
        availableTestContainer=itemView.findViewById(R.id.available_test_container);
        availableTextField=itemView.findViewById(R.id.available_text_field);
        uncheckedClickIcon=itemView.findViewById(R.id.unchecked_click);
        testPriceField=itemView.findViewById(R.id.test_price_field);
        previousPriceField=itemView.findViewById(R.id.previous_price);
        quantityField=itemView.findViewById(R.id.quantity_field);
        this.listener=listener;
        this.testType=testType;
        setListeners();
    }

    private void setListeners() {
        availableTestContainer.setOnClickListener(this);
    }

    public BodyText getAvailableTextField() {
        return availableTextField;
    }

    public CurrencyFormatterBodyText getPreviousPriceField() {
        return previousPriceField;
    }

    public BodyText getQuantityField() {
        return quantityField;
    }

    public CurrencyFormatterBodyText getTestPriceField() {
        return testPriceField;
    }

    public MyImageView getUncheckedClickIcon() {
        return uncheckedClickIcon;
    }

    @Override
    public void onClick(View view) {
        // Both checks must pass: for example, testType 2 with a tap on the container ends here
        // without a call.
        if (view.getId()==R.id.available_test_container)
            if (testType==1)
                listener.onImageSelected(getAdapterPosition(),1,uncheckedClickIcon);
    }
}
