/*
 * Wraps a row view in a bare ViewHolder that binds no child views, for rows needing no lookups.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

}
