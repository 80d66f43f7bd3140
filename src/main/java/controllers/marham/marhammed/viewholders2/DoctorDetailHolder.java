/*
 * Gathers references to every view on a doctor's detail screen so other code can fill and toggle
 * them without repeated lookups. The constructor resolves all of them from the activity's content
 * view in one pass and stores them in fields, and the getters only return those stored references.
 * Most sections pair a container with a RecyclerView, and several also have a view-all button, so
 * a section's list and its enclosing container are reached through separate getters. The
 * activity's layout must be set before the holder is built, because a lookup made earlier finds
 * nothing and leaves the field null.
 */
package controllers.marham.marhammed.viewholders2;

import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * No field is reassigned after the constructor, although only the five my-doctors fields are
 * declared final. The rest are private with no setters, so the constructor is the only place each
 * view is bound. If an ID is absent from the activity's layout, its field stays null and the
 * matching getter returns null.
 */
public class DoctorDetailHolder extends BaseViews {
    /**
     * Section containers such as this card are held apart from the views inside them. A whole
     * section can then be shown or hidden through one reference while its content view is filled
     * separately.
     */
    private CardView aboutMeContainer;

    private ConstraintLayout shareButtonContainer;

    private BodyText headingTextView;

    private RelativeLayout progressBarLayout;

    private CardView qualificationContainer;

    /**
     * Each RecyclerView field is only the widget. No adapter or layout manager is set here, and
     * the caller must attach both before any item is drawn.
     */
    private RecyclerView qualificationRecyclerView;

    private BodyText aboutMeField;

    private ConstraintLayout servicesContainer;

    private  ConstraintLayout diseasesContainer;

    private RecyclerView servicesRecyclerView;

    private ConstraintLayout doctorStatsContainer;

    private BodyText patientReviewsTextView;

    private ConstraintLayout patientReviewsContainer;

    private BodyText reviewsTextView;

    private ConstraintLayout reviewViewsContainer;

    /**
     * The rating is held in two unlinked views, this RatingBar and the ratingsInNumberFormat text.
     * Updating one does not change the other.
     */
    private RatingBar ratingsBar;

    private  MyButton seeAllReviewsButton;

    private RecyclerView reviewsRecyclerView;

    private RecyclerView similarDoctorsRecyclerView;

    /**
     * The translator layout, its text and its button are three separate lookups. The layout can be
     * shown or hidden as a unit while the text and the button label are changed on their own.
     */
    private  ConstraintLayout urduEnglishTranslatorLayout;

    private BodyText urduEnglishText;

    private MyButton urduEnglishButton;

    private BodyText similarDoctorTextView;

    private BodyText doctorSpeciality;

    private BodyText doctorName;

    /**
     * experience and yearsOfExperienceField are two different text views, bound to experience and
     * years_of_experience_field, and each is filled independently.
     */
    private BodyText experience;

    private  BodyText similarSpeciality;

    private  CardView tabContainer;

    /**
     * Distinct from totalReviewsCountField: the two are bound to different IDs,
     * doctor_total_reviews and doc_total_reviews_count_field. Nothing here copies a value from one
     * to the other.
     */
    private BodyText doctorTotalReviews;

    private MyButton viewAllReviewsButton;

    private CardView workExperienceContainer;

    private RecyclerView diseasesRecyclerView;

    private MyButton viewAllServicesButton;

    private MyButton viewAllDiseasesButton;

    private MyImageView videoIcon;

    private TabLayout tabLayout;

    private CardView youtubePlayerContainer;

    /**
     * The video is shown in a WebView rather than a native player. It is looked up separately from
     * youtubePlayerContainer, so the card and the web view can be controlled separately.
     */
    private WebView youtubePlayer;

    private BodyText yearsOfExperienceField;

    private RecyclerView workExperienceRecyclerView;

    private ConstraintLayout hospitalContainer;

    private RecyclerView hospitalsRecyclerView;

    private BodyText ratingsInNumberFormat;

    /**
     * Typed as NestedScrollView, so callers can scroll the screen through getParentLayout, for
     * example with smoothScrollTo, without casting.
     */
    private  NestedScrollView parentLayout;

    private ConstraintLayout bookButtonsContainer;

    private MyButton bookAppointmentButton;

    private  ConstraintLayout doctorDetailContainer;

    private BodyText totalReviewsCountField;

    private MyImageView pmcVerifiedImage;

    private BodyText pmcVerifiedField;

    private BodyText clientSatisfactionField;

    private BodyText patientSatisfactionField;

    private MyImageView backButton;

