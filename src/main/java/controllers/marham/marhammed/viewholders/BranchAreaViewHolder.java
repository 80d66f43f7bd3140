/*
 * Holds a city row's text view and its enclosing ConstraintLayout, found once when the row is
 * created, so an adapter can bind and style each recycled row without looking them up again.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class BranchAreaViewHolder extends RecyclerView.ViewHolder {
    private BodyText cityTextView;

    public BranchAreaViewHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the row layout lacks an id, and a null field then fails
        // only when a getter's caller uses it.
        cityParentLayout=itemView.findViewById(R.id.city_parent_layout);
        cityTextView=itemView.findViewById(R.id.city_textview);
    }
    public BodyText getCityTextView() {
        return cityTextView;
    }

    private ConstraintLayout cityParentLayout;

    public ConstraintLayout getCityParentLayout() {
        return cityParentLayout;
    }
}
