/*
 * Shows a list of AvailablesTest items as cards in a RecyclerView, with each row inflated from
 * generic_test_row and wrapped in an AvailableTestViewHolder. The listeners and the row mode go to
 * each holder when it is created. Binding reads only each item's name and selected flag.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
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
import controllers.marham.marhammed.viewholders2.AvailableTestViewHolder;

import java.util.List;

public class AvailableTestsAdapter extends RecyclerView.Adapter<AvailableTestViewHolder> {

    private Context context;
    private List<AvailablesTest> tests;
    private ItemClickListener itemClickListener;
    private ImageSelectionListener testListener;
    /**
     * Mode value passed unchanged to every holder that onCreateViewHolder builds.
     */
    private int rowMode;
    public AvailableTestsAdapter(Context context, List<AvailablesTest> tests, ImageSelectionListener testListener,int mode, Marker marker) {
        this.context = context;
        this.tests = tests;
        this.testListener = testListener;
        this.rowMode=mode;
    }
    @Override
    public AvailableTestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.generic_test_row, parent, false);
        return new AvailableTestViewHolder(v, itemClickListener,testListener,rowMode);
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the default, which returns 0 for every position, so all rows share one view
        // type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (tests!=null)
        {
            return tests.size();

        }else
        {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(final AvailableTestViewHolder holder, final int position) {

        holder.getAvailableTextField().setText(tests.get(position).getName());
        // Both branches set the icon and the card color, so a recycled holder never keeps the look
        // of the row it showed before.
        if (tests.get(position).isTestSelected())
        {
            Glide.with(context).load(R.drawable.ic_test_added).into(holder.getAddTestLogo());
            holder.getParentLayout().setCardBackgroundColor(context.getResources().getColor(R.color.light_blue_emr));

        }else
        {
            Glide.with(context).load(R.drawable.ic_test_add).into(holder.getAddTestLogo());
            holder.getParentLayout().setCardBackgroundColor(context.getResources().getColor(R.color.white));

        }

    }

}
