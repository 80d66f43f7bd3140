/*
 * Lists doctors in rows showing a circle-cropped picture, name, speciality and degree.
 * onBindViewHolder takes the doctor at the position and passes it to bindDoctor, which delegates
 * the picture to loadDoctorPicture and sets the three texts. The click listener and context are
 * only passed through to each DoctorViewHolder.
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
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.DoctorInfoNovo;
import controllers.marham.marhammed.search.holders.DoctorViewHolder;
import controllers.marham.marhammed.utils.CircleTransformation;

import java.util.List;

public class DoctorAdapter extends RecyclerView.Adapter<DoctorViewHolder> {

    private Context context;
    /**
     * Read by index on bind and by size for the count, with no null check, so it must be non-null
     * before the list is shown.
     */
    private List<DoctorInfoNovo> doctors;
    private ItemClickListener listener;

    public DoctorAdapter(Context context, List<DoctorInfoNovo> list, ItemClickListener listener) {
        this.context = context;
        this.doctors = list;
        this.listener = listener;
    }

    @Override
    public DoctorViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view;
        view = LayoutInflater.from(context).inflate(R.layout.single_row_inhouse_novo_doctor, parent, false);

        // Clicks are handled inside the holder, through the listener and context given here.
        return new DoctorViewHolder(view, listener, context);
    }

    @Override
    public void onBindViewHolder(final DoctorViewHolder holder, final int position) {
        bindDoctor(holder, doctors.get(position));
    }

    private void bindDoctor(final DoctorViewHolder holder, final DoctorInfoNovo doctor) {

        loadDoctorPicture(holder, doctor);
        holder.doctorNameText.setText(doctor.getDoctor_name());
        holder.doctorSpecialityText.setText(doctor.getDoctor_speciality());
        holder.doctorDegreeText.setText(doctor.getDoctor_degree());

    }

    /**
     * A load starts only for a non-null, non-empty picture URL, and the picture is cropped to a
     * circle. Otherwise any pending load is cancelled and the image view is cleared.
     */
    private void loadDoctorPicture(final DoctorViewHolder holder, final DoctorInfoNovo doctor) {

        if (doctor.getDoctor_picture() != null && doctor.getDoctor_picture().length() > 0) {

            RequestCreator requestCreator = Picasso.get()
                    .load(doctor.getDoctor_picture());

            // fit waits until the image view is measured and sizes the image to it, and centerCrop
            // fills the view, before the circle shape is applied.
            requestCreator.transform(new CircleTransformation());
            requestCreator.fit();
            requestCreator.centerCrop();
            requestCreator.into(holder.doctorPictureImage);
        } else {
            // Cancelling matters for recycled holders: a load started for an earlier doctor could
            // otherwise finish into this view after it has been cleared.
            Picasso.get().cancelRequest(holder.doctorPictureImage);
            holder.doctorPictureImage.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

}
