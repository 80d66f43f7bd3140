/*
 * Lists the user's doctors as cards showing title, speciality and a profile picture that Glide
 * loads from the doctor's icon. Every bind refills all three parts, so a recycled card carries
 * nothing over from the doctor it showed before. The placeholder drawable follows the gender
 * field. The listener goes to each DoctorCardHolder together with the context when the holder is
 * created.
 */
package controllers.marham.marhammed.adapters.doctors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.listeners.itemactions.ItemActionListener;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.viewholders.doctor.DoctorCardHolder;

import java.util.List;

public class MyDoctorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MyDoctor> doctors;
    private final Context context;
    ItemActionListener listener;

    public MyDoctorsAdapter(Context context, List<MyDoctor> doctors, ItemActionListener listener){
        this.context = context;
        this.doctors = doctors;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return doctors == null ? 0 : doctors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder s, int position) {
        // The cast holds because onCreateViewHolder only ever returns DoctorCardHolder.
        DoctorCardHolder holder = (DoctorCardHolder)s;
        holder.getDoctorName().setText(doctors.get(position).title);
        holder.getSpeciality().setText(doctors.get(position).speciality);
        loadDoctorImage(holder, doctors.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View cv = LayoutInflater.from(context).inflate(R.layout.my_doctors_listing_item, parent, false);
        return new DoctorCardHolder(cv, context, listener);
    }


    /**
     * Gender "1" picks the male placeholder, and any other non-null value, such as "2" or "0",
     * picks the female one; a null gender would throw here, so callers screen it first, as
     * loadDoctorImage does.
     */
    private int getPlaceholderDrawable(MyDoctor doctor){
        if(doctor.gender.equals("1")){
            //male
            return R.drawable.m_doctor_placeholder;
        }else{
            //female
            return R.drawable.f_doctor_placeholder;
        }
    }

    private void loadDoctorImage(DoctorCardHolder holder, MyDoctor doctor){
        // The recycled card is cleared and given the male placeholder first, so it never shows
        // the previous doctor's picture while this doctor's icon loads.
        holder.getProfilePic().setImageDrawable(null);
        holder.getProfilePic().setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.m_doctor_placeholder));
        // A null or empty gender keeps the male placeholder, before getPlaceholderDrawable would
        // call equals on it.
        int placeholder = (doctor.gender == null || doctor.gender.isEmpty())
                ? R.drawable.m_doctor_placeholder : getPlaceholderDrawable(doctor);
        // The chosen placeholder shows until the icon arrives; Glide ties the request to the
        // ImageView, so a later bind of the same view replaces this load.
        RequestBuilder<Drawable> drawableRequested = Glide.with(context).load(doctor.icon).placeholder(placeholder);
        drawableRequested.into(holder.getProfilePic());
    }

}
