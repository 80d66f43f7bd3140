/*
 * Lists DoctorExperience entries in a RecyclerView, one profile_single_row_work_experience row
 * each. Each row shows the designation and institute text on a DesignationViewHolder, which also
 * receives the click listener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorExperience;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.DesignationViewHolder;

import java.util.List;

public class WorkExperienceAdapter extends RecyclerView.Adapter<DesignationViewHolder> {
    private List<DoctorExperience> experiences;
    private Context context;
    private ItemClickListener itemClickListener;
    public WorkExperienceAdapter(Context context, List<DoctorExperience> experiences,ItemClickListener itemClickListener) {
        this.context = context;
        this.experiences = experiences;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public DesignationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.profile_single_row_work_experience, parent, false);
        return new DesignationViewHolder(v, itemClickListener);
    }

    @Override
    public void onBindViewHolder(final DesignationViewHolder holder, final int position) {
        // A null designation hides the view with INVISIBLE, which keeps its layout space. An empty
        // string still counts as present and is shown.
        if (experiences.get(position).getDesignation()!=null)
        {
            holder.designation.setVisibility(View.VISIBLE);
            holder.designation.setText(experiences.get(position).getDesignation());

        }else
        {
            holder.designation.setVisibility(View.INVISIBLE);
        }
        // Same rule for the institute. Both branches set visibility, so a recycled holder that hid
        // a field shows it again when the next item has a value.
        if (experiences.get(position).getInstitute()!=null)
        {
            holder.institute.setVisibility(View.VISIBLE);

            holder.institute.setText(experiences.get(position).getInstitute());

        }else
        {
            holder.institute.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so it must not be null.
        return experiences.size();
    }
}
