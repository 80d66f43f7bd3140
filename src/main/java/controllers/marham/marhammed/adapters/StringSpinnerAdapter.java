/*
 * Supplies a spinner with a list of strings, using one row layout for both the closed view and the
 * dropdown. getView and getDropDownView both delegate to getRowView, which inflates a row only
 * when no recycled view is supplied. It caches the row's name text and divider line in a
 * SpinnerViewHolder stored as the view tag. The row at index 0 has both its text and divider
 * hidden.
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

public class StringSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<String> items;

    public StringSpinnerAdapter(Context applicationContext, List<String> items) {
        this.context = applicationContext;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup container) {
        return getRowView(position, convertView, container);
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return getRowView(i, view, viewGroup);
    }

    @Override
    public long getItemId(int i) {
        // The item id is simply the row index.
        return i;
    }

    private View getRowView(int position, View convertView, ViewGroup container) {

        final SpinnerViewHolder holder;
        // A recycled convertView from this adapter already carries its SpinnerViewHolder as a tag,
        // so findViewById runs only when a row is first inflated.
        if (convertView == null) {
            holder = new SpinnerViewHolder();
            LayoutInflater inflator = LayoutInflater.from(context);
            convertView = inflator.inflate(R.layout.spinner_row_hospital, null, true);
            holder.hospitalName = convertView.findViewById(R.id.hospital_name);
            holder.lineView = convertView.findViewById(R.id.line_view);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerViewHolder) convertView.getTag();
        }
        // With a null or empty list nothing is bound and the view is returned as inflated or
        // recycled; a null item keeps the text the view last showed.
        if (items !=null && items.size()>0) {
            String item = items.get(position);
            if (item != null) {
                holder.hospitalName.setText(item);

            }

            // the first row is hidden
            if (position == 0) {
                holder.hospitalName.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            }else {
                // Visibility is restored explicitly because a recycled view may previously have
                // been row 0 and still be hidden.
                holder.hospitalName.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            }

        }



        return convertView;
    }


    private class SpinnerViewHolder {
        BodyText hospitalName;
        MyImageView lineView;
    }
}
