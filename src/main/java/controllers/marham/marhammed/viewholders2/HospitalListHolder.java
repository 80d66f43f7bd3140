/*
 * Holds one row of a hospital list (name, address, doctor count, ticker icon and image) and turns
 * a tap anywhere on the row into a position callback.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class HospitalListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private BodyText nameText;
    private BodyText addressText;
    private BodyText doctorsCount;
    private MyImageView tickerIcon;
    private MyImageView hospitalImage;
    private ItemClickListener listener;
    private ConstraintLayout parentLayout;

    public HospitalListHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        parentLayout = itemView.findViewById(R.id.parent_layout);
        nameText = itemView.findViewById(R.id.hospital_name_textview);
        tickerIcon = itemView.findViewById(R.id.blue_ticker);
        addressText = itemView.findViewById(R.id.hospital_address_textview);
        doctorsCount = itemView.findViewById(R.id.doctors_count_textview);
        hospitalImage = itemView.findViewById(R.id.hospital_image_view);

        this.listener = listener;

        // The parent layout is the only click target, so taps on any child without its own handler
        // end up in onClick.
        parentLayout.setOnClickListener(this);
    }

    public MyImageView getTickerIcon() {
        return tickerIcon;
    }

    public BodyText getDoctorsCount() {
        return doctorsCount;
    }

    public BodyText getAddressText() {
        return addressText;
    }

    public BodyText getNameText() {
        return nameText;
    }

    public MyImageView getHospitalImage() {
        return hospitalImage;
    }

    @Override
    public void onClick(View v) {
        // Passes the row's adapter position together with a constant second argument of 1, the
        // same for every tap.
        listener.onAdatviewItemClicked(getAdapterPosition(), 1);
    }
}
