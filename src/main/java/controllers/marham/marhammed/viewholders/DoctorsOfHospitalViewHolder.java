/*
 * Holds the views of one doctor card in a hospital's doctor list, where the card comes in two
 * layouts chosen by the screen name from AppUtils. The constructor runs bindLayoutOne or
 * bindLayoutTwo and stores the DoctorActionListener. It then calls setListeners, which repeats the
 * same screen-name switch to attach clicks to the views that the chosen layout has. onClick turns
 * a click into onAppointmentRequested with a string code, or into onBookAppointmentClicked, both
 * keyed by this holder's absolute adapter position. Fields that the chosen bind method does not
 * look up stay null, so getters meant for the other layout return null.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.callbacks2.DoctorActionListener;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.utils.AppUtils;

public class DoctorsOfHospitalViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private MyImageView doctorPicImage;
    private BodyText doctorNameText;
    private BodyText verifiedFieldText;
    private MyImageView verifiedImage;
    private MyImageView verifiedTickerIcon;
    private MyImageView ratingStarsImage;
    private BodyText ratingNumberText;
    private BodyText totalReviewsText;
    private BodyText similarSpecialitiesText;
    private BodyText degreeText;
    private CardView bookingButtonCard;
    private CardView videoConsultationCard;
    private ConstraintLayout inClinicButton;
    private ConstraintLayout videoConsultationButton;
    private ConstraintLayout viewProfileButton;
    private BodyText briefBioText;
    private RecyclerView diseasesRecycler;
    private RecyclerView hospitalsRecycler;
    private ConstraintLayout walletInfoContainer;
    private CurrencyFormatterBodyText walletAmountNote;
    private BodyText videoText;
    private RelativeLayout repeatDivLayout;
    private BodyText satisfactionText;
    private BodyText yearsOfExperienceText;
    private ConstraintLayout repeatDivConstraint;
    private BodyText viewMoreClinicsButton;
    private BodyText waitTimeText;
    /**
     * Every case in onClick calls this without a null check, so a null listener throws on the
     * first click.
     */
    private DoctorActionListener actionListener;
    private MyImageView videoConsultationImage;
    private BodyText videoConsultationText;
    /**
     * The bind method has to run before setListeners, because setListeners attaches listeners to
     * fields that the bind methods fill.
     */
    public DoctorsOfHospitalViewHolder(View itemView, DoctorActionListener actionListener) {
        super(itemView);

        // The layout variant depends on the configured screen name
        switch (AppUtils.getInstance().getScreenName()){
            case "v1":
                bindLayoutOne(itemView);
                break;
            // Screen names v2 and v3 share the second layout; v1 and any other name use the first.
            case "v2":
                bindLayoutTwo(itemView);
                break;
            case "v3":
                bindLayoutTwo(itemView);
                break;

                default:
                    bindLayoutOne(itemView);

        }

        this.actionListener = actionListener;

        setListeners();

    }

    /**
     * Binds the first card layout, in which repeator_div is a RelativeLayout. It wires this holder
     * directly to the book appointment button and to both booking containers. Those three views
     * are kept only as locals, so no getter returns them.
     */
    private void bindLayoutOne(View itemView){


        verifiedFieldText=itemView.findViewById(R.id.pmc_verified_field);
        verifiedImage=itemView.findViewById(R.id.pmc_verified_image);
        verifiedTickerIcon = itemView.findViewById(R.id.verified_doctor_ticker_icon);
        videoConsultationImage = itemView.findViewById(R.id.video_consultation_image_view);
        ratingStarsImage=itemView.findViewById(R.id.doctor_rating_stars);
        videoConsultationText = itemView.findViewById(R.id.video_consultation_text);
        videoText = itemView.findViewById(R.id.video_text);
        walletAmountNote = itemView.findViewById(R.id.wall_amount_note_info_message);
        ratingNumberText=itemView.findViewById(R.id.doctor_ratings_in_number_format);
        totalReviewsText=itemView.findViewById(R.id.doctor_total_reviews);
        diseasesRecycler=itemView.findViewById(R.id.diseases_recycler_view);
        hospitalsRecycler=itemView.findViewById(R.id.hospitals_recycler_view);
        similarSpecialitiesText=itemView.findViewById(R.id.doctor_similar_specialities);
        bookingButtonCard=itemView.findViewById(R.id.booking_button_containers_card_view);
        videoConsultationCard=itemView.findViewById(R.id.video_consultation_button_card_view);
        degreeText=itemView.findViewById(R.id.doctor_degree);
        inClinicButton=itemView.findViewById(R.id.in_clinic_appointment_button);
        videoConsultationButton=itemView.findViewById(R.id.video_consultation_button);
        viewProfileButton=itemView.findViewById(R.id.view_profile_button);
        briefBioText=itemView.findViewById(R.id.doctor_brief_bio);
        MyButton bookAppointmentButton=itemView.findViewById(R.id.doc_book_appointment_button);
        walletInfoContainer=itemView.findViewById(R.id.wallet_info_container);
        // The same id, repeator_div, is assigned to a RelativeLayout here and to a
        // ConstraintLayout in bindLayoutTwo. Each layout must declare it with the matching view
        // type, or the assignment throws ClassCastException.
        repeatDivLayout = itemView.findViewById(R.id.repeator_div);

        doctorPicImage=itemView.findViewById(R.id.doc_pic_imageview);
        doctorNameText=itemView.findViewById(R.id.drName);
        LinearLayout callViewsDoctorContainer = itemView.findViewById(R.id.call_views_doctor_container);
        LinearLayout bookViewsContainer = itemView.findViewById(R.id.book_views_container);
        bookAppointmentButton.setOnClickListener(this);
        callViewsDoctorContainer.setOnClickListener(this);
        bookViewsContainer.setOnClickListener(this);

    }
    /**
     * Binds the second card layout, which adds the satisfaction, experience, wait-time and
     * view-more fields. It does not look up the rating stars, rating number, verified ticker,
     * wallet views, video consultation card, image or texts, brief bio, booking card or diseases
     * list, so these stay null under this layout.
     */
    private void bindLayoutTwo(View itemView){

        verifiedImage=itemView.findViewById(R.id.pmc_verified_image);
        verifiedFieldText=itemView.findViewById(R.id.pmc_verified_field);
        satisfactionText = itemView.findViewById(R.id.satisfaction_field);
        yearsOfExperienceText = itemView.findViewById(R.id.years_of_experience_field);
        doctorPicImage=itemView.findViewById(R.id.doc_pic_imageview);
        doctorNameText=itemView.findViewById(R.id.drName);
        hospitalsRecycler=itemView.findViewById(R.id.hospitals_recycler_view);
        degreeText=itemView.findViewById(R.id.doctor_degree);
        waitTimeText = itemView.findViewById(R.id.wait_time_field);
        repeatDivConstraint = itemView.findViewById(R.id.repeator_div);
        viewMoreClinicsButton = itemView.findViewById(R.id.view_more_clinics_button);
        similarSpecialitiesText=itemView.findViewById(R.id.doctor_similar_specialities);
        totalReviewsText=itemView.findViewById(R.id.doctor_total_reviews);
        inClinicButton=itemView.findViewById(R.id.in_clinic_appointment_button);
        videoConsultationButton=itemView.findViewById(R.id.video_consultation_button);
        viewProfileButton=itemView.findViewById(R.id.view_profile_button);

    }

    /**
     * Runs the same screen-name switch as the constructor and calls the matching bind method
     * again, so the fields are looked up once more before listeners are attached. Both switches
     * must pick the same branch, so that whichever of repeatDivLayout or repeatDivConstraint gets
     * a listener is non-null.
     */
    private void setListeners(){
        switch (AppUtils.getInstance().getScreenName()){
            case "v1":
                bindLayoutOne(itemView);
                repeatDivLayout.setOnClickListener(this);
                // Only the first layout binds the video consultation card. It is wired here and
                // not in the v2 or v3 branches, where the field is null.
                videoConsultationCard.setOnClickListener(this);
                break;
            case "v2":
                bindLayoutTwo(itemView);
                repeatDivConstraint.setOnClickListener(this);
                break;
            case "v3":
                bindLayoutTwo(itemView);
                repeatDivConstraint.setOnClickListener(this);
                break;
            default:
                bindLayoutOne(itemView);
                repeatDivLayout.setOnClickListener(this);
                // Like "v1", the fallback branch makes the video consultation card clickable.
                videoConsultationCard.setOnClickListener(this);
        }

        // These three ids are bound by both layouts, so they are wired once, after the switch.
        inClinicButton.setOnClickListener(this);
        videoConsultationButton.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);

    }

    public CardView getBookingButtonCard() {
        return bookingButtonCard;
    }

    public RecyclerView getAreasOfInterestList() {
        return diseasesRecycler;
    }

    /**
     * Returns the brief bio view, which only the first layout binds; under the second layout it
     * returns null.
     */
    public BodyText getCategoryText() {
        return briefBioText;
    }

    public BodyText getDegreeText() {
        return degreeText;
    }

    public BodyText getNameText() {
        return doctorNameText;
    }

    public MyImageView getDoctorImage() {
        return doctorPicImage;
    }

    public MyImageView getRatingView() {
        return ratingStarsImage;
    }

    public BodyText getRatingText() {
        return ratingNumberText;
    }


    public BodyText getReviewsText() {
        return totalReviewsText;
    }

    public RecyclerView getHospitalList() {
        return hospitalsRecycler;
    }

    public ConstraintLayout getInClinicBadge() {
        return inClinicButton;
    }

    public BodyText getVerifiedText() {
        return verifiedFieldText;
    }

    public MyImageView getVerifiedIcon() {
        return verifiedImage;
    }

    /**
     * Returns the satisfaction field, which only the second layout binds; under the first layout
     * it returns null.
     */
    public BodyText getDiagnosisScoreText() {
        return satisfactionText;
    }

    public BodyText getSpecialityText() {
        return similarSpecialitiesText;
    }

    @Override
    public void onClick(View v) {
        // Trace of the codes: the in-clinic button sends "1", the video consultation button and
        // the first layout's video card both send "2", view profile sends "3", and the
        // repeator_div area sends "4". The three booking views of the first layout call
        // onBookAppointmentClicked instead.
        switch (v.getId()) {
            case R.id.in_clinic_appointment_button:
                actionListener.onAppointmentRequested(getAbsoluteAdapterPosition(), "1");
                break;
            case R.id.video_consultation_button:
                actionListener.onAppointmentRequested(getAbsoluteAdapterPosition(), "2");
                break;
            case R.id.view_profile_button:
                actionListener.onAppointmentRequested(getAbsoluteAdapterPosition(), "3");
                break;
            // This case matches under either layout, because the id is the same whichever view
            // type backs it.
            case R.id.repeator_div:
                actionListener.onAppointmentRequested(getAbsoluteAdapterPosition(), "4");
                break;
            case R.id.call_views_doctor_container:
            case R.id.book_views_container:
            case R.id.doc_book_appointment_button:
                actionListener.onBookAppointmentClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.video_consultation_button_card_view:
                actionListener.onAppointmentRequested(getAbsoluteAdapterPosition(), "2");
                break;
        }
    }

    /**
     * Returns the verified doctor ticker icon, which only the first layout binds.
     */
    public MyImageView getPanelBadge() {
        return verifiedTickerIcon;
    }

    /**
     * Returns the video consultation button, which both layouts bind and which onClick maps to
     * code "2".
     */
    public ConstraintLayout getVideoClinicBadge() {
        return videoConsultationButton;
    }

    public CardView getConsultationView() {
        return videoConsultationCard;
    }

    public MyImageView getConsultationIcon() {
        return videoConsultationImage;
    }

    public BodyText getConsultationTitle() {
        return videoConsultationText;
    }

    public BodyText getConsultationSubtitle() {
        return videoText;
    }

    /**
     * Returns the view-more clinics text, bound only by the second layout; no click listener is
     * attached to it in this class.
     */
    public BodyText getViewMoreText() {
        return viewMoreClinicsButton;
    }

    /**
     * Bound only by the second layout; returns null under the first.
     */
    public BodyText getWaitingTimeText() {
        return waitTimeText;
    }

    /**
     * The wallet note and wallet container are bound only by the first layout.
     */
    public CurrencyFormatterBodyText getWalletText() {
        return walletAmountNote;
    }

    public ConstraintLayout getWalletView() {
        return walletInfoContainer;
    }

    public BodyText getExperienceText() {
        return yearsOfExperienceText;
    }
}
