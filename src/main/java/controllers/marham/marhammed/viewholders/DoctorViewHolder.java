/*
 * Holds the views of one doctor card and turns taps on its buttons and containers into
 * DoctorActionListener calls carrying the card's adapter position. The constructor looks up every
 * view and keeps the listener. Only then does it register this holder as click handler on eleven
 * views, so every lookup those registrations use must succeed first. Display views are exposed
 * through getters for the binding code to fill, while containers used only for taps have none.
 * onClick sorts taps into profile views, booking, and appointment requests tagged with the string
 * code "1", "2" or "3".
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

/**
 * Also acts as the click handler for its own tappable views; taps on views it was not registered
 * on never reach onClick.
 */
public class DoctorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private MyImageView doctorPicImage;
    private BodyText doctorName;
    private BodyText doctorDegree;
    private MyImageView doctorRatingStars;
    private BodyText doctorRatingsInNumber;
    private BodyText doctorTotalReviews;
    private BodyText doctorSimilarSpecialities;
    private MyImageView verifiedDoctorTicker;
    private BodyText doctorBriefBio;
    private BodyText pmcVerifiedField;
    private BodyText flexibleTimeNote;
    private CurrencyFormatterBodyText feeField;
    private MyImageView pmcVerifiedImage;
    private CurrencyFormatterBodyText walletAmountNoteInfo;
    private CardView bookingButtonContainer;
    /**
     * Nested lists for diseases and hospitals; the holder only finds them, and their adapters and
     * layout managers come from the binding code.
     */
    private RecyclerView diseasesRecyclerView;
    private RecyclerView hospitalsRecyclerView;
    private MyButton onlyViewProfileButton;
    private CardView videoConsultationButtonCard;
    private ConstraintLayout viewProfileButton;
    private ConstraintLayout videoConsultationButton;
    private ConstraintLayout inClinicAppointmentButton;
    private MyImageView videoConsultationImage;
    private BodyText videoText;
    private ConstraintLayout walletInfoContainer;
    private BodyText videoConsultationText;
    /**
     * Tap-only views: they are looked up so setListeners can register them, and they have no
     * getters, so binding code cannot reach them through this holder.
     */
    private RelativeLayout repeaterDivLayout;
    private RelativeLayout relativeLayout;
    private CardView repeatorDiv;
    private LinearLayout bookViewsContainer;
    private LinearLayout timeViewsContainer;
    private LinearLayout moreViewsContainer;
    /**
     * Receives every tap this holder reports; it is never null-checked, so a null listener makes
     * the first tap on a registered view throw NullPointerException.
     */
    private DoctorActionListener actionListener;

    public DoctorViewHolder(View itemView, DoctorActionListener listener) {
        super(itemView);
        // findViewById returns null for an id absent from the inflated layout; a display getter
        // then returns null, and a missing tap view makes setListeners throw during construction.
        bookingButtonContainer = itemView.findViewById(R.id.booking_button_containers_card_view);
        diseasesRecyclerView = itemView.findViewById(R.id.diseases_recycler_view);
        doctorBriefBio = itemView.findViewById(R.id.doctor_brief_bio);
        doctorDegree = itemView.findViewById(R.id.doctor_degree);
        doctorName = itemView.findViewById(R.id.drName);
        doctorPicImage = itemView.findViewById(R.id.doc_pic_imageview);
        doctorRatingStars = itemView.findViewById(R.id.doctor_rating_stars);
        doctorRatingsInNumber = itemView.findViewById(R.id.doctor_ratings_in_number_format);
        doctorSimilarSpecialities = itemView.findViewById(R.id.doctor_similar_specialities);
        doctorTotalReviews = itemView.findViewById(R.id.doctor_total_reviews);
        feeField = itemView.findViewById(R.id.fee_field);
        flexibleTimeNote = itemView.findViewById(R.id.note_message_for_flexible_time);
        hospitalsRecyclerView = itemView.findViewById(R.id.hospitals_recycler_view);
        inClinicAppointmentButton = itemView.findViewById(R.id.in_clinic_appointment_button);
        onlyViewProfileButton = itemView.findViewById(R.id.only_view_profile_button);
        pmcVerifiedField = itemView.findViewById(R.id.pmc_verified_field);
        pmcVerifiedImage = itemView.findViewById(R.id.pmc_verified_image);
        verifiedDoctorTicker = itemView.findViewById(R.id.verified_doctor_ticker_icon);
        videoConsultationButton = itemView.findViewById(R.id.video_consultation_button);
        videoConsultationButtonCard = itemView.findViewById(R.id.video_consultation_button_card_view);
        videoConsultationImage = itemView.findViewById(R.id.video_consultation_image_view);
        videoConsultationText = itemView.findViewById(R.id.video_consultation_text);
        videoText = itemView.findViewById(R.id.video_text);
        walletAmountNoteInfo = itemView.findViewById(R.id.wall_amount_note_info_message);
        walletInfoContainer = itemView.findViewById(R.id.wallet_info_container);
        viewProfileButton = itemView.findViewById(R.id.view_profile_button);

        repeatorDiv = itemView.findViewById(R.id.repeator_div);


        relativeLayout = itemView.findViewById(R.id.relative);
        repeaterDivLayout = itemView.findViewById(R.id.repeator_div_relative_layout);
        bookViewsContainer = itemView.findViewById(R.id.book_views_container);
        timeViewsContainer = itemView.findViewById(R.id.time_views_container);
        moreViewsContainer = itemView.findViewById(R.id.more_views_container);

        // Kept for the life of the holder; RecyclerView reuses holders across positions, so the
        // listener must handle whatever position a tap reports.
        this.actionListener = listener;

        setListeners();
    }

    /**
     * Registers the same handler on eleven views; onClick tells them apart only by view id, so two
     * registered views sharing an id would report the same action.
     */
    private void setListeners() {
        repeatorDiv.setOnClickListener(this);
        bookViewsContainer.setOnClickListener(this);
        timeViewsContainer.setOnClickListener(this);
        relativeLayout.setOnClickListener(this);
        repeaterDivLayout.setOnClickListener(this);
        moreViewsContainer.setOnClickListener(this);
        inClinicAppointmentButton.setOnClickListener(this);
        onlyViewProfileButton.setOnClickListener(this);
        videoConsultationButton.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);
        videoConsultationButtonCard.setOnClickListener(this);
    }

    public CardView getBookingButtonContainer() {
        return bookingButtonContainer;
    }


    public RecyclerView getDiseasesRecyclerView() {
        return diseasesRecyclerView;
    }

    public BodyText getDoctorBriefBio() {
        return doctorBriefBio;
    }

    public BodyText getDoctorDegree() {
        return doctorDegree;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public MyImageView getDoctorPicImage() {
        return doctorPicImage;
    }

    public MyImageView getDoctorRatingStars() {
        return doctorRatingStars;
    }

    public BodyText getDoctorRatingsInNumber() {
        return doctorRatingsInNumber;
    }

    public BodyText getDoctorTotalReviews() {
        return doctorTotalReviews;
    }

    public CurrencyFormatterBodyText getFeeField() {
        return feeField;
    }

    public RecyclerView getHospitalsRecyclerView() {
        return hospitalsRecyclerView;
    }

    public ConstraintLayout getInClinicAppointmentButton() {
        return inClinicAppointmentButton;
    }

    public BodyText getFlexibleTimeNote() {
        return flexibleTimeNote;
    }

    public MyButton getOnlyViewProfileButton() {
        return onlyViewProfileButton;
    }

    public BodyText getPmcVerifiedField() {
        return pmcVerifiedField;
    }

    @Override
    public void onClick(View v) {
        // Matches the tapped view's id, and an id with no case is ignored. The position is read at
        // tap time, so a recycled holder reports its current item. A holder whose position is
        // pending a layout update reports RecyclerView.NO_POSITION (-1), which listeners must
        // tolerate.
        switch (v.getId()) {
            case R.id.book_views_container:
            case R.id.doc_book_appointment_button:
                // Booking is the only action sent through onBookAppointmentClicked, and it carries
                // no type code.
                actionListener.onBookAppointmentClicked(getAdapterPosition());
                break;

            case R.id.repeator_div:
                // Four views lead to onViewProfileClicked: repeator_div,
                // repeator_div_relative_layout, relative and only_view_profile_button.
                actionListener.onViewProfileClicked(getAdapterPosition());
                break;

            case R.id.time_views_container:
                // Each appointment tap calls onAppointmentRequested before
                // onAppointmentTypeSelected, with the same position and code, so state set by the
                // second call is not yet there during the first. The time container sends code
                // "1", as do more_views_container and in_clinic_appointment_button.
                actionListener.onAppointmentRequested(getAdapterPosition(), "1");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "1");
                break;

            case R.id.only_view_profile_button:
                actionListener.onViewProfileClicked(getAdapterPosition());
                break;

            case R.id.video_consultation_button:
                // video_consultation_button and video_consultation_button_card_view both send code
                // "2", so a tap on either gives the same pair of calls.
                actionListener.onAppointmentRequested(getAdapterPosition(), "2");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "2");
                break;

            case R.id.more_views_container:
                actionListener.onAppointmentRequested(getAdapterPosition(), "1");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "1");
                break;

            case R.id.relative:
                actionListener.onViewProfileClicked(getAdapterPosition());
                break;

            case R.id.repeator_div_relative_layout:
                actionListener.onViewProfileClicked(getAdapterPosition());
                break;

            case R.id.in_clinic_appointment_button:
                actionListener.onAppointmentRequested(getAdapterPosition(), "1");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "1");
                break;

            case R.id.view_profile_button:
                // view_profile_button does not call onViewProfileClicked; it sends the appointment
                // pair with code "3", the only place this holder produces that code.
                actionListener.onAppointmentRequested(getAdapterPosition(), "3");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "3");
                break;

            case R.id.video_consultation_button_card_view:
                actionListener.onAppointmentRequested(getAdapterPosition(), "2");
                actionListener.onAppointmentTypeSelected(getAdapterPosition(), "2");
                break;
        }
    }

    public MyImageView getPmcVerifiedImage() {
        return pmcVerifiedImage;
    }

    public BodyText getDoctorSimilarSpecialities() {
        return doctorSimilarSpecialities;
    }

    public MyImageView getVerifiedDoctorTicker() {
        return verifiedDoctorTicker;
    }

    public ConstraintLayout getVideoConsultationButton() {
        return videoConsultationButton;
    }

    public CardView getVideoConsultationButtonCard() {
        return videoConsultationButtonCard;
    }

    public MyImageView getVideoConsultationImage() {
        return videoConsultationImage;
    }

    public BodyText getVideoConsultationText() {
        return videoConsultationText;
    }

    public BodyText getVideoText() {
        return videoText;
    }

    public CurrencyFormatterBodyText getWalletAmountNoteInfo() {
        return walletAmountNoteInfo;
    }

    public ConstraintLayout getWalletInfoContainer() {
        return walletInfoContainer;
    }
}
