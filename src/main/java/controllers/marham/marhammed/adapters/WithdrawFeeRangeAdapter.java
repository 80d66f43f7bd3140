/*
 * Lists withdrawal fee ranges as rows of a range name and a price, with alternating white and grey
 * backgrounds. The nested FeeRangeViewHolder looks up both text views once per inflated row, so
 * binding only sets text and colour.
 */
package controllers.marham.marhammed.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.model.WithdrawFeeRange;

import java.util.List;

public class WithdrawFeeRangeAdapter extends RecyclerView.Adapter<WithdrawFeeRangeAdapter.FeeRangeViewHolder> {

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<WithdrawFeeRange> feeRanges;

    public WithdrawFeeRangeAdapter(List<WithdrawFeeRange> feeRanges) {
        this.feeRanges = feeRanges;
    }

    @Override
    public WithdrawFeeRangeAdapter.FeeRangeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_row_spinner_item, parent, false);

        return new FeeRangeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FeeRangeViewHolder holder, int position) {

        WithdrawFeeRange feeRange = feeRanges.get(position);

        // Both texts are read straight from the model at this position.
        holder.feeRangeTextView.setText(feeRanges.get(position).getFee_range_name());
        holder.feeTextView.setText(feeRanges.get(position).getFee_range_price());
        // alternate row background colours
        if (position % 2 == 0) {
            // Positions 0, 2 and 4 are white, while 1, 3 and 5 are grey. Both branches set the
            // colour because a recycled row keeps its last background.
            holder.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
        else
        {
            holder.itemView.setBackgroundColor(Color.parseColor("#EBECEF"));
        }

    }

    @Override
    public int getItemCount() {
        if(feeRanges == null)
            return 0;
        else
            return feeRanges.size();
    }

    public static class FeeRangeViewHolder extends RecyclerView.ViewHolder {
        public BodyText feeRangeTextView;
        public BodyText feeTextView;

        public FeeRangeViewHolder(View itemView) {
            super(itemView);

            // Both ids must exist in the single_row_spinner_item layout, or the fields stay null
            // and binding fails.
            feeRangeTextView = itemView.findViewById(R.id.fee_range_text_view);
            feeTextView = itemView.findViewById(R.id.fee_text_view);

        }
    }
}
