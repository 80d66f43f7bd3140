/*
 * Wraps a row view that needs no lookups, listeners or binding.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View itemView) {
        super(itemView);

    }
}
