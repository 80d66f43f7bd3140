/*
 * Lists lab tests with a name, an original fee shown struck through and a discounted fee, using
 * one of two row layouts. getItemViewType reads each test's status flag, onCreateViewHolder
 * inflates the available or unavailable layout for it, and onBindViewHolder fills both kinds
 * through the same TestPriceViewHolder, which also receives the shared ItemClickListener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.viewholders2.TestPriceViewHolder;

import java.util.List;

public class LabComparisonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<AvailablesTest> tests;
    private ItemClickListener listener;

    public LabComparisonAdapter(Context context, List<AvailablesTest> tests, ItemClickListener listener) {
            this.context = context;
        this.tests = tests;
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return tests.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A true status selects the available layout (type 1); false selects the unavailable
        // layout (type 2).
        if(tests.get(position).isStatus()){
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds a TestPriceViewHolder for every view
        // type.
        TestPriceViewHolder testHolder = (TestPriceViewHolder) holder;
        // Each field is written only when its guard passes; when a guard fails, a recycled view
        // keeps the text it last showed.
        if (tests != null && tests.get(position) != null && tests.get(position).getName() != null) {
            testHolder.getTestNameText().setText(tests.get(position).getName());
        }
        // The original fee goes into the struck-through field only when both the discount and the
        // discounted fee are present.
        if (tests != null && tests.get(position) != null && tests.get(position).getDiscount() != null
                && tests.get(position).getDiscountedFee() != null) {
            testHolder.getPreviousPriceText().setText(tests.get(position).getFee());
        }
        // the original fee is shown struck through
        testHolder.getPreviousPriceText().setPaintFlags(testHolder.getPreviousPriceText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The price shown as current is the discounted fee, written when the test's fee is
        // non-null.
        if (tests != null && tests.get(position) != null && tests.get(position).getFee() != null) {
            testHolder.getTestPriceText().setText(tests.get(position).getDiscountedFee());
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // create a new view
        if(viewType==1){
            View view = LayoutInflater.from(context).inflate(R.layout.lab_comparison_test_item, parent, false);
            viewHolder = new TestPriceViewHolder(view, listener);
        }
        else if(viewType==2){
            View view = LayoutInflater.from(context).inflate(R.layout.lab_comparison_test_item_unavailabale, parent, false);
            viewHolder = new TestPriceViewHolder(view, listener);
        }
        else {
            // getItemViewType returns only 1 or 2, so this branch is a fallback that reuses the
            // unavailable layout.
            View view = LayoutInflater.from(context).inflate(R.layout.lab_comparison_test_item_unavailabale, parent, false);
            viewHolder = new TestPriceViewHolder(view, listener);
        }

        return viewHolder;
    }

}
