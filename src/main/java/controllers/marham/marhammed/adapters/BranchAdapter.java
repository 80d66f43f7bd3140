/*
 * Fills each row of a RecyclerView with one Branches entry from the list given at construction.
 * onCreateViewHolder inflates the branch row layout and hands the click listener to
 * LabBranchViewHolder, and onBindViewHolder writes the picture, name, area and hours into it. The
 * list is held by reference, so its size at each call sets getItemCount.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.viewholders2.LabBranchViewHolder;

import java.util.List;

public class BranchAdapter extends RecyclerView.Adapter<LabBranchViewHolder> {

    private List<Branches> branches;
    private Context context;
    private ItemClickListener listener;

    public BranchAdapter(Context context, List<Branches> labPackages, ItemClickListener listener) {
        this.context = context;
        this.branches = labPackages;
        this.listener = listener;
    }

    @Override
    public LabBranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(this.context).inflate(R.layout.single_row_branch, parent, false);
        return new LabBranchViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(LabBranchViewHolder holder, int position) {


        // Glide loads the branch picture asynchronously into the row's image view.
        Glide.with(this.context).load(branches.get(position).getPicture())
                .into(holder.getLabImage());

        // A null name leaves whatever text the recycled holder already shows, while the area and
        // time below are cleared first.
        if(branches.get(position).getName()!=null){
            holder.getLabName().setText(branches.get(position).getName());
        }

        // Area is blanked before the check, so a null or empty area shows nothing rather than the
        // previous row's area.
        holder.getAreaName().setText("");
        if(branches.get(position).getArea() != null){

            if(!branches.get(position).getArea().isEmpty()){
                holder.getAreaName().setText(branches.get(position).getArea());
            }
        }

        // The time shows as one range only when both ends exist, e.g. "09:00" and "17:00" become
        // "09:00 - 17:00". If either end is null, the field is cleared.
        holder.getTimeField().setText("");
        if(branches.get(position).getStartTime()!=null && branches.get(position).getEndTime()!=null){
            holder.getTimeField().setText(branches.get(position).getStartTime()+" - "+branches.get(position).getEndTime());
        }



    }


    @Override
    public int getItemCount() {
        return branches.size();
    }

}
