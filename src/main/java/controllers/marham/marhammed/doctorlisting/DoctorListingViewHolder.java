/*
 * Binds one doctor card in the listing and turns clicks on its parts into calls on a
 * PositionSelectionListener, each carrying the card's absolute adapter position. The constructor
 * looks up every child view, then registers this holder as the click listener of eleven of them,
 * so the bind helpers have to run first. onClick dispatches by view id. The three-dots icon
 * instead shows or hides one of two small add/remove icons, choosing between them from the
 * presenter's listing at this position. The visibility of those two icons is the only view state
 * the holder changes itself.
 */
package controllers.marham.marhammed.doctorlisting;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.doctorlisting.DoctorListingAdapter;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.PositionSelectionListener;
import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.presenters.search.DoctorListingPresenter;

public class DoctorListingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * These views are assigned in bindDetailViews and bindDoctorButtons rather than in the
     * constructor body, which is why they are not final.
     */
    private BodyText patientsHeadingText, experienceText, experienceHeadingText, satisfactionText, satisfactionHeadingText, aboutMeText;
    private ConstraintLayout callNowButton;
    private Button videoConsultationButton, bookAppointmentButton;
    private ConstraintLayout viewProfileButton, addToMyDoctorButton, removeFromMyDoctorButton;
    private final ConstraintLayout   doctorListingProfileLayout;
    private final MyImageView profilePic;
    private MyImageView patientDivider, experienceDivider, threeDotsIcon, addToMyDoctorsIcon, removeFromMyDoctorsIcon;
    private final MyImageView verifiedBadge;
    private final BodyText doctorNameText, qualificationsText, servicesText, specialityText;
    private BodyText reviewsCountText;
    private final RecyclerView hospitalTimingsRecycler;
    private BodyTextBold nearByLocationText;
    private final  PositionSelectionListener listener;
    /**
     * Read only in onMyDoctorThreeDotsClick, to look up this card's listing entry.
     */
    DoctorListingPresenter presenter;


    /**
     * Order matters here: bindDetailViews and bindDoctorButtons assign views that
     * setClickListeners uses, so calling setClickListeners earlier would dereference null fields.
     */
    public DoctorListingViewHolder(View itemView, DoctorListingPresenter presenter, DoctorListingAdapter adapter, PositionSelectionListener listener) {
        super(itemView);
        this.listener = listener;
        this.presenter = presenter;

        nearByLocationText = itemView.findViewById(R.id.near_by_location_textview);

        doctorListingProfileLayout = itemView.findViewById(R.id.doctor_listing_profile_layout);
        profilePic = itemView.findViewById(R.id.image_doctor_profile_pic);
        doctorNameText = itemView.findViewById(R.id.text_doctor_name);

        verifiedBadge = itemView.findViewById(R.id.image_pmc_verified_badge);

        specialityText = itemView.findViewById(R.id.text_speciality);
        qualificationsText = itemView.findViewById(R.id.text_qualifications);
        servicesText = itemView.findViewById(R.id.text_services);
        bindDetailViews(itemView);
        // The hospital timings list is a nested RecyclerView; this holder only looks it up and
        // exposes it through getHospitalTimingsRecycler.
        hospitalTimingsRecycler = itemView.findViewById(R.id.recyclerview_doctor_hospital_timings_layout);

        bindDoctorButtons(itemView);

        setClickListeners();
    }

    /**
     * Flips between VISIBLE and GONE, and an INVISIBLE icon counts as hidden and becomes VISIBLE.
     * Two three-dots taps in a row therefore show and then hide the add icon.
     */
    private void toggleAddToMyDoctorsIcon() {
        if (addToMyDoctorsIcon.getVisibility() == View.VISIBLE) {
            addToMyDoctorsIcon.setVisibility(View.GONE);
        } else {
            addToMyDoctorsIcon.setVisibility(View.VISIBLE);
        }
    }

    private void bindDoctorButtons(View itemView) {
        callNowButton = itemView.findViewById(R.id.button_call_now);
        videoConsultationButton = itemView.findViewById(R.id.button_video_consultation);
        bookAppointmentButton = itemView.findViewById(R.id.button_book_appointment);
        viewProfileButton = itemView.findViewById(R.id.button_view_profile);
        addToMyDoctorButton = itemView.findViewById(R.id.button_add_to_my_doctor);
        removeFromMyDoctorButton = itemView.findViewById(R.id.button_remove_from_my_doctor);

    }

    /**
     * All eleven views share this holder as their listener, so onClick tells them apart by id. A
     * view added here also needs a case there, or a click on it will only hide the popups.
     */
    private void setClickListeners() {

        doctorListingProfileLayout.setOnClickListener(this);
        aboutMeText.setOnClickListener(this);
        callNowButton.setOnClickListener(this);
        videoConsultationButton.setOnClickListener(this);
        bookAppointmentButton.setOnClickListener(this);
        viewProfileButton.setOnClickListener(this);
        addToMyDoctorButton.setOnClickListener(this);
        removeFromMyDoctorButton.setOnClickListener(this);
        threeDotsIcon.setOnClickListener(this);
        addToMyDoctorsIcon.setOnClickListener(this);
        removeFromMyDoctorsIcon.setOnClickListener(this);
    }

    private void bindDetailViews(View itemView) {
        reviewsCountText = itemView.findViewById(R.id.text_no_of_patient_reviews);
        patientsHeadingText = itemView.findViewById(R.id.text_patients_heading);
        experienceText = itemView.findViewById(R.id.text_no_of_experience);
        experienceHeadingText = itemView.findViewById(R.id.text_experience_heading);
        satisfactionText = itemView.findViewById(R.id.text_no_of_satisfaction);
        satisfactionHeadingText = itemView.findViewById(R.id.text_satisfaction_heading);
        aboutMeText = itemView.findViewById(R.id.text_doctor_about_me);
        patientDivider = itemView.findViewById(R.id.image_patient_divider);
        experienceDivider = itemView.findViewById(R.id.image_experience_divider);
        threeDotsIcon = itemView.findViewById(R.id.image_my_doctor_three_dots);
        addToMyDoctorsIcon = itemView.findViewById(R.id.image_add_to_my_doctors_list);
        removeFromMyDoctorsIcon = itemView.findViewById(R.id.image_remove_from_my_doctors_list);
    }

    /**
     * Reads the entry at getAbsoluteAdapterPosition from the presenter's listing, so the holder
     * must be attached to its adapter when the click arrives. For example, a doctor whose
     * getMyDoctor() is "1" toggles only the remove icon, while "0" or any other string toggles the
     * add icon.
     */
    private void onMyDoctorThreeDotsClick() {

        // Doctors already in "My Doctors" get the remove option, others the add option
        ListingData listingData = presenter.getDoctorListings().get(getAbsoluteAdapterPosition());
        if (listingData.getDoctor().getMyDoctor().equals("1")) {
            toggleRemoveFromMyDoctorsIcon();
        } else {
            toggleAddToMyDoctorsIcon();
        }


    }

    /**
     * The same VISIBLE/GONE flip as toggleAddToMyDoctorsIcon, applied to the remove icon.
     */
    private void toggleRemoveFromMyDoctorsIcon() {
        if (removeFromMyDoctorsIcon.getVisibility() == View.VISIBLE) {
            removeFromMyDoctorsIcon.setVisibility(View.GONE);
        } else {
            removeFromMyDoctorsIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reports the add request for this position first, then hides the add icon so the popup closes
     * after use.
     */
    private void addToMyDoctors() {
        listener.onAddToMyDoctorsClicked(getAbsoluteAdapterPosition());
        addToMyDoctorsIcon.setVisibility(View.GONE);
    }

    /**
     * Mirror of addToMyDoctors for the remove icon, reporting through
     * onRemoveFromMyDoctorsClicked.
     */
    private void removeFromMyDoctors() {
        listener.onRemoveFromMyDoctorsClicked(getAbsoluteAdapterPosition());
        removeFromMyDoctorsIcon.setVisibility(View.GONE);
    }

    public ConstraintLayout getAddToMyDoctorButton() {
        return addToMyDoctorButton;
    }

    public Button getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public ConstraintLayout getCallNowButton() {
        return callNowButton;
    }

    public ConstraintLayout getRemoveFromMyDoctorButton() {
        return removeFromMyDoctorButton;
    }

    public Button getVideoConsultationButton() {
        return videoConsultationButton;
    }

    public ConstraintLayout getViewProfileButton() {
        return viewProfileButton;
    }

    public MyImageView getProfilePic() {
        return profilePic;
    }

    public MyImageView getExperienceDivider() {
        return experienceDivider;
    }

    public MyImageView getThreeDotsIcon() {
        return threeDotsIcon;
    }

    public MyImageView getVerifiedBadge() {
        return verifiedBadge;
    }

    public MyImageView getPatientDivider() {
        return patientDivider;
    }

    public BodyTextBold getNearByLocationText() {
        return nearByLocationText;
    }

    public RecyclerView getHospitalTimingsRecycler() {
        return hospitalTimingsRecycler;
    }

    public BodyText getAboutMeText() {
        return aboutMeText;
    }

    public BodyText getDoctorNameText() {
        return doctorNameText;
    }

    @Override
    public void onClick(View v) {
        // Any click other than the three dots hides the add/remove popups
        if(!(v.getId() == R.id.image_my_doctor_three_dots)||!(v.getId() == R.id.image_my_doctor_three_dots)||!(v.getId() ==R.id.image_my_doctor_three_dots)){
            addToMyDoctorsIcon.setVisibility(View.GONE);
            removeFromMyDoctorsIcon.setVisibility(View.GONE);
        }
        // Each case reads getAbsoluteAdapterPosition at click time rather than at bind time, so
        // the listener gets the item's current index even after earlier items were inserted or
        // removed.
        switch (v.getId()) {
            case R.id.button_call_now:
                listener.onCallNowClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.button_video_consultation:
                listener.onVideoConsultationClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.button_book_appointment:
                listener.onBookAppointmentClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.button_view_profile:
                listener.onViewProfileClicked(getAbsoluteAdapterPosition());
                break;
            // The full-size add and remove buttons send the same listener events as the popup
            // icons below but do not touch the icons themselves; the hide step above has already
            // closed both.
            case R.id.button_add_to_my_doctor:
                listener.onAddToMyDoctorsClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.button_remove_from_my_doctor:
                listener.onRemoveFromMyDoctorsClicked(getAbsoluteAdapterPosition());
                break;
            // The hide step above is skipped for this id, so the popups keep their current
            // visibility and only the chosen icon is toggled.
            case R.id.image_my_doctor_three_dots:
                onMyDoctorThreeDotsClick();
                break;
            case R.id.text_doctor_about_me:
                listener.onAboutMeClicked(getAbsoluteAdapterPosition());
                break;
            case R.id.image_add_to_my_doctors_list:
                addToMyDoctors();
                break;
            case R.id.image_remove_from_my_doctors_list:
                removeFromMyDoctors();
                break;
            // Only a tap on the profile block itself, not on one of its buttons, reports through
            // onDoctorCardClicked.
            case R.id.doctor_listing_profile_layout:
                listener.onDoctorCardClicked(getAbsoluteAdapterPosition());
                break;

        }
    }

    public BodyText getExperienceHeadingText() {
        return experienceHeadingText;
    }

    public BodyText getExperienceText() {
        return experienceText;
    }

    public BodyText getReviewsCountText() {
        return reviewsCountText;
    }

    public BodyText getSatisfactionText() {
        return satisfactionText;
    }

    public BodyText getPatientsHeadingText() {
        return patientsHeadingText;
    }

    public BodyText getQualificationsText() {
        return qualificationsText;
    }

    public BodyText getSatisfactionHeadingText() {
        return satisfactionHeadingText;
    }

    public BodyText getServicesText() {
        return servicesText;
    }

    public BodyText getSpecialityText() {
        return specialityText;
    }
}
