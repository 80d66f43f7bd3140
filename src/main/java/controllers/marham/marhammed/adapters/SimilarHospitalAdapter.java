/*
 * Shows hospital cards, each 85% of the parent's width, with name, address, doctor count, round
 * picture, opening hours and a yellow-tinted rating bar. Tapping a card copies the hospital's ID,
 * name, opening hours and doctor count into a HospitalTimings object. It then opens
 * HospitalProfileActivity with that object under HospitalTimings.BUNDLE_KEY.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.SimilarHospitalModel;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.hospital.HospitalCardHolder;

import java.util.List;

public class SimilarHospitalAdapter extends RecyclerView.Adapter<HospitalCardHolder> {

    private ItemClickListener listener;
    private Context context;
    private List<SimilarHospitalModel> hospitals;

    public SimilarHospitalAdapter(Context context, List<SimilarHospitalModel> hospitals, ItemClickListener listener) {
        this.context = context;
        this.hospitals = hospitals;
        this.listener = listener;
    }

    @Override
    public HospitalCardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.similar_hospital_item,parent,false);
        // Width is taken from the parent's width when the holder is created, and the int cast
        // drops the fraction. A 401-pixel parent gives 340.85, so the card is 340 pixels wide.
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (parent.getWidth() * 0.85), ViewGroup.LayoutParams.WRAP_CONTENT));
        return new HospitalCardHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(final HospitalCardHolder holder, final int position) {
        //set data on view
        if (hospitals.get(position).getName() != null)
            holder.getHospitalName().setText(hospitals.get(position).getName());
        // Resetting the typeface on each bind clears any bold or italic style on the address view
        // before new text is set.
        holder.getHospitalAddress().setTypeface(null, Typeface.NORMAL);
        if (hospitals.get(position).getComplete_address() != null)
            holder.getHospitalAddress().setText(hospitals.get(position).getComplete_address());
        // A count of 12 reads "12 Doctor's"; a null count leaves the field's text unchanged.
        if (hospitals.get(position).getTotalDoctors() != null)
            holder.getDoctorsCount().setText(hospitals.get(position).getTotalDoctors() + " Doctor's");
        // Any exception from the Glide request is printed and swallowed, so the rest of the row
        // still binds.
        try {
            Glide.with(context).load(hospitals.get(position).getProfilePic()).placeholder(R.drawable.hospital_image).apply(RequestOptions.circleCropTransform()).into(holder.getHospitalImage());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (hospitals.get(position).getOpeningHours() != null)
            holder.getTimings().setText(hospitals.get(position).getOpeningHours());
        // The rating bar is tinted with the app's yellow colour through a single-colour
        // ColorStateList on every bind.
        holder.getRatingBar().setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.yellow)));
        holder.getParentLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The profile screen receives only these four fields; the address and picture are
                // not passed on.
                HospitalTimings timings = new HospitalTimings();
                timings.setHospitalID(hospitals.get(position).getHospitalID());
                timings.setHospitalName(hospitals.get(position).getName());
                timings.setOpeningHours(hospitals.get(position).getOpeningHours());
                timings.setTotalDoctors(hospitals.get(position).getTotalDoctors());
                AppUtils.getInstance().startActivityWithParcelable(context, HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY,timings);
            }
        });
    }

    @Override
    public int getItemCount() {
        return hospitals.size();
    }
}
