/*
 * Holds the name text and container layout of one filter item, each found once by id. The holder
 * sets no listeners, so text and click handling are applied by the code that binds it.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;

public class FilterViewHolder extends RecyclerView.ViewHolder {
  private BodyText   filterNameText;
  private ConstraintLayout filterLayout;
    public FilterViewHolder(View itemView) {
        super(itemView);
        filterLayout=itemView.findViewById(R.id.filter_layout);
        filterNameText=itemView.findViewById(R.id.filter_name);
    }

    public BodyText getFilterNameText() {
        return filterNameText;
    }

    public ConstraintLayout getFilterLayout() {
        return filterLayout;
    }
}
