/*
 * Holds the views of one hospital row and finds each of them by id in the constructor; getters
 * expose them to the binding code. Three areas send clicks back to onClick: the whole row, the
 * view profile container and the call now container. onClick reports the adapter position,
 * together with an action code, through the two-argument onAdatviewItemClicked of the
 * ItemClickListener.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private RelativeLayout parentLayout;
    private BodyText hospitalNameText;
    private MyImageView blueTickerImage;
    private BodyText hospitalDepartmentsText;
    private BodyText hospitalAddressText;
    private BodyText availableDoctorsText;
    private ConstraintLayout viewProfileContainer;
    private ConstraintLayout callNowContainer;
    private BodyText openingHoursText;
    private BodyText distanceText;
    private ItemClickListener itemClickListener;
    private MyImageView hospitalImage;
    /**
     * Nested list for the hospital's departments. This holder only looks it up and sets no adapter
     * or layout manager on it.
     */
    private RecyclerView departmentsRecycler;

    /**
     * The listener is used in onClick without a null check, so passing null makes every later
     * click throw.
     */
    public HospitalViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        parentLayout=itemView.findViewById(R.id.parent_layout);
        hospitalNameText=itemView.findViewById(R.id.hospital_name_textview);
        blueTickerImage=itemView.findViewById(R.id.blue_ticker);
        hospitalDepartmentsText=itemView.findViewById(R.id.hospital_departments_field);
        hospitalAddressText=itemView.findViewById(R.id.hospital_address_textview);
        availableDoctorsText=itemView.findViewById(R.id.available_doctors_field);
        viewProfileContainer=itemView.findViewById(R.id.view_profile_container);
        callNowContainer=itemView.findViewById(R.id.call_now_container);
        openingHoursText=itemView.findViewById(R.id.opening_hours_field);
        distanceText=itemView.findViewById(R.id.hospital_distance_textview);
        hospitalImage=itemView.findViewById(R.id.hospital_image_view);
        departmentsRecycler=itemView.findViewById(R.id.departments_recycler_view);
        itemClickListener=listener;
        callNowContainer.setOnClickListener(this);
        // The whole row is clickable, and so are the two containers inside it. A tap on a
        // container is handled by that container's own listener, so it reports the container's
        // code and not the row's.
        parentLayout.setOnClickListener(this);
        viewProfileContainer.setOnClickListener(this);
    }

    public BodyText getAvailableDoctorsText() {
        return availableDoctorsText;
    }

    public MyImageView getBlueTickerImage() {
        return blueTickerImage;
    }

    public RecyclerView getDepartmentsRecycler() {
        return departmentsRecycler;
    }

    public BodyText getHospitalAddressText() {
        return hospitalAddressText;
    }

    public BodyText getHospitalDepartmentsText() {
        return hospitalDepartmentsText;
    }


    public BodyText getDistanceText() {
        return distanceText;
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }

    public MyImageView getHospitalImage() {
        return hospitalImage;
    }


    public BodyText getOpeningHoursText() {
        return openingHoursText;
    }


    @Override
    public void onClick(View v) {
        // The second argument tells the listener which action was clicked
        switch (v.getId()){
            // Trace: a tap on the view profile container gives (position, 11), a tap on call now
            // gives (position, 2), and a tap anywhere else on the row gives (position, 10). The
            // position comes from getAdapterPosition at the moment of the click.
            case R.id.parent_layout:
                itemClickListener.onAdatviewItemClicked(getAdapterPosition(), 10);
                break;
            case R.id.view_profile_container:
                itemClickListener.onAdatviewItemClicked(getAdapterPosition(), 11);
                break;
            case R.id.call_now_container:
                itemClickListener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;
        }
    }
}
