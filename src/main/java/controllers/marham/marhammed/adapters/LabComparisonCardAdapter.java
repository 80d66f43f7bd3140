/*
 * Binds one card per lab, showing its name, selected-test count, the user's chosen city, picture,
 * summed normal and discounted fees, and a nested list of the lab's tests. Each bind builds a
 * fresh LabComparisonAdapter and vertical LinearLayoutManager for the card's inner RecyclerView
 * and stores that adapter in testsAdapter. The field therefore refers to whichever card was bound
 * last. The click listener given to the constructor goes both to the card holders and to every
 * nested tests adapter. An arrow on each card opens and closes the nested list.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.LabComparisonViewHolder;

import java.util.List;

public class LabComparisonCardAdapter extends RecyclerView.Adapter<LabComparisonViewHolder> {

    private ItemClickListener listener;
    private Context context;
    private List<Labs> labs;
    private LabComparisonAdapter testsAdapter;

    public LabComparisonCardAdapter(Context context, List<Labs> labs, ItemClickListener listener) {
        this.context = context;
        this.labs = labs;
        this.listener = listener;
    }

    @Override
    public LabComparisonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.lab_comparison_item, parent, false);
        return new LabComparisonViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final LabComparisonViewHolder holder, final int position) {
        if (labs != null && labs.get(position).getName() != null)
            holder.getLabNameText().setText(labs.get(position).getName());
        // The count uses the singular for zero or one test and the plural above one, so three
        // tests show "3 Tests Selected" and one shows "1 Test Selected". A null test list hides
        // the count.
        if (labs != null && labs.size() > 0){
            if (labs.get(position).getTests() != null) {
                if (labs.get(position).getTests().size() > 1) {
                    holder.getTestsCountText().setText(labs.get(position).getTests().size() + " Tests Selected");
                    holder.getTestsCountText().setVisibility(View.VISIBLE);
                }
                else {
                    holder.getTestsCountText().setText(labs.get(position).getTests().size() + " Test Selected");
                    holder.getTestsCountText().setVisibility(View.VISIBLE);
                }
            }
            else {
                holder.getTestsCountText().setVisibility(View.GONE);
            }
        }else {
            holder.getTestsCountText().setVisibility(View.GONE);
        }

        // The address line shows the city the user picked, read through FileHelper rather than
        // from the lab, so every card shows the same value.
        if (labs != null && FileHelper.getInstance().getUserSelectedCity(context) != null)
            holder.getAddressField().setText(FileHelper.getInstance().getUserSelectedCity(context));


        if (labs != null && labs.get(position).getPicture() != null)
            Glide.with(context).load(labs.get(position).getPicture()).placeholder(R.drawable.lab_placeholder).into(holder.getLabImage());

        // Fees arrive as strings and are parsed as floats, with null fees and null discounted fees
        // each skipped. For example, fees "100.5" and "200.4" total 300.9, which Math.round shows
        // as 301.
        if (labs != null && labs.get(position).getTests() != null && labs.get(position).getTests().size() > 0) {
            float totalActualAmount = 0, totalDiscountedAmount = 0;
            int unavailableTestsCount = 0;
            String concanatenatedNames = "";
            for (int i = 0 ; i < labs.get(position).getTests().size(); i++){
                if (labs.get(position).getTests().get(i).getFee() != null){
                    totalActualAmount += Float.parseFloat(labs.get(position).getTests().get(i).getFee());
                }
                if (labs.get(position).getTests().get(i).getDiscountedFee() != null){
                    totalDiscountedAmount += Float.parseFloat(labs.get(position).getTests().get(i).getDiscountedFee());
                }
                // A test whose status is false counts as unavailable. Its non-null name is added
                // with a bare comma, giving e.g. "CBC,LFT", and the first name starts the string
                // with no leading comma.
                if (!labs.get(position).getTests().get(i).isStatus()) {
                    unavailableTestsCount++;
                    if (!concanatenatedNames.equalsIgnoreCase("")){
                        if (labs.get(position).getTests().get(i).getName() != null) {
                            concanatenatedNames = concanatenatedNames + "," +  labs.get(position).getTests().get(i).getName();
                        }
                    }else {
                        if (labs.get(position).getTests().get(i).getName() != null) {
                            concanatenatedNames = labs.get(position).getTests().get(i).getName();
                        }
                    }
                }
            }
            holder.getTotalActualAmount().setText(String.valueOf(Math.round(totalActualAmount)));
            // OR-ing the strike-through flag into the current paint flags crosses out the original
            // total while keeping any other flags already set on the view.
            holder.getTotalActualAmount().setPaintFlags(holder.getTotalActualAmount().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.getTotalDiscountedAmount().setText(String.valueOf(Math.round(totalDiscountedAmount)));
            holder.getTotalAmountTopText().setText(String.valueOf(Math.round(totalDiscountedAmount)));

            // The unavailable group and the progress bar swap visibility: one or more unavailable
            // tests show the group and hide the bar.
            if (unavailableTestsCount > 0) {
                holder.getUnavailableGroup().setVisibility(View.VISIBLE);
                holder.getProgressBar().setVisibility(View.GONE);
            }else {
                holder.getUnavailableGroup().setVisibility(View.GONE);
                holder.getProgressBar().setVisibility(View.VISIBLE);
            }
            // The plural wording starts at two. With zero the text reads "0 Test is not
            // available!", but its group was hidden just above.
            if (unavailableTestsCount > 1) {
                holder.getUnavailableText().setText(unavailableTestsCount + " Tests are not available!");
                holder.getUnavailableTestsText().setText(concanatenatedNames);
            }else {
                holder.getUnavailableText().setText(unavailableTestsCount + " Test is not available!");
                holder.getUnavailableTestsText().setText(concanatenatedNames);

            }
        }

        // A new layout manager and adapter are set on every bind because the holder may be
        // recycled from another lab's card.
        if (labs != null && labs.get(position).getTests() != null && labs.get(position).getTests().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            holder.getSelectedTestsRecyclerView().setLayoutManager(layoutManager);
            testsAdapter = new LabComparisonAdapter(context, labs.get(position).getTests(), listener);
            holder.getSelectedTestsRecyclerView().setAdapter(testsAdapter);
        }


        // The toggle reads the nested list's current visibility, so its starting state comes from
        // the layout. Opening shows both divider lines, while closing hides only line two and
        // leaves line one visible.
        holder.getArrowTestsImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getSelectedTestsRecyclerView().getVisibility() ==
                        View.GONE) {
                    holder.getSelectedTestsRecyclerView().setVisibility(View.VISIBLE);
                    holder.getArrowTestsImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_upward));
                    holder.getLineTwo().setVisibility(View.VISIBLE);
                    holder.getLineOne().setVisibility(View.VISIBLE);

                } else {
                    holder.getSelectedTestsRecyclerView().setVisibility(View.GONE);
                    holder.getArrowTestsImage().setImageDrawable(context.getResources().getDrawable(R.drawable.ic_arrow_downward));
                    holder.getLineTwo().setVisibility(View.GONE);
                    holder.getLineOne().setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The labs list must be non-null here, because the null checks in onBindViewHolder guard
        // only that method.
        return labs.size();
    }
}
