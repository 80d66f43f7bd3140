/*
 * Holds one price row of a list. It binds two currency-formatting text views and one plain text
 * view from the row's own view, and returns them through getters so an adapter can fill them on
 * each bind.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class TestPriceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
{

    private CurrencyFormatterBodyText previousPrice;
    private CurrencyFormatterBodyText testPriceField;
    private BodyText availableText;


    /**
     * Lookups search only this row's subtree, so each holder keeps its own row's views across
     * recycling.
     */
    public TestPriceViewHolder(View itemView, ItemClickListener itemClickListener) {
        super(itemView);
        availableText = itemView.findViewById(R.id.available_text_field);
        previousPrice = itemView.findViewById(R.id.previous_price);
        testPriceField = itemView.findViewById(R.id.test_price_field);

    }

    public CurrencyFormatterBodyText getPreviousPriceText() {
        return previousPrice;
    }

    public CurrencyFormatterBodyText getTestPriceText() {
        return testPriceField;
    }

    /**
     * Returns the view found under available_text_field, the same instance held in availableText.
     */
    public BodyText getTestNameText() {
        return availableText;
    }

    @Override
    public void onClick(View v) {

    }
}
