/*
 * Binds one doctor card row in a RecyclerView list. The constructor finds the card's views inside
 * the inflated row, then registers this holder as the click handler for the whole card and for its
 * booking button. The adapter fills the views through the getters, and clicks become a position
 * callback on the supplied ItemClickListener. The listener field is set after the handlers are
 * registered; this works because the field is read only when a click arrives.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class DoctorCardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private MyImageView docPicView;
    private BodyText similarSpecialitiesText;
    private BodyText drNameText;
    private BodyText experienceTextView;
    private CurrencyFormatterBodyText feeField;
    private BodyText feeTextView;
    private BodyText pmcVerifiedField;
    private BodyText reviewsField;
    private BodyText reviewsTextView;
    private MyImageView thumbsUpIcon;
    private MyImageView waitTimeIcon;
    private BodyText yearsOfExperienceField;
    private MyImageView yearsOfExperienceIcon;
    /**
     * Receives the adapter position of tapped cards. It must be non-null before any click, or
     * onClick throws.
     */
    private ItemClickListener listener;
    private ConstraintLayout repeaterDiv;
    private MyButton bookAppointmentButton;

    public DoctorCardHolder(View itemView, ItemClickListener listener) {
        super(itemView);
        initGui(itemView);
        setListeners();
        this.listener=listener;
    }

    /**
     * All lookups are scoped to the row view, so each card gets its own references. An id missing
     * from the row layout leaves its field null.
     */
    private void initGui(View t){
        repeaterDiv = t.findViewById(R.id.repeator_div);
        experienceTextView = t.findViewById(R.id.experience_text_view);
        docPicView = t.findViewById(R.id.doc_pic_imageview);
        feeField = t.findViewById(R.id.fee_field);
        yearsOfExperienceIcon = t.findViewById(R.id.years_of_experience_icon);
        bookAppointmentButton = t.findViewById(R.id.five_hundred_doctor_book_appointment_button);
        reviewsField = t.findViewById(R.id.reviews_field);
        waitTimeIcon = t.findViewById(R.id.wait_time_icon);
        reviewsTextView = t.findViewById(R.id.reviews_text_view);
        drNameText = t.findViewById(R.id.drName);
        feeTextView = t.findViewById(R.id.fee_text_view);
        yearsOfExperienceField = t.findViewById(R.id.years_of_experience_field);
        thumbsUpIcon = t.findViewById(R.id.thumbs_up_icon);
        pmcVerifiedField = t.findViewById(R.id.pmc_verified_field);
        similarSpecialitiesText=t.findViewById(R.id.doctor_similar_specialities);
    }

    public MyImageView getDocPicView() {
        return docPicView;
    }

    public BodyText getSimilarSpecialitiesText() {
        return similarSpecialitiesText;
    }

    public BodyText getDrNameText() {
        return drNameText;
    }

    public BodyText getExperienceTextView() {
        return experienceTextView;
    }

    public CurrencyFormatterBodyText getFeeField() {
        return feeField;
    }

    public BodyText getFeeTextView() {
        return feeTextView;
    }

    public BodyText getPmcVerifiedField() {
        return pmcVerifiedField;
    }

    public BodyText getReviewsField() {
        return reviewsField;
    }

    public BodyText getReviewsTextView() {
        return reviewsTextView;
    }

    public MyImageView getThumbsUpIcon() {
        return thumbsUpIcon;
    }

    public MyImageView getWaitTimeIcon() {
        return waitTimeIcon;
    }

    public BodyText getYearsOfExperienceField() {
        return yearsOfExperienceField;
    }

    public MyImageView getYearsOfExperienceIcon() {
        return yearsOfExperienceIcon;
    }


    /**
     * Only the card container and the booking button get this handler. Other views in the card do
     * not report clicks through it.
     */
    private void setListeners(){
        repeaterDiv.setOnClickListener(this);
        bookAppointmentButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both ids fall into one case, so tapping the card or its button sends the same callback.
        // For the third row, either tap calls onAdatviewItemClicked(2). getAdapterPosition returns
        // RecyclerView.NO_POSITION (-1) while the row has no bound position, and that value is
        // passed on unchanged.
        switch (v.getId()){
            case R.id.five_hundred_doctor_book_appointment_button:
            case R.id.repeator_div:
                listener.onAdatviewItemClicked(getAdapterPosition());
                break;
        }
    }


}
