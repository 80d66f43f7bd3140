/*
 * Feeds a spinner with filter strings, using one row layout for both the closed view and the
 * drop-down list. getView and getDropDownView both go through bindView, which reuses a recycled
 * row through the holder stored in its tag. Row 0 acts as a placeholder with its text and divider
 * hidden, so the first string in the list is never offered as a visible choice.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

import java.util.List;

public class FilterSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> filters;

    public FilterSpinnerAdapter(Context context, List<String> hospitals) {
        this.context = context;
        this.filters = hospitals;
    }

    @Override
    public int getCount() throws NullPointerException {
        // A null list counts as empty, so the spinner shows no rows instead of failing.
        if(filters != null)
            return filters.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        return filters.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return bindView(i, view, viewGroup);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        FilterSpinnerViewHolder mViewHolder;

        View view;
        // A fresh row is inflated and its two child views are cached in a holder set as the tag. A
        // recycled row skips the lookups by reading that tag back.
        if (convertView == null) {
            mViewHolder = new FilterSpinnerViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.spinner_row_filters, parent, false);
            mViewHolder.valueTextView = view.findViewById(R.id.value_text_view);
            mViewHolder.lineView = view.findViewById(R.id.line_view);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (FilterSpinnerViewHolder) convertView.getTag();
            view = convertView;
        }

        // A null string leaves the text unchanged, so a recycled row keeps the text it last
        // showed.
        if (filters != null && filters.size() > 0) {
            String filter = filters.get(position);

            if(filter != null) {
                mViewHolder.valueTextView.setText(filter);
            }
        }
        // the first row is hidden
        if(position == 0){
            // The else branch makes both views visible again, because a recycled row may come from
            // position 0 and still be hidden.
            mViewHolder.valueTextView.setVisibility(View.GONE);
            mViewHolder.lineView.setVisibility(View.GONE);
        }
        else{
            mViewHolder.valueTextView.setVisibility(View.VISIBLE);
            mViewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private class FilterSpinnerViewHolder{
        BodyText valueTextView;
        MyImageView lineView;
    }
}
