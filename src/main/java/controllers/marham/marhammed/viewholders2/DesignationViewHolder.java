/*
 * Row holder that caches the designation and institute text views of one list item. They are found
 * once when the holder is created, so binding can set their text directly.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DesignationViewHolder extends RecyclerView.ViewHolder{

    public BodyText designation,institute;

    public DesignationViewHolder(View v, final ItemClickListener itemListener) {

        super(v);

        designation= v.findViewById(R.id.designation_field);

        institute= v.findViewById(R.id.institute_field);
    }
}
