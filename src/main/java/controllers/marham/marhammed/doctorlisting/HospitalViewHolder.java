/*
 * Holds the views of one doctor-hospital card and reports a tap on that card to an IndexListener,
 * passing the card's absolute adapter position. The constructor looks up every view once, and the
 * getters expose them so that whoever binds the entry can fill in the icon, name, timing,
 * availability, discount tag and the two fee texts. Only the card layout is given a click
 * listener, and onClick reacts only to its id.
 */
package controllers.marham.marhammed.doctorlisting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.IndexListener;

public class HospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private final ConstraintLayout cardLayout;
    private final  MyImageView hospitalTypeIcon, timingClock, availableTillDot;
    private final  BodyText hospitalName, hospitalTiming, availableTillText, discountTag;
    private final CurrencyFormatterBodyText feeText, discountedFeeText;
    private final IndexListener listener;
    public HospitalViewHolder(View itemView, IndexListener listener) {
        super(itemView);

        this.listener = listener;
        discountTag = itemView.findViewById(R.id.text_discount_tag);
        hospitalTypeIcon = itemView.findViewById(R.id.image_hospital_Type_icon);
        hospitalName = itemView.findViewById(R.id.text_hospital_name);
        hospitalTiming = itemView.findViewById(R.id.text_hospital_timing);
        timingClock = itemView.findViewById(R.id.image_timing_clock);
        availableTillText = itemView.findViewById(R.id.text_available_till);
        feeText = itemView.findViewById(R.id.text_fee);
        discountedFeeText = itemView.findViewById(R.id.text_fee_discounted);
        availableTillDot = itemView.findViewById(R.id.image_available_till_dot);
        cardLayout = itemView.findViewById(R.id.card_doctor_hospital_layout);
        // Called last, after cardLayout has been assigned, because it registers this holder on
        // that view.
        setClickListener();
    }

    private void setClickListener() {

        cardLayout.setOnClickListener(this);
    }

    public ConstraintLayout getCardLayout() {
        return cardLayout;
    }

    public MyImageView getAvailableTillDot() {
        return availableTillDot;
    }

    public MyImageView getHospitalTypeIcon() {
        return hospitalTypeIcon;
    }

    public MyImageView getTimingClock() {
        return timingClock;
    }

    public BodyText getAvailableTillText() {
        return availableTillText;
    }

    public BodyText getDiscountTag() {
        return discountTag;
    }

    public CurrencyFormatterBodyText getDiscountedFeeText() {
        return discountedFeeText;
    }

    public CurrencyFormatterBodyText getFeeText() {
        return feeText;
    }

    public BodyText getHospitalNameText() {
        return hospitalName;
    }

    public BodyText getHospitalTimingText() {
        return hospitalTiming;
    }


    @Override
    public void onClick(View v) {
        // Only the card's id has a case, so a click arriving from any other view is ignored. The
        // position is read at click time; RecyclerView reports NO_POSITION (-1) while the item has
        // no adapter position, for example during its removal.
        switch (v.getId()){
            case R.id.card_doctor_hospital_layout:
                listener.onIndexSelected(getAbsoluteAdapterPosition());
                break;
        }

    }
}
