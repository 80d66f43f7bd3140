/*
 * Caches the views of one hospital card row so that a RecyclerView adapter can fill them through
 * the getters each time the holder is bound, without searching the layout again. The constructor
 * finds every view once in the inflated item, so the item layout must contain each of these ids.
 * If an id is missing, findViewById yields null and the matching getter returns null.
 */
package controllers.marham.marhammed.hospital;

import android.view.View;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.listeners.ItemClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

public class HospitalCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set once in the constructor and never reassigned. The other view fields are assigned the
     * same way, though they are not marked final.
     */
    private final RatingBar ratingBar;
    private ConstraintLayout parentLayout;
    private BodyText hospitalName;
    private BodyText hospitalAddress;
    private BodyText doctorsCount;
    private CircleImageView hospitalImage;
    private BodyText timings;


    /**
     * The item view must already be inflated from the card layout, because the lookups happen here
     * and nowhere else. Each getter then returns the same instance for the life of this holder.
     */
    public HospitalCardHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);

        parentLayout = itemView.findViewById(R.id.parent_layout);
        hospitalName = itemView.findViewById(R.id.hospital_name_textview);
        hospitalAddress = itemView.findViewById(R.id.hospital_address_textview);
        doctorsCount = itemView.findViewById(R.id.doctors_count_textview);
        hospitalImage = itemView.findViewById(R.id.hospital_image_view);
        ratingBar = itemView.findViewById(R.id.hospital_rating_bar);
        timings = itemView.findViewById(R.id.hosp_timings_textview);

    }

    @Override
    public void onClick(View view) {

    }

    public BodyText getDoctorsCount() {
        return doctorsCount;
    }

    public BodyText getTimings() {
        return timings;
    }

    public BodyText getHospitalAddress() {
        return hospitalAddress;
    }

    public BodyText getHospitalName() {
        return hospitalName;
    }

    public CircleImageView getHospitalImage() {
        return hospitalImage;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public ConstraintLayout getParentLayout() {
        return parentLayout;
    }
}
