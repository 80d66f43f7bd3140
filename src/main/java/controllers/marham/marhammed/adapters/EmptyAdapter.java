/*
 * Declares an abstract RecyclerView adapter over plain view holders that adds no members.
 */
package controllers.marham.marhammed.adapters;

import androidx.recyclerview.widget.RecyclerView;

public abstract class EmptyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
