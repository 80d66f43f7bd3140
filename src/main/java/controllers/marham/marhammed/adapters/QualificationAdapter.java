/*
 * Binds a list of DoctorQualification entries into rows inflated from
 * profile_single_row_qualification, one EducationViewHolder per entry. Each row shows the
 * publication in designationText and the year in instituteText, and hides either view when its
 * value is null. The click listener is handed to each holder when the holder is created.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorQualification;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.viewholders2.EducationViewHolder;

import java.util.List;

public class QualificationAdapter extends RecyclerView.Adapter<EducationViewHolder> {

    private Context context;
    private List<DoctorQualification> qualifications;
    private ItemClickListener listener;

    public QualificationAdapter(Context applicationContext, List<DoctorQualification> qualifications, ItemClickListener listener) {

        this.context = applicationContext;
        this.qualifications = qualifications;
        this.listener = listener;

    }

    @Override
    public void onBindViewHolder(@NonNull EducationViewHolder eduHolder, int i) {

        if (qualifications.get(i).getPublication() != null) {
            // INVISIBLE rather than GONE keeps the row's layout when a value is null. The explicit
            // VISIBLE is needed because a recycled holder may have been hidden for an earlier row.
            eduHolder.designationText.setVisibility(View.VISIBLE);
            eduHolder.designationText.setText(qualifications.get(i).getPublication());


        } else {

            eduHolder.designationText.setVisibility(View.INVISIBLE);

        }

        if (qualifications.get(i).getYear() != null) {

            eduHolder.instituteText.setVisibility(View.VISIBLE);
            eduHolder.instituteText.setText(qualifications.get(i).getYear());


        } else {
            eduHolder.instituteText.setVisibility(View.INVISIBLE);


        }


    }

    @NonNull
    @Override
    public EducationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.profile_single_row_qualification, viewGroup, false);

        return new EducationViewHolder(v,listener);
    }

    @Override
    public int getItemCount() {
        // The list is held by reference, so callers that change it must notify the adapter.
        return qualifications.size();
    }
}
