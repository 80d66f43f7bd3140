/*
 * Binds a list of DoctorInfo records into top-doctor cards showing name, speciality, experience,
 * fee and an optional rating. The photo is loaded with Picasso as a circular, centre-cropped
 * image. When no photo URL is present, a gender-based placeholder is set as the view's background
 * instead. Click handling is given to TopDoctorViewHolder, which receives the listener and context
 * when each holder is created.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.CircleTransformation;
import controllers.marham.marhammed.search.holders.TopDoctorViewHolder;

import java.util.List;

public class TopDoctorAdapter extends RecyclerView.Adapter<TopDoctorViewHolder> {

    private Context context;
    private List<DoctorInfo> doctors;
    private ItemClickListener listener;

    public TopDoctorAdapter(Context context, List<DoctorInfo> doctors, ItemClickListener listener) {
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
    }

    private void bindDoctor(TopDoctorViewHolder holder, DoctorInfo doctor) {
        loadDoctorImage(holder, doctor);
        holder.nameText.setText(doctor.getDocName());
        holder.specialityText.setText(doctor.getSpeciality());
        // Experience is joined with fixed text, so "7" shows as "7 year(s) of experience".
        holder.experienceText.setText(doctor.getDocExp() + " year(s) of experience");
        holder.feeText.setText(doctor.getDocFee());
        // A rating of "0" hides both icon and text with INVISIBLE, which keeps their space in the
        // layout; any other value shows as, for example, "4/5".
        if(doctor.getRating().equals("0")) {
            holder.ratingIcon.setVisibility(View.INVISIBLE);
            holder.ratingText.setVisibility(View.INVISIBLE);
        } else {
            holder.ratingIcon.setVisibility(View.VISIBLE);
            holder.ratingText.setVisibility(View.VISIBLE);
            holder.ratingText.setText(doctor.getRating() + "/5");
        }
    }

    private void loadDoctorImage(TopDoctorViewHolder holder, DoctorInfo doctor) {
        int placeHolderId;
        // Gender "0" picks the female placeholder and any other value the male one; the
        // placeholder is used only when there is no picture URL.
        if(doctor.getGender().equals("0")) {
            placeHolderId = R.drawable.f_doctor_placeholder;
        }
        else {
            placeHolderId = R.drawable.m_doctor_placeholder;
        }
        if (doctor.getDocPic() != null && doctor.getDocPic().length() > 0) {
            RequestCreator requestCreator = Picasso.get().load(doctor.getDocPic());
            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.doctorImage);

        } else {
            // Cancelling stops a load started for an earlier doctor on this recycled view from
            // finishing over the placeholder, and clearing the drawable lets the background show
            // through.
            Picasso.get().cancelRequest(holder.doctorImage);
            holder.doctorImage.setImageDrawable(null);
            AppUtils.getInstance().setBackgroundCompat(context, holder.doctorImage, placeHolderId);
        }
    }

    @Override
    public void onBindViewHolder(TopDoctorViewHolder holder, int position) {
        bindDoctor(holder, doctors.get(position));
    }

    @Override
    public TopDoctorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_row_top_doctor, parent, false);
        return new TopDoctorViewHolder(view, listener, context);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

}
