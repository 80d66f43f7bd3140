/*
 * Holds the views of one appointment-location row in a list backed by HospitalAdapter, and finds
 * each of them once by id in the constructor. The adapter fills these views through the public
 * fields and the getters. Clicks come back to onClick, which looks up this row's hospital in the
 * adapter's hospitals list and reports it to the adapter's listener. Which view accepts clicks is
 * decided once, at construction, from the app language.
 */
package controllers.marham.marhammed.viewholders;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.HospitalAdapter;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.AppUtils;

public class AppointmentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private MyImageView hospitalIcon;
    private MyImageView bookAppointmentIcon;
    private BodyText addressText;
    private BodyText locationIcon;
    public ConstraintLayout parentLayout;
    public CurrencyFormatterBodyText oldFeeText;
    public MyImageView videoIcon;
    public CurrencyFormatterBodyText newFeeText;
    public BodyText timingText;
    /**
     * Back-reference to the adapter that built this holder. onClick reads both its listener and
     * its hospitals list, so both must be set before the first click arrives.
     */
    public HospitalAdapter adapter;
    public ConstraintLayout videoConsultationButton;
    public CurrencyFormatterBodyText availabilityText;
    public BodyText weekDaysText;
    public BodyText videoConsultationText;
    public MyImageView creditCardIcon;
    private MyImageView addressIcon;
    private BodyText walletAmountText;
    public BodyText hospitalNameText;
    public MyButton discountView;


    /**
     * The context is used only for the language check. Every view lookup runs against itemView,
     * and findViewById returns null for any id that the inflated layout lacks.
     */
    public AppointmentViewHolder(Context context, View itemView, HospitalAdapter adapter) {
        super(itemView);

        parentLayout =itemView.findViewById(R.id.parent_layout);
        videoConsultationButton=itemView.findViewById(R.id.video_consultation_button);
        videoIcon=itemView.findViewById(R.id.video_icon);
        videoConsultationText =itemView.findViewById(R.id.video_consultation_text);
        hospitalNameText=itemView.findViewById(R.id.hospital_name);
        weekDaysText=itemView.findViewById(R.id.week_days_text);
        creditCardIcon =itemView.findViewById(R.id.credit_card_icon);
        hospitalIcon=itemView.findViewById(R.id.hospital_icon);
        bookAppointmentIcon=itemView.findViewById(R.id.book_appointment_icon);
        addressText =itemView.findViewById(R.id.address_text_view);
        locationIcon =itemView.findViewById(R.id.location_icon);
        oldFeeText=itemView.findViewById(R.id.old_fee_text_view);
        newFeeText=itemView.findViewById(R.id.new_fee);
        availabilityText=itemView.findViewById(R.id.avail_text_view);
        timingText=itemView.findViewById(R.id.timing_text);
        discountView=itemView.findViewById(R.id.availability_info);
        this.adapter = adapter;
        walletAmountText=  itemView.findViewById(R.id.wallet_amount_field);

        // The two language checks are exact opposites, so exactly one view gets this holder as its
        // listener. In English it is the whole row through parentLayout; otherwise it is only the
        // video consultation button.
        if (!AppUtils.getInstance().isEnglishLanguage(context))
            videoConsultationButton.setOnClickListener(this);

        if (AppUtils.getInstance().isEnglishLanguage(context))
            parentLayout.setOnClickListener(this);

        addressIcon = itemView.findViewById(R.id.address_icon);

        }

    public MyImageView getAddressIcon() {
        return addressIcon;
    }

    public BodyText getLocationDetailsView() {
        return addressText;
    }

    public CurrencyFormatterBodyText getAvailabilityText() {
        return availabilityText;
    }

    public MyImageView getBookAppointmentIcon() {
        return bookAppointmentIcon;
    }

    public MyImageView getHospitalIcon() {
        return hospitalIcon;
    }

    public BodyText getLocationIcon() {
        return locationIcon;
    }

    public BodyText getWalletAmountText() {
        return walletAmountText;
    }


    @Override
    public void onClick(View view) {

        // The constructor registers this holder only on parent_layout or
        // video_consultation_button. The book_appointment_button and call_now_button cases run
        // only for views that have this holder set as their click listener.
        switch (view.getId()){
            // Three cases resolve the same way: the hospital at this holder's absolute adapter
            // position goes to onHospitalSelected. The position is read at click time, so it
            // follows any moves made since binding.
            case R.id.parent_layout:
                adapter.listener.onHospitalSelected(adapter.hospitals.get(getAbsoluteAdapterPosition()));
                break;
            case R.id.book_appointment_button:
                adapter.listener.onHospitalSelected(adapter.hospitals.get(getAbsoluteAdapterPosition()));
                break;
            // Unlike the other cases, call now passes the listener the raw position, not the
            // hospital object.
            case R.id.call_now_button:
                adapter.listener.onCallNowClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.video_consultation_button:
                adapter.listener.onHospitalSelected(adapter.hospitals.get(getAbsoluteAdapterPosition()));
                break;
        }

    }
}
