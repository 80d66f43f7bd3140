/*
 * Shows available tests with prices and an added or not-added marker. An int mode picks the row
 * layout (2 uses the order-detail layout, any other value the standard one). The mode also decides
 * the item count and whether the old price is struck through when the discount is "0". Each
 * constructor fills one listener field and leaves the other null. Both fields and the mode are
 * handed to every view holder. Each test's isTestSelected flag decides its icon and card colour.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.Marker;
import controllers.marham.marhammed.listeners.ImageSelectionListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.viewholders2.PricedTestViewHolder;

import java.util.List;

public class PricedTestsAdapter extends RecyclerView.Adapter<PricedTestViewHolder> {

    private Context context;
    private List<AvailablesTest> tests;
    private ItemClickListener listener;
    private ImageSelectionListener testSelectListener;
    /**
     * Read during binding, holder creation and getItemCount. Values 0, 1 and 2 are handled, and
     * any other value yields an empty list.
     */
    private int mode;

    public PricedTestsAdapter(Context context,
                                  List<AvailablesTest> tests,
                                  ItemClickListener listener,
                                  int appt_no_flow,
                                  String mobileNo,
                                  Marker marker) {

        this.context = context;
        this.tests = tests;
        this.listener = listener;
        this.mode = appt_no_flow;
    }

    public PricedTestsAdapter(Context ctx, List<AvailablesTest> availableTests, ImageSelectionListener listener, int mode, Marker marker) {
        this.context = ctx;
        this.tests = availableTests;
        this.testSelectListener = listener;
        this.mode = mode;
    }

    @Override
    public void onBindViewHolder(PricedTestViewHolder holder, int position) {

        holder.getAvailableText().setText(tests.get(position).getName());

        // With no discounted fee, both fields show the full fee and the previous-price field is
        // struck through.
        if (tests.get(position).getDiscountedFee() == null) {
            // Paint flags stay on a recycled TextView, so every branch sets or clears the
            // strike-through bit explicitly instead of relying on the default.
            holder.getPreviousPriceField().setPaintFlags(holder.getPreviousPriceField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getPreviousPriceField().setVisibility(View.VISIBLE);
            holder.getTestPriceField().setVisibility(View.VISIBLE);
            holder.getPreviousPriceField().setText(tests.get(position).getFee());
            holder.getTestPriceField().setText(tests.get(position).getFee());
        } else {

            // A discounted fee of "0" shows the full fee as the price. Only mode 2 removes
            // the strike-through here.
            if (tests.get(position).getDiscountedFee().equals("0")) {

                if (mode == 2) {
                    holder.getPreviousPriceField().setVisibility(View.VISIBLE);
                    holder.getPreviousPriceField().setPaintFlags(holder.getPreviousPriceField().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.getPreviousPriceField().setText(tests.get(position).getFee());
                } else {
                    holder.getPreviousPriceField().setVisibility(View.VISIBLE);
                    holder.getPreviousPriceField().setPaintFlags(holder.getPreviousPriceField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.getPreviousPriceField().setText(tests.get(position).getFee());
                }

                holder.getTestPriceField().setVisibility(View.VISIBLE);
                holder.getTestPriceField().setText(tests.get(position).getFee());

            } else {

                // For a real discount, the full fee is struck through beside the discounted one.
                // For example, fee "1000" and discounted fee "800" show 1000 crossed out and 800
                // as the price.
                if (mode == 2) {
                    holder.getPreviousPriceField().setVisibility(View.VISIBLE);
                    holder.getPreviousPriceField().setPaintFlags(holder.getPreviousPriceField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.getPreviousPriceField().setText(tests.get(position).getFee());
                } else {
                    holder.getPreviousPriceField().setVisibility(View.VISIBLE);
                    holder.getPreviousPriceField().setPaintFlags(holder.getPreviousPriceField().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.getPreviousPriceField().setText(tests.get(position).getFee());
                }

                holder.getTestPriceField().setVisibility(View.VISIBLE);
                holder.getPreviousPriceField().setText(tests.get(position).getFee());
                holder.getTestPriceField().setText(tests.get(position).getDiscountedFee());
            }
        }

        // Both branches set the icon and the card colour, so a recycled card never keeps the
        // previous row's selection look.
        if (tests.get(position).isTestSelected()) {
            Glide.with(context)
                    .load(R.drawable.ic_test_added)
                    .into(holder.getUncheckedIcon());
            holder.getParentCard().setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_emr));
        } else {
            Glide.with(context)
                    .load(R.drawable.ic_test_add)
                    .into(holder.getUncheckedIcon());
            holder.getParentCard().setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }
    }

    @Override
    public PricedTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;

        // Mode 2 uses the order-detail row layout; every other mode uses the standard one.
        if (mode == 2) {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_available_tests_for_order_detail, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.single_row_available_tests, parent, false);
        }

        return new PricedTestViewHolder(view, listener, testSelectListener, mode);
    }

    @Override
    public int getItemCount() {

        int size;

        // Mode 0 accepts a null list and returns 0. Modes 1 and 2 call size() directly and need a
        // non-null list. Any other mode shows nothing.
        if (mode == 0) {
            size = tests != null && !tests.isEmpty() ? tests.size() : 0;
        } else if (mode == 1) {
            size = tests.size();
        } else if (mode == 2) {
            size = tests.size();
        } else {
            size = 0;
        }

        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, so every row shares one view type.
        return super.getItemViewType(position);
    }
}