    private MyButton bookVideoConsultButton;

    private MyImageView doctorImageView;

    private MyImageView doctorImageViewSecondary;

    private BodyText waitTimeField;

    private ConstraintLayout faqsViewsContainer;

    private RecyclerView faqsRecyclerView;

    /**
     * These five are final, so Java requires the constructor to assign each exactly once. The
     * compiler rejects a constructor that leaves one unset and any assignment made anywhere else.
     */
    private final MyImageView myDoctorMenuIcon;
    private final MyImageView addToMyDoctorsIcon;
    private final MyImageView removeFromMyDoctorsIcon;
    private final ConstraintLayout addToMyDoctorButton;
    private final ConstraintLayout removeFromMyDoctorButton;

    /**
     * Getters do no lookup and no null check. Each returns the reference the constructor stored,
     * so repeated calls give back the same view object.
     */
    public MyImageView getAddToMyDoctorsIcon() {
        return addToMyDoctorsIcon;
    }

    public MyImageView getMyDoctorMenuIcon() {
        return myDoctorMenuIcon;
    }

    public MyImageView getRemoveFromMyDoctorsIcon() {
        return removeFromMyDoctorsIcon;
    }



    /**
     * super(baseActivity) runs first, as Java requires, and only then are views looked up. Each
     * findViewById call searches the activity's whole content view and takes its return type from
     * the target field. If an ID belongs to a widget of a different class, a ClassCastException is
     * thrown here, at construction. The lookups do not depend on each other, so their order does
     * not affect the result.
     */
    public DoctorDetailHolder(BaseActivity baseActivity) {
        super(baseActivity);

        youtubePlayer = baseActivity.findViewById(R.id.youtube_player);

        totalReviewsCountField = baseActivity.findViewById(R.id.doc_total_reviews_count_field);

        urduEnglishTranslatorLayout = baseActivity.findViewById(R.id.urdu_english_translator_layout);

        similarDoctorTextView = baseActivity.findViewById(R.id.similar_doctor_text_view);

        seeAllReviewsButton = baseActivity.findViewById(R.id.see_all_reviews_button);

        tabContainer = baseActivity.findViewById(R.id.tab_container);

        youtubePlayerContainer = baseActivity.findViewById(R.id.youtube_player_container);

        urduEnglishText = baseActivity.findViewById(R.id.urdu_english_text);

        reviewsTextView = baseActivity.findViewById(R.id.reviews_text_view);

        videoIcon = baseActivity.findViewById(R.id.video_icon);

        urduEnglishButton = baseActivity.findViewById(R.id.urdu_english_button);

        pmcVerifiedField = baseActivity.findViewById(R.id.pmc_verified_field);

        pmcVerifiedImage = baseActivity.findViewById(R.id.pmc_verified_image);

        faqsViewsContainer = baseActivity.findViewById(R.id.faqs_views_container);

        faqsRecyclerView = baseActivity.findViewById(R.id.faqs_recycler_view);

        doctorTotalReviews = baseActivity.findViewById(R.id.doctor_total_reviews);

        reviewViewsContainer = baseActivity.findViewById(R.id.review_views_container);

        patientReviewsContainer = baseActivity.findViewById(R.id.patient_reviews_container);

        diseasesContainer = baseActivity.findViewById(R.id.diseases_container);

        ratingsInNumberFormat = baseActivity.findViewById(R.id.ratings_in_number_format);

        patientReviewsTextView = baseActivity.findViewById(R.id.patient_reviews_text_view);

        hospitalContainer = baseActivity.findViewById(R.id.hospital_container);

        doctorDetailContainer = baseActivity.findViewById(R.id.doctor_detail_container);

        workExperienceRecyclerView = baseActivity.findViewById(R.id.work_experience_recycler_view);

        doctorImageView = baseActivity.findViewById(R.id.doctor_image_view);

        // Uses a screen-specific ID, unlike doctor_image_view above. Both image views are kept,
        // and getDoctorImageViewSecondary returns this one.
        doctorImageViewSecondary = baseActivity.findViewById(R.id.doctor_detail_screen_doctor_imageview);

        ratingsBar = baseActivity.findViewById(R.id.ratings_bar);

        reviewsRecyclerView = baseActivity.findViewById(R.id.reviews_recycler_view);

        similarDoctorsRecyclerView = baseActivity.findViewById(R.id.similar_doctors_recycler_view);

        hospitalsRecyclerView = baseActivity.findViewById(R.id.hospitals_recycler_view);

        experience = baseActivity.findViewById(R.id.experience);

        viewAllReviewsButton = baseActivity.findViewById(R.id.view_all_reviews_button);

        workExperienceContainer = baseActivity.findViewById(R.id.work_experience_container);

        clientSatisfactionField = baseActivity.findViewById(R.id.client_satisfaction_field);

        qualificationContainer = baseActivity.findViewById(R.id.qualification_container);

        qualificationRecyclerView = baseActivity.findViewById(R.id.qualification_recycler_view);

        servicesContainer = baseActivity.findViewById(R.id.services_container);

        servicesRecyclerView = baseActivity.findViewById(R.id.services_recycler_view);

        viewAllServicesButton = baseActivity.findViewById(R.id.view_all_services_button);

        diseasesRecyclerView = baseActivity.findViewById(R.id.diseases_recycler_view);

        viewAllDiseasesButton = baseActivity.findViewById(R.id.view_all_diseases_button);

        patientSatisfactionField = baseActivity.findViewById(R.id.patient_satisfaction_field);

        similarSpeciality = baseActivity.findViewById(R.id.similar_speciality);

        doctorSpeciality = baseActivity.findViewById(R.id.doctor_speciality);

        // backBtn and heading_textview are also looked up by SymptomsSelfDiagnosisViews. Each
        // holder searches the activity passed to it, so a shared ID means a shared view only when
        // both holders are given the same activity.
        backButton = baseActivity.findViewById(R.id.backBtn);

        yearsOfExperienceField = baseActivity.findViewById(R.id.years_of_experience_field);

        progressBarLayout = baseActivity.findViewById(R.id.progress_bar_layout);

        headingTextView = baseActivity.findViewById(R.id.heading_textview);

        shareButtonContainer = baseActivity.findViewById(R.id.share_button_container);

        aboutMeContainer = baseActivity.findViewById(R.id.about_me_container);

        parentLayout = baseActivity.findViewById(R.id.parent_layout);

        doctorName = baseActivity.findViewById(R.id.doctor_name);

        aboutMeField = baseActivity.findViewById(R.id.about_me_field);

        tabLayout = baseActivity.findViewById(R.id.tab_layout);

        waitTimeField = baseActivity.findViewById(R.id.wait_time_field);

        // The container and the two booking buttons below are separate lookups, so the whole bar
        // and each button can be shown or hidden independently.
        bookButtonsContainer = baseActivity.findViewById(R.id.book_oc_and_appt_buttons_container);

        bookAppointmentButton = baseActivity.findViewById(R.id.book_appointment_button_2);

        bookVideoConsultButton = baseActivity.findViewById(R.id.book_vc_button_2);

        doctorStatsContainer = baseActivity.findViewById(R.id.doctor_stats_container);

        // The my-doctors controls are bound last. The three-dots icon, the two icons and the two
        // button layouts are five separate views with no shared state in this class.
        myDoctorMenuIcon = baseActivity.findViewById(R.id.image_my_doctor_three_dots);

        addToMyDoctorsIcon = baseActivity.findViewById(R.id.image_add_to_my_doctors_list);

        removeFromMyDoctorsIcon = baseActivity.findViewById(R.id.image_remove_from_my_doctors_list);

        addToMyDoctorButton = baseActivity.findViewById(R.id.button_add_to_my_doctor);

        removeFromMyDoctorButton = baseActivity.findViewById(R.id.button_remove_from_my_doctor);
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public NestedScrollView getParentLayout() {
        return parentLayout;
    }

    public ConstraintLayout getPatientReviewsContainer() {
        return patientReviewsContainer;
    }

    public BodyText getPatientReviewsTextView() {
        return patientReviewsTextView;
    }

    public BodyText getPatientSatisfactionField() {
        return patientSatisfactionField;
    }

    public BodyText getPmcVerifiedField() {
        return pmcVerifiedField;
    }

    public MyImageView getPmcVerifiedImage() {
        return pmcVerifiedImage;
    }

    /**
     * Returns the RelativeLayout bound to progress_bar_layout. No progress widget inside it is
     * exposed by this class.
     */
    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public CardView getQualificationContainer() {
        return qualificationContainer;
    }

    public RecyclerView getQualificationRecyclerView() {
        return qualificationRecyclerView;
    }

    public RatingBar getRatingsBar() {
        return ratingsBar;
    }

    public BodyText getRatingsInNumberFormat() {
        return ratingsInNumberFormat;
    }

    public ConstraintLayout getReviewViewsContainer() {
        return reviewViewsContainer;
    }

    public RecyclerView getReviewsRecyclerView() {
        return reviewsRecyclerView;
    }

    /**
     * Returns reviewsTextView, the BodyText bound to reviews_text_view. No layout view is held
     * under this name.
     */
    public BodyText getReviewsLayout() {
        return reviewsTextView;
    }

    /**
     * Two review buttons are bound: see_all_reviews_button, returned here, and
     * view_all_reviews_button, returned by getViewAllReviewsButton. They are different views.
     */
    public MyButton getSeeAllReviewsButton() {
        return seeAllReviewsButton;
    }

    public RecyclerView getServicesRecyclerView() {
        return servicesRecyclerView;
    }

    public ConstraintLayout getServicesContainer() {
        return servicesContainer;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }

    public BodyText getSimilarDoctorTextView() {
        return similarDoctorTextView;
    }

    public RecyclerView getSimilarDoctorsRecyclerView() {
        return similarDoctorsRecyclerView;
    }

    public BodyText getSimilarSpeciality() {
        return similarSpeciality;
    }

    public BodyText getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public CardView getTabContainer() {
        return tabContainer;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public MyButton getUrduEnglishButton() {
        return urduEnglishButton;
    }

    public BodyText getUrduEnglishText() {
        return urduEnglishText;
    }

    public CardView getAboutMeContainer() {
        return aboutMeContainer;
    }

    public BodyText getAboutMeField() {
        return aboutMeField;
    }

    public ConstraintLayout getUrduEnglishTranslatorLayout() {
        return urduEnglishTranslatorLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyImageView getVideoIcon() {
        return videoIcon;
    }

    public MyButton getBookAppointmentButton() {
        return bookAppointmentButton;
    }

    public MyButton getViewAllDiseasesButton() {
        return viewAllDiseasesButton;
    }

    public ConstraintLayout getBookButtonsContainer() {
        return bookButtonsContainer;
    }

    public MyButton getViewAllReviewsButton() {
        return viewAllReviewsButton;
    }

    public MyButton getBookVideoConsultButton() {
        return bookVideoConsultButton;
    }

    public MyButton getViewAllServicesButton() {
        return viewAllServicesButton;
    }

    /**
     * Add and remove are separate layouts with separate icons. Nothing in this class hides one
     * when the other is shown, so the caller decides which of the pair is visible.
     */
    public ConstraintLayout getAddToMyDoctorButton() {
        return addToMyDoctorButton;
    }

    public BodyText getWaitTimeField() {
        return waitTimeField;
    }

    public ConstraintLayout getRemoveFromMyDoctorButton() {
        return removeFromMyDoctorButton;
    }

    /**
     * Returns the WebView itself. Loading content, changing settings and lifecycle calls such as
     * onPause are all made by the caller on this reference.
     */
    public WebView getYoutubePlayer() {
        return youtubePlayer;
    }

    public BodyText getClientSatisfactionField() {
        return clientSatisfactionField;
    }

    public CardView getWorkExperienceContainer() {
        return workExperienceContainer;
    }

    public ConstraintLayout getDiseasesContainer() {
        return diseasesContainer;
    }

    public RecyclerView getWorkExperienceRecyclerView() {
        return workExperienceRecyclerView;
    }

    public RecyclerView getDiseasesRecyclerView() {
        return diseasesRecyclerView;
    }

    public BodyText getYearsOfExperienceField() {
        return yearsOfExperienceField;
    }

    public CardView getYoutubePlayerContainer() {
        return youtubePlayerContainer;
    }

    public BodyText getTotalReviewsCountField() {
        return totalReviewsCountField;
    }

    public ConstraintLayout getDoctorDetailContainer() {
        return doctorDetailContainer;
    }

    public MyImageView getDoctorImageViewSecondary() {
        return doctorImageViewSecondary;
    }

    public MyImageView getDoctorImageView() {
        return doctorImageView;
    }

    public ConstraintLayout getDoctorStatsContainer() {
        return doctorStatsContainer;
    }

    public BodyText getDoctorTotalReviews() {
        return doctorTotalReviews;
    }

    public BodyText getExperience() {
        return experience;
    }

    public RecyclerView getFaqsRecyclerView() {
        return faqsRecyclerView;
    }

    public ConstraintLayout getFaqsViewsContainer() {
        return faqsViewsContainer;
    }

    public BodyText getHeadingTextView() {
        return headingTextView;
    }

    public ConstraintLayout getHospitalContainer() {
        return hospitalContainer;
    }

    public RecyclerView getHospitalsRecyclerView() {
        return hospitalsRecyclerView;
    }

}
