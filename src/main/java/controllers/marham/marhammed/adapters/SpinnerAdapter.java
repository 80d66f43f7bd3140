/*
 * Feeds a spinner with DoctorProfile entries and draws the same row layout for both the closed
 * view and the drop-down. A blank entry at index 0 serves as a hidden header. Every later row
 * shows the qualifications plus either fee and experience or a "Not Available Today" note, chosen
 * by whether the name field equals "true". isEnabled applies the same test, so unavailable entries
 * and the header cannot be picked.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorProfile;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<DoctorProfile> hospitals;

    /**
     * The given list is changed in place, not copied: the caller's list gains the blank entry, so
     * it must support add, and passing the same list to a second adapter would insert another one.
     */
    public SpinnerAdapter(Context context, List<DoctorProfile> hospitals) {
        this.context = context;
        this.hospitals = hospitals;
        // empty entry at position 0 acts as a hidden, non-selectable header row
        hospitals.add(0, new DoctorProfile());
    }

    /**
     * Holds the two child views in the row's tag so that recycled rows skip findViewById.
     */
    private class SpinnerRowHolder {
        BodyText nameText;
        MyImageView lineView;
    }

    @Override
    public int getCount() {
        return hospitals.size();
    }

    @Override
    public Object getItem(int i) {
        return hospitals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    private View getRowView(int position, View v, ViewGroup parent) {
        SpinnerRowHolder holder;
        if (v == null) {
            holder = new SpinnerRowHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            v = inflater.inflate(R.layout.spinner_row_hospital, parent, false);
            holder.nameText = v.findViewById(R.id.hospital_name);
            holder.lineView = v.findViewById(R.id.line_view);
            v.setTag(holder);
        } else
            holder = (SpinnerRowHolder) v.getTag();

        if (hospitals != null && hospitals.size() > 0) {
            DoctorProfile obj = hospitals.get(position);
            if (obj != null && position != 0) {
                if (!obj.getName().equals("true")) {
                    holder.nameText.setTextColor(Color.RED);
                    holder.nameText.setText(obj.getQualifications().concat(" (Not Available Today) "));

                } else {
                    holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.blue_custom_spinner_text));
                    // For qualifications "MBBS", fee "500" and experience "10", this produces
                    // "MBBS (500 - 10)".
                    holder.nameText.setText(obj.getQualifications().concat(" (").concat(hospitals.get(position).getFee()
                            .concat(" - ").concat(hospitals.get(position).getExperience()).concat(")")));
                }
            }
            // Position 0 hides both views and every other position makes them visible again,
            // because a recycled view may have come from the header.
            if (position == 0) {
                holder.nameText.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
            } else {
                holder.nameText.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
            }
        }
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRowView(position, convertView, parent);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Mirrors the colour test in getRowView: only rows past the header whose name is "true"
        // can be selected.
        if (position == 0 || !hospitals.get(position).getName().equals("true"))
            return false;
        else
            return true;
    }

}
