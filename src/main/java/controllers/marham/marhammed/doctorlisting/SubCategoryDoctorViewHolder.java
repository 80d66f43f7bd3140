/*
 * Binds the views of a doctor entry shown under a sub-category heading and sends call-now and
 * book-appointment taps to an ItemClickListener as the item's absolute adapter position plus an
 * action code. The constructor looks up sub-category, profile, info and button views in four
 * helpers, then wires the clicks, and the getters hand the views to whoever fills them. Any lookup
 * whose id is not in the inflated layout leaves its field null, and the matching getter then
 * returns null.
 */
package controllers.marham.marhammed.doctorlisting;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;

public class SubCategoryDoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private Button bookAppointmentButton;
    private ConstraintLayout callNowLayout;
    private MyImageView profilePic;
    private MyImageView blinkerIcon;
    private MyImageView blinkerLayout;
    private MyImageView starIcon;
    private BodyText doctorNameText, specialityText, experienceText, reviewsText,subCategoryHeadingText;
    private CurrencyFormatterBodyText feeText, discountedFeeText;
    private final ItemClickListener clickListener;
    private RecyclerView subCategoryRecycler;


    /**
     * setClickListeners runs last because it reads the two button fields that bindButtons assigns;
     * called earlier, both would still be null and no listener would be attached.
     */
    public SubCategoryDoctorViewHolder(View itemView, ItemClickListener clickListener) {
        super(itemView);
        this.clickListener = clickListener;

        bindSubCategoryViews(itemView);
        bindProfileViews(itemView);
        bindInfoViews(itemView);
        bindButtons(itemView);
        setClickListeners();
    }

    private void setClickListeners() {
        // Listeners are attached only when both controls were found. If the layout has just one of
        // them, neither is wired and onClick is never called for this holder.
        if (callNowLayout!=null&&bookAppointmentButton!=null){
            callNowLayout.setOnClickListener(this);
            bookAppointmentButton.setOnClickListener(this);
        }
    }

    /**
     * The call-now control is a ConstraintLayout, not a Button; both take a click listener the
     * same way through setOnClickListener.
     */
    private void bindButtons(View itemView) {
        bookAppointmentButton = itemView.findViewById(R.id.button_book_appointment);
        callNowLayout =itemView.findViewById(R.id.button_call_now);
    }

    private void bindProfileViews(View itemView) {
        profilePic =itemView.findViewById(R.id.image_doctor_profile_pic);
        blinkerIcon =itemView.findViewById(R.id.image_green_blinker_item);
    }

    private void bindInfoViews(View itemView) {

        doctorNameText = itemView.findViewById(R.id.text_doctor_name);
        specialityText =itemView.findViewById(R.id.text_speciality);
        experienceText =itemView.findViewById(R.id.text_no_of_experience);
        feeText =itemView.findViewById(R.id.text_fee);
        discountedFeeText =itemView.findViewById(R.id.text_discounted_fee);
        reviewsText =itemView.findViewById(R.id.text_no_of_reviews);
        starIcon=itemView.findViewById(R.id.image_star);
    }

    /**
     * Includes a nested RecyclerView exposed through getSubCategoryRecycler; this holder only
     * looks it up and sets neither an adapter nor a layout manager on it.
     */
    private void bindSubCategoryViews(View itemView) {
        blinkerLayout =itemView.findViewById(R.id.image_green_blinker_layout);
        subCategoryHeadingText =itemView.findViewById(R.id.text_sub_category_doctors_heading);
        subCategoryRecycler=itemView.findViewById(R.id.sub_category_doctors_recycler_view);
    }

    public Button getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public ConstraintLayout getCallNowButton() {
        return callNowLayout;
    }

    public MyImageView getProfilePic() {
        return profilePic;
    }

    public MyImageView getBlinkerIcon() {
        return blinkerIcon;
    }

    public MyImageView getBlinkerLayout() {
        return blinkerLayout;
    }

    public MyImageView getStarIcon() {
        return starIcon;
    }

    public RecyclerView getSubCategoryRecycler() {
        return subCategoryRecycler;
    }

    public CurrencyFormatterBodyText getDiscountedFeeText() {
        return discountedFeeText;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    public CurrencyFormatterBodyText getFeeText() {
        return feeText;
    }

    public BodyText getExperienceText() {
        return experienceText;
    }

    public BodyText getReviewsText() {
        return reviewsText;
    }

    public BodyText getSpecialityText() {
        return specialityText;
    }

    public BodyText getSubCategoryHeadingText() {
        return subCategoryHeadingText;
    }

    @Override
    public void onClick(View v) {
        // Action codes passed on: 4 = call now, 5 = book appointment
        switch (v.getId()){
            case R.id.button_call_now:
                clickListener.onAdatviewItemClicked(getAbsoluteAdapterPosition(),4);
                break;
            case R.id.button_book_appointment:
                clickListener.onAdatviewItemClicked(getAbsoluteAdapterPosition(),5);
                break;
        }
    }
}
