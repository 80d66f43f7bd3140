/*
 * Holds one row of a RecyclerView list of doctors. The constructor looks up each child view by id
 * in the row layout, keeps the ItemClickListener and registers the holder as click handler on four
 * of the views. A tap on one of them reaches onClick, which maps the view id to a code and
 * forwards it with the row's current adapter position. The public fields are left for the adapter
 * to fill when it binds the row.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class CallMyDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public CardView parentContainer;
    public BodyText nameText, specialityText, experienceText, callNowText, ratingsText, reviewsText;
    public CurrencyFormatterBodyText feeField, discountField;
    public MyImageView docPicImage, videoIcon, onlineIcon, ratingStars;
    /**
     * Private because outside code needs only their taps, which reach the listener through
     * onClick.
     */
    private MyImageView callButton, appointmentButton;
    private ItemClickListener listener;

    public CallMyDoctorViewHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        parentContainer = itemView.findViewById(R.id.parent_container);
        appointmentButton = itemView.findViewById(R.id.appointment_button);
        callNowText = itemView.findViewById(R.id.call_now_text);
        ratingStars = itemView.findViewById(R.id.doctor_rating_stars);
        onlineIcon = itemView.findViewById(R.id.online_icon);
        videoIcon = itemView.findViewById(R.id.video_consultation_icon);
        callButton = itemView.findViewById(R.id.call_button);
        docPicImage = itemView.findViewById(R.id.doc_pic_imageview);
        discountField = itemView.findViewById(R.id.discount_field);
        nameText = itemView.findViewById(R.id.drName);
        reviewsText = itemView.findViewById(R.id.doctor_total_reviews);
        experienceText = itemView.findViewById(R.id.years_of_experience_field);
        specialityText = itemView.findViewById(R.id.speciality_field);
        feeField = itemView.findViewById(R.id.fee_field);
        ratingsText = itemView.findViewById(R.id.doctor_ratings_in_number_format);
        this.listener = listener;
        // Must run after the findViewById calls above, since it calls setOnClickListener on the
        // looked-up views; each of those ids must exist in the row layout, or the call throws a
        // NullPointerException.
        setListeners();
    }

    private void setListeners() {
        parentContainer.setOnClickListener(this);
        appointmentButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        videoIcon.setOnClickListener(this);
    }

    // second argument tells which part was tapped: 0 card, 1 appointment, 2 call, 3 video consultation
    @Override
    public void onClick(View view) {
        // Within this class the holder is registered only on the four views from setListeners, and
        // any other id falls through the switch with no call. The position is read at tap time, so
        // after items move it is the row's current index, and it is RecyclerView.NO_POSITION (-1)
        // when the holder has no adapter position.
        switch (view.getId()) {
            case R.id.appointment_button:
                listener.onAdatviewItemClicked(getAdapterPosition(), 1);
                break;

            case R.id.parent_container:
                listener.onAdatviewItemClicked(getAdapterPosition(), 0);
                break;

            case R.id.call_button:
                listener.onAdatviewItemClicked(getAdapterPosition(), 2);
                break;

            case R.id.video_consultation_icon:
                listener.onAdatviewItemClicked(getAdapterPosition(), 3);
                break;
        }
    }
}
