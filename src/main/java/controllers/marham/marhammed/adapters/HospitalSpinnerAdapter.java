/*
 * Backs a spinner of hospitals, each a ContactInfo shown by its display name. The constructor
 * inserts a null entry at index 0 of the list it is given, so the spinner's first row is a hidden
 * placeholder and every real hospital moves one place later. getView and getDropDownView share
 * bindView, which recycles rows through a holder kept in the view tag.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

import java.util.List;

public class HospitalSpinnerAdapter extends BaseAdapter {
    private Context context;
    private List<ContactInfo> hospitals;

    public HospitalSpinnerAdapter(Context context, List<ContactInfo> hospitals) {
        this.context = context;
        this.hospitals = hospitals;

        // empty first entry, shown as a hidden row
        ContactInfo hospital = null;
        // The insert goes into the caller's own list, so a list of 3 hospitals becomes 4 entries
        // with the old index 0 now at index 1. The list must accept add, because an unmodifiable
        // list throws here.
        this.hospitals.add(0, hospital);
    }

    @Override
    public int getCount() {
        // Includes the null placeholder, so the count is at least 1 for any list passed in.
        return hospitals.size();
    }

    @Override
    public Object getItem(int position) {
        return hospitals.get(position);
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
        HospitalSpinnerViewHolder mViewHolder;

        View view;
        if (convertView == null) {
            mViewHolder = new HospitalSpinnerViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.spinner_row_hospital, parent, false);
            mViewHolder.hospitalNameView = view.findViewById(R.id.hospital_name);
            mViewHolder.lineView = view.findViewById(R.id.line_view);

            view.setTag(mViewHolder);
        } else {
            mViewHolder = (HospitalSpinnerViewHolder) convertView.getTag();
            view = convertView;
        }

        if (hospitals != null && hospitals.size() > 0 ) {
            // Position 0 is skipped because it holds the null placeholder. A null entry at any
            // other position leaves a recycled row's previous name in place.
            if(position != 0) {
                ContactInfo hospital = hospitals.get(position);

                if (hospital != null) {
                    mViewHolder.hospitalNameView.setText(hospital.getDisplayName());
                }
            }
        }

        // Position 0 hides the name and divider. Every other position sets both visible again,
        // since a recycled row may have last been used for position 0.
        if(position == 0){
            mViewHolder.hospitalNameView.setVisibility(View.GONE);
            mViewHolder.lineView.setVisibility(View.GONE);
        }
        else{
            mViewHolder.hospitalNameView.setVisibility(View.VISIBLE);
            mViewHolder.lineView.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private class HospitalSpinnerViewHolder{
        BodyText hospitalNameView;
        MyImageView lineView;
    }
}
