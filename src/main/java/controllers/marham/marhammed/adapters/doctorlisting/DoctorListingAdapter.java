/*
 * Feeds a RecyclerView of a doctor listing in which each ListingData's numeric type string picks
 * one of six row kinds. onCreateViewHolder inflates the layout for that kind and onBindViewHolder
 * fills it. Doctor rows are filled by a fixed chain of bind helpers, and each doctor's hospitals
 * go into a nested HospitalTimingAdapter whose clicks come back to doctorActionListener as
 * (listing index, hospital index). Instant and price-wise rows each host a nested horizontal
 * SubCategoryDoctorsAdapter. The DoctorListingPresenter is shared state: binding saves pinned and
 * recommended doctors into it, reads its nearby and My Doctor flags, and onViewAttachedToWindow
 * rebinds the instant row from the pinned doctors it saved.
 */
package controllers.marham.marhammed.adapters.doctorlisting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.doctorlisting.DoctorListingViewHolder;
import controllers.marham.marhammed.doctorlisting.PromotionalBannerViewHolder;
import controllers.marham.marhammed.doctorlisting.SubCategoryDoctorViewHolder;
import controllers.marham.marhammed.listeners.BundleListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.PositionSelectionListener;
import controllers.marham.marhammed.model.doctor.doctorslisting.ListingData;
import controllers.marham.marhammed.model.doctor.doctorslisting.PriceWiseDoctors;
import controllers.marham.marhammed.presenters.search.DoctorListingPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * DoctorListingAdapter supports multiple view types:
 * 1. Sub Category Layout (instant and price wise doctors)
 * 2. Profile Layout
 * 3. Banner Layout (promotional and COB banners)
 * 4. Progress Footer
 */

public class DoctorListingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row type codes. getItemViewType parses each listing's type string straight into one of
     * these, so a listing must carry "1" to "6". Type 6 is the progress footer, which
     * onBindViewHolder leaves unbound.
     */
    private static final int LISTING_TYPE_INSTANT_DOCTORS = 1;
    private static final int LISTING_TYPE_PRICE_WISE_DOCTORS = 2;
    private static final int LISTING_TYPE_DOCTOR = 3;
    private static final int LISTING_TYPE_PROMOTIONAL_BANNER = 4;
    private static final int LISTING_TYPE_COB_BANNER = 5;
    private static final int LISTING_TYPE_LOAD_MORE = 6;

    /**
     * Tags given to PromotionalBannerViewHolder.setBannerType, so that both banner kinds can share
     * one holder class and one layout.
     */
    private static final String PROMOTIONAL_BANNER = "PROMOTIONAL_BANNER";
    private static final String COB_BANNER = "COB_BANNER";

    private final Context context;

    /**
     * Held by reference, not copied. setListings swaps it without calling any notify method, so
     * the caller has to notify the adapter before the change shows.
     */
    public ArrayList<ListingData> listings;
    /**
     * Shared with every DoctorListingViewHolder and read during binding for the nearby and My
     * Doctor modes.
     */
    DoctorListingPresenter presenter;
    /**
     * Overwritten by each getItemViewType call. onCreateViewHolder's parameter of the same name
     * shadows it, and onBindViewHolder switches on the holder's own type.
     */
    private int viewType;
    /**
     * Passed into every doctor holder created after setParentAdapter runs; it is null until then.
     */
    DoctorListingAdapter parentAdapter;
    /**
     * Receives hospital selections from the nested timing adapters and is also handed to each
     * doctor holder.
     */
    private final PositionSelectionListener doctorActionListener;
    /**
     * Shared by the sub-category holders and their nested SubCategoryDoctorsAdapter instances.
     */
    private final ItemClickListener doctorClickListener;
    /**
     * Passed to each banner holder when it is created.
     */
    private final BundleListener bannerClickListener;

    /**
     * Only stores references. The listing list and presenter are used as given, so later changes
     * made to them by the caller are seen on the next bind.
     */
    public DoctorListingAdapter(Context context,
                                ArrayList<ListingData> listings,
                                PositionSelectionListener doctorActionListener,
                                ItemClickListener doctorClickListener,
                                BundleListener bannerClickListener,
                                DoctorListingPresenter presenter) {

        this.context = context;
        this.listings = listings;
        this.doctorActionListener = doctorActionListener;
        this.doctorClickListener = doctorClickListener;
        this.presenter = presenter;
        this.bannerClickListener = bannerClickListener;
    }


    /**
     * Configure the view for the specified position
     *
     * @param holder   the view holder
     * @param position the position of the data set
     */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
                                 int position) {

        // Switches on the type this holder was created for, so the holder casts below match it.
        // Load-more rows match no case and bind nothing.
        switch (holder.getItemViewType()) {

            case LISTING_TYPE_INSTANT_DOCTORS:

                // Builds the nested row from cmdDoctors. The same list is then saved as the pinned
                // doctors, which onViewAttachedToWindow reads back when the row reattaches.
                bindInstantDoctors((SubCategoryDoctorViewHolder) holder, listings.get(position).cmdDoctors);

                // save fetched doctors
                presenter.setPinnedDoctors(listings.get(position).cmdDoctors);
                break;

            case LISTING_TYPE_PRICE_WISE_DOCTORS:

                // priceWiseDoctors must be non-null for a type 2 listing, because its doctors list
                // is read here and again for the presenter.
                bindPriceWiseDoctors((SubCategoryDoctorViewHolder) holder, listings.get(position).priceWiseDoctors);

                // save fetched doctors
                presenter.setRecommendedDoctors(listings.get(position).priceWiseDoctors.doctors);
                break;

            case LISTING_TYPE_DOCTOR:

                // bindDoctor casts the holder itself; the case label guarantees it is a
                // DoctorListingViewHolder.
                bindDoctor(holder, position);
                break;

            case LISTING_TYPE_PROMOTIONAL_BANNER:

                // Both banner types bind identically apart from the tag, just as
                // onCreateViewHolder gives them the same holder.
                bindBanner((PromotionalBannerViewHolder) holder, position, PROMOTIONAL_BANNER);
                break;

            case LISTING_TYPE_COB_BANNER:

                bindBanner((PromotionalBannerViewHolder) holder, position, COB_BANNER);
                break;

        }
    }

    /**
     * The order matters. bindReviews, bindSatisfaction and bindExperience only write text when a
     * value exists, and bindVisibilities then decides what is shown, so stale text left on a
     * recycled card stays hidden. bindOnPanel resets and sets the buttons for on-panel "1"
     * doctors. bindOffPanelButtons runs after it and sets them for "0".
     */
    private void bindDoctor(RecyclerView.ViewHolder holder, int position) {

        // A type 3 listing must carry a non-null doctor, or the first helper throws.
        DoctorInfo doctor = listings.get(position).doctor;

        DoctorListingViewHolder doctorListingViewHolder = ((DoctorListingViewHolder) holder);

        bindAboutMe(doctor, doctorListingViewHolder); // about me

        bindDoctorImage(doctorListingViewHolder, doctor); // doctor profile picture

        doctorListingViewHolder.getDoctorNameText().setText(doctor.getDocName()); // doctor name

        doctorListingViewHolder.getSpecialityText().setText(doctor.getSpeciality()); // doctor Speciality

        bindDegree(doctor, doctorListingViewHolder); // doctor's Degree

        bindServices(doctor, doctorListingViewHolder); // doctor's Services

        bindReviews(doctor, doctorListingViewHolder);    // patient reviews

        bindDistance(doctor, doctorListingViewHolder);  // bind distance

        bindSatisfaction(doctor, doctorListingViewHolder);  // bind for satisfaction

        bindVisibilities(doctor, doctorListingViewHolder);  // reset reviews, satisfaction, & experience

        bindExperience(doctor, doctorListingViewHolder); // years of experience

        bindVerifiedBadge(doctorListingViewHolder, doctor); // is verified

        bindOnPanel(doctor, doctorListingViewHolder);  // hospital timing and buttons

        bindOffPanelButtons(doctor, doctorListingViewHolder); // buttons for doctors that are off panel

        bindHospitals(doctorListingViewHolder, doctor.getHospitals(), position); // bind with hospitals

    }

    /**
     * Sets the tag before the image load starts. Glide then loads banner.link asynchronously into
     * the banner image view.
     */
    private void bindBanner(PromotionalBannerViewHolder bannerViewHolder, int position, String bannerType) {

        bannerViewHolder.setBannerType(bannerType);

        Glide.with(context)
                .load(listings.get(position).banner.link)
                .into(bannerViewHolder.getBannerImage());

    }

    /**
     * Builds a new horizontal layout manager and a new nested adapter on every call. This method
     * runs from onBindViewHolder and from onViewAttachedToWindow, so the row is rebuilt on each
     * attach too.
     */
    private void bindInstantDoctors(SubCategoryDoctorViewHolder subCategoryViewHolder,
                                    ArrayList<DoctorInfo> doctors) {

        subCategoryViewHolder.getSubCategoryHeadingText().setText(context.getResources().getText(R.string.instant_doctors));
        subCategoryViewHolder.getBlinkerLayout().setVisibility(View.VISIBLE);

        // start the layout animation
        startBlinkAnimation(subCategoryViewHolder);

        subCategoryViewHolder.getSubCategoryRecycler().setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false));

        subCategoryViewHolder.getSubCategoryRecycler().setAdapter(new SubCategoryDoctorsAdapter(context,
                doctors,
                doctorClickListener,
                "instant_doctor"));
    }


    /**
     * The blinker is hidden explicitly because instant and price-wise rows share one holder type.
     * A recycled instant holder would otherwise keep the blinker visible.
     */
    private void bindPriceWiseDoctors(SubCategoryDoctorViewHolder subCategoryViewHolder,
                                      PriceWiseDoctors priceWiseDoctors) {

        subCategoryViewHolder.getSubCategoryHeadingText().setText(context.getResources().getText(R.string.consult_a_doctor_in_just_rs_500));
        subCategoryViewHolder.getBlinkerLayout().setVisibility(View.GONE);

        subCategoryViewHolder.getSubCategoryRecycler().setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.HORIZONTAL,
                false));

        subCategoryViewHolder.getSubCategoryRecycler().setAdapter(new SubCategoryDoctorsAdapter(context,
                priceWiseDoctors.doctors,
                doctorClickListener,
                "price_wise_doctor"));
    }

    /**
     * Converts spacing from dp to pixels with AppUtils.dpToPx. The cast requires the view profile
     * button's parent to be a ConstraintLayout. resetCard sets it to 0, and the type "2"-only
     * branch of bindHospitalButtons sets it to 16.
     */
    private void setStartMargin(DoctorListingViewHolder holder, int spacing) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.getViewProfileButton().getLayoutParams();

        layoutParams.setMarginStart(AppUtils.dpToPx(spacing, context));

        holder.getViewProfileButton().setLayoutParams(layoutParams);

    }

    /**
     * Bind the hospital timings
     *
     * @param hospitalList - list of hospitals
     */
    private void bindHospitals(DoctorListingViewHolder holder, List<Hospital> hospitalList, int listingIndex) {

        // Creates a new nested adapter on every bind. The lambda captures listingIndex, which is
        // this row's position at bind time, so a tap on the second hospital of the fourth row
        // calls onHospitalSelected(3, 1).
        holder.getHospitalTimingsRecycler().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        HospitalTimingAdapter timingAdapter = new HospitalTimingAdapter(context,
                hospitalList,
                hospitalIndex -> notifySlotSelected(listingIndex, hospitalIndex));

        holder.getHospitalTimingsRecycler().setAdapter(timingAdapter);
    }

    /**
     * Get the fetched hospital types as a list of strings
     */
    private List<String> getHospitalTypes(DoctorInfo doctorInfo) {

        // Holds one entry per hospital in list order, duplicates included. add(i, …) appends,
        // because the list has exactly i items at that step. bindHospitalButtons only tests it
        // with contains.
        List<String> hospitalTypes = new ArrayList<>();

        for (int i = 0; i < doctorInfo.getHospitals().size(); i++) {

            hospitalTypes.add(i, doctorInfo.getHospitals().get(i).getHospitalType());
        }

        return hospitalTypes;
    }

    /**
     * Get the doctor's experience label
     *
     * @param doctorInfo - information about the doctor
     * @return - experience label
     */
    private String getExperienceText(DoctorInfo doctorInfo) {
        // "5" becomes "5 Years". It is only called after hasExperience has confirmed the value is
        // non-null and positive.
        return doctorInfo.getDocExp().concat(" Years");
    }

    /**
     * Get the placeholder drawable by gender
     */
    private int getPlaceholderRes(DoctorInfo doctorInfo) {
        // Gender "1" gets the male placeholder and any other value the female one. bindDoctorImage
        // only calls this after checking gender is non-null and non-empty, so equals cannot throw
        // here.
        return doctorInfo.getGender().equals("1")
                ? R.drawable.m_doctor_placeholder
                : R.drawable.f_doctor_placeholder;
    }


    /**
     * Get satisfaction score label
     */
    private String getSatisfactionText(DoctorInfo doctorInfo) {
        // "92" becomes "92%". It is only called once hasSatisfaction has passed.
        return doctorInfo.getSatisfactionScore().concat("%");
    }

    /**
     * Get the total reviews count label
     */
    private String getReviewsText(DoctorInfo doctorInfo) {
        // The count is formatted by AppUtils.formatCount and then suffixed with "+".
        return AppUtils.formatCount(doctorInfo.getTotalReviews()).concat("+");
    }

    /**
     * Check if the doctor has experience
     */
    private boolean hasExperience(String experience) {
        // The value is parsed as a double, so "2.5" counts as experience while "0" and "-1" do
        // not. A non-numeric string throws NumberFormatException.
        return (experience != null && !experience.isEmpty()) && Double.parseDouble(experience) > 0;
    }

    private boolean hasReviews(String totalReviews) {
        // Unlike experience, this is an integer parse, so "1.5" or any non-numeric count throws
        // instead of returning false.
        return (totalReviews != null && !totalReviews.isEmpty()) && Integer.parseInt(totalReviews) > 0;
    }


    private boolean hasSatisfaction(String satScore) {
        // Same rules as hasReviews: null, empty or a value of 0 or below means no score, and a
        // non-integer string throws.
        return (satScore != null && !satScore.isEmpty()) && Integer.parseInt(satScore) > 0;
    }

    /**
     * Set the same visibility on a heading and its value
     */

    private void setVisibilityPair(BodyText startView, BodyText endView, int visibilityFlag) {

        // Keeps a stat's heading and value in step so that neither shows without the other.
        startView.setVisibility(visibilityFlag);
        endView.setVisibility(visibilityFlag);
    }

    private void setImageVisibility(MyImageView divider, int flag) {
        divider.setVisibility(flag);
    }

    /**
     * Notify the listener that a hospital of a listing was selected
     */
    private void notifySlotSelected(int listingIndex, int hospitalIndex) {
        // Forwards the pair captured in bindHospitals: the listing row first, then the hospital
        // within that doctor's list.
        doctorActionListener.onHospitalSelected(listingIndex, hospitalIndex);
    }

    /**
     * A recycled holder may still carry the red background or the 16dp margin from
     * bindHospitalButtons. This restores the blue background and zero margin and hides all six
     * action buttons before a branch re-shows some. It runs only through bindHospitalButtons, that
     * is, only for on-panel "1" doctors.
     */
    private void resetCard(DoctorListingViewHolder viewHolder) {

        viewHolder.getBookAppointmentButton()
                .setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.blue_filled_button));

        setStartMargin(viewHolder, 0);

        viewHolder.getCallNowButton().setVisibility(View.GONE);
        viewHolder.getVideoConsultationButton().setVisibility(View.GONE);
        viewHolder.getBookAppointmentButton().setVisibility(View.GONE);
        viewHolder.getViewProfileButton().setVisibility(View.GONE);
        viewHolder.getAddToMyDoctorButton().setVisibility(View.GONE);
        viewHolder.getRemoveFromMyDoctorButton().setVisibility(View.GONE);
    }

    // region Bind Views For Doctors Within My Doctor

    private void bindMyDoctor(DoctorInfo doctorInfo, DoctorListingViewHolder viewHolder) {

        // In My Doctor mode the overflow icon is hidden. Exactly one of the add or remove buttons
        // is shown, depending on whether myDoctor is "1".
        viewHolder.getThreeDotsIcon().setVisibility(View.GONE);

        // if the doctor is added to My Doctor
        if (doctorInfo.getMyDoctor() != null
                && !doctorInfo.getMyDoctor().isEmpty()
                && doctorInfo.getMyDoctor().equals("1")) {

            viewHolder.getRemoveFromMyDoctorButton().setVisibility(View.VISIBLE);
        } else {
            // add the doctor to My Doctor List
            viewHolder.getAddToMyDoctorButton().setVisibility(View.VISIBLE);
        }
    }

    // endregion

    private void bindOffPanelButtons(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // off panel button
        if (doctor.getOnPanel() != null
                && !doctor.getOnPanel().isEmpty()
                && doctor.getOnPanel().equals("0")) {

            // show call now and view profile buttons
            doctorViewHolder.getCallNowButton().setVisibility(View.VISIBLE);
            // Off-panel "0" doctors get only the call and view profile buttons.
            doctorViewHolder.getViewProfileButton().setVisibility(View.VISIBLE);

            // reset others
            doctorViewHolder.getVideoConsultationButton().setVisibility(View.GONE);
            // These four are hidden here because this card did not go through resetCard, which
            // runs only for on-panel "1" doctors.
            doctorViewHolder.getBookAppointmentButton().setVisibility(View.GONE);
            doctorViewHolder.getAddToMyDoctorButton().setVisibility(View.GONE);
            doctorViewHolder.getRemoveFromMyDoctorButton().setVisibility(View.GONE);
        }
    }

    // region Bind Views

    /**
     * Bind view with satisfaction score
     */
    private void bindSatisfaction(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // if sat score exists
        if (hasSatisfaction(doctor.getSatisfactionScore())) {

            // set satisfaction score
            doctorViewHolder.getSatisfactionText().setText(getSatisfactionText(doctor));

        }
    }

    /**
     * Each stat shows only when its value passes its has-check. The seven branches cover every
     * non-empty combination, with two divider rules. The reviews divider shows when reviews and at
     * least one later stat show. The experience divider shows only when experience and
     * satisfaction both show. For example, reviews plus satisfaction shows the reviews divider and
     * hides experience along with its divider.
     */
    private void bindVisibilities(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // All three checks parse strings, so a non-numeric value in any of them throws during
        // binding.
        boolean hasReviews = hasReviews(doctor.getTotalReviews());
        boolean hasExperience = hasExperience(doctor.getDocExp());
        boolean hasSatisfaction = hasSatisfaction(doctor.getSatisfactionScore());

        // Everything starts GONE, so a doctor with no reviews, experience or satisfaction matches
        // no branch and all three stats and both dividers are hidden.
        int reviewsVisibilityFlag = View.GONE,
                reviewsDividerVisibilityFlag = View.GONE,
                experienceVisibilityFlag = View.GONE,
                experienceDividerVisibilityFlag = View.GONE,
                satisfactionVisibilityFlag = View.GONE;

        // both reviews and experience exist
        if (hasReviews && hasExperience && !hasSatisfaction) {

            reviewsVisibilityFlag = View.VISIBLE;
            reviewsDividerVisibilityFlag = View.VISIBLE;
            experienceVisibilityFlag = View.VISIBLE;
            experienceDividerVisibilityFlag = View.GONE;

            // both reviews and satisfaction exist
        } else if (hasReviews && !hasExperience && hasSatisfaction) {

            reviewsVisibilityFlag = View.VISIBLE;
            reviewsDividerVisibilityFlag = View.VISIBLE;
            satisfactionVisibilityFlag = View.VISIBLE;


            // both experience and satisfaction exist
        } else if (!hasReviews && hasExperience && hasSatisfaction) {

            experienceVisibilityFlag = View.VISIBLE;
            experienceDividerVisibilityFlag = View.VISIBLE;
            satisfactionVisibilityFlag = View.VISIBLE;

            // all three exist
        } else if (hasReviews && hasExperience && hasSatisfaction) {

            reviewsVisibilityFlag = View.VISIBLE;
            reviewsDividerVisibilityFlag = View.VISIBLE;

            experienceVisibilityFlag = View.VISIBLE;
            experienceDividerVisibilityFlag = View.VISIBLE;

            satisfactionVisibilityFlag = View.VISIBLE;

            // only reviews exist
        } else if (hasReviews && !hasExperience && !hasSatisfaction) {

            reviewsVisibilityFlag = View.VISIBLE;

            // only experience exists
        } else if (!hasReviews && hasExperience && !hasSatisfaction) {
            experienceVisibilityFlag = View.VISIBLE;

            // only satisfaction exists
        } else if (!hasReviews && !hasExperience && hasSatisfaction) {
            satisfactionVisibilityFlag = View.VISIBLE;
        }

        // show or hide reviews
        setVisibilityPair(doctorViewHolder.getPatientsHeadingText(),
                doctorViewHolder.getReviewsCountText(),
                reviewsVisibilityFlag);
        // The patient divider follows its own flag and not reviewsVisibilityFlag, so it hides when
        // reviews are the last stat shown.
        setImageVisibility(doctorViewHolder.getPatientDivider(), reviewsDividerVisibilityFlag);

        // show or hide experience
        setVisibilityPair(doctorViewHolder.getExperienceHeadingText(),
                doctorViewHolder.getExperienceText(),
                experienceVisibilityFlag);
        setImageVisibility(doctorViewHolder.getExperienceDivider(), experienceDividerVisibilityFlag);

        // show or hide satisfaction like %
        setVisibilityPair(doctorViewHolder.getSatisfactionHeadingText(),
                doctorViewHolder.getSatisfactionText(),
                satisfactionVisibilityFlag);

    }

    /**
     * Every path sets visibility, so a recycled card never keeps an old distance. The text shows
     * only when the presenter's nearby mode is on and a distance is present; an empty string still
     * shows, blank.
     */
    private void bindDistance(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // if nearby active bind distance
        if (presenter.isNearbyActive()) {
            if (doctor.getDistance() != null) {

                doctorViewHolder.getNearByLocationText().setVisibility(View.VISIBLE);
                doctorViewHolder.getNearByLocationText().setText(doctor.getDistance());
            } else {
                doctorViewHolder.getNearByLocationText().setVisibility(View.GONE);
            }
        } else {
            doctorViewHolder.getNearByLocationText().setVisibility(View.GONE);
        }
    }

    /**
     * Only the text is written here. bindVisibilities, which runs later, decides whether the row
     * is visible.
     */
    private void bindReviews(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // check if reviews exist
        if (hasReviews(doctor.getTotalReviews())) {
            doctorViewHolder.getReviewsCountText().setText(getReviewsText(doctor));
        }
    }

    /**
     * Uses AppUtils.truncateServices with 25. When there are no services the view goes INVISIBLE
     * instead of GONE, so it keeps its space in the layout.
     */
    private void bindServices(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // if services exist then show
        if (doctor.getServices() != null && !doctor.getServices().isEmpty()) {

            doctorViewHolder.getServicesText().setText(AppUtils.truncateServices(doctor, 25));
            doctorViewHolder.getServicesText().setVisibility(View.VISIBLE);
        } else {
            doctorViewHolder.getServicesText().setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Unlike services, a missing degree collapses its view with GONE.
     */
    private void bindDegree(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // if degree exists then show
        if (doctor.getDocDegree() != null && !doctor.getDocDegree().isEmpty()) {

            doctorViewHolder.getQualificationsText().setText(doctor.getDocDegree());
            doctorViewHolder.getQualificationsText().setVisibility(View.VISIBLE);
        } else {
            doctorViewHolder.getQualificationsText().setVisibility(View.GONE);
        }
    }

    /**
     * The text is cut by AppUtils.truncateWithReadMore with a limit of 67.
     */
    private void bindAboutMe(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // doctor about me
        if (doctor.getAboutMe() != null && !doctor.getAboutMe().isEmpty()) {

            // show about me
            doctorViewHolder.getAboutMeText().setText(AppUtils.truncateWithReadMore(doctor.getAboutMe(), 67));
            doctorViewHolder.getAboutMeText().setVisibility(View.VISIBLE);

        } else {

            // hide about me
            doctorViewHolder.getAboutMeText().setVisibility(View.GONE);
        }
    }

    /**
     * Only the exact string "1" counts. Any other non-"0" value goes through neither this nor
     * bindOffPanelButtons, so the buttons are left as the holder had them.
     */
    private void bindOnPanel(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        // on panel button
        if (doctor.getOnPanel() != null
                && !doctor.getOnPanel().isEmpty()
                && doctor.getOnPanel().equals("1")) {

            // bind hospitals and buttons
            bindHospitalButtons(doctor, doctorViewHolder);
        }
    }

    /**
     * show experience if it exists
     */
    private void bindExperience(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {
        // doctor's years of experience
        if (hasExperience(doctor.getDocExp())) {
            // Writes text only when hasExperience passes; bindVisibilities has already set the
            // row's visibility.
            doctorViewHolder.getExperienceText().setText(getExperienceText(doctor));
        }
    }

    /**
     * The badge shows only for the exact value "1" and is hidden otherwise, which also clears it
     * on recycled cards.
     */
    private void bindVerifiedBadge(DoctorListingViewHolder doctorViewHolder, DoctorInfo doctor) {
        // is Pmc verified
        if (doctor.getIsPmcVerified() != null
                && !doctor.getIsPmcVerified().isEmpty()
                && doctor.getIsPmcVerified().equals("1")) {
            doctorViewHolder.getVerifiedBadge().setVisibility(View.VISIBLE);
        } else {
            doctorViewHolder.getVerifiedBadge().setVisibility(View.GONE);
        }
    }

    /**
     * Buttons are chosen from the doctor's hospital types "1" and "2", where "2" is the type
     * HospitalTimingAdapter marks with the online badge. With both types the card shows video and
     * book. With only "1" it shows a red book button and view profile. With only "2" it shows
     * video and view profile, with view profile moved 16dp in. With neither, every button stays
     * hidden. For example, ["1","1"] gives the red book button and view profile.
     */
    private void bindHospitalButtons(DoctorInfo doctor, DoctorListingViewHolder doctorViewHolder) {

        List<String> doctorHospitalTypes = getHospitalTypes(doctor);

        // The reset has to come before the branches, because each branch only shows buttons and
        // never hides them.
        resetCard(doctorViewHolder);

        // if the card was opened from My Doctor section
        if (presenter.openedViaMyDoctors) {

            // My Doctor mode takes precedence over the hospital types entirely, so they play no
            // part in this case.
            bindMyDoctor(doctor, doctorViewHolder);

        } else if (doctorHospitalTypes.contains("1") && doctorHospitalTypes.contains("2")) {

            doctorViewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
            doctorViewHolder.getBookAppointmentButton().setVisibility(View.VISIBLE);

        } else if (doctorHospitalTypes.contains("1") && !doctorHospitalTypes.contains("2")) {

            doctorViewHolder.getBookAppointmentButton().setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context,
                    R.drawable.rounded_red_button));

            doctorViewHolder.getBookAppointmentButton().setVisibility(View.VISIBLE);
            doctorViewHolder.getViewProfileButton().setVisibility(View.VISIBLE);

        } else if (!doctorHospitalTypes.contains("1") && doctorHospitalTypes.contains("2")) {

            setStartMargin(doctorViewHolder, 16);

            doctorViewHolder.getVideoConsultationButton().setVisibility(View.VISIBLE);
            doctorViewHolder.getViewProfileButton().setVisibility(View.VISIBLE);

        }
    }

    /**
     * The old drawable is cleared and the male placeholder set first. A doctor with a null or
     * empty gender therefore keeps that placeholder, and their picture is never requested.
     */
    private void bindDoctorImage(DoctorListingViewHolder doctorViewHolder, DoctorInfo doctor) {

        // reset previous drawable
        doctorViewHolder.getProfilePic().setImageDrawable(null);

        // add placeholder
        doctorViewHolder.getProfilePic().setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.m_doctor_placeholder));

        if (doctor.getGender() != null
                && !doctor.getGender().isEmpty()) {

            int placeholderRes = getPlaceholderRes(doctor);
            // Glide shows the gender placeholder until getDocPic finishes loading and replaces it.
            int finalPlaceholderRes = placeholderRes;

            Glide.with(context)
                    .load(doctor.getDocPic())
                    .placeholder(finalPlaceholderRes)
                    .into(doctorViewHolder.getProfilePic());
        }
    }

    // endregion

    public void setListings(ArrayList<ListingData> listings) {
        // Replaces the reference only; see the note on the listings field about notifying.
        this.listings = listings;
    }

    public void startBlinkAnimation(SubCategoryDoctorViewHolder subCategoryViewHolder) {
        // The animation is inflated again on every call, from the application context. Because it
        // runs from both bind and attach, the blinker restarts whenever the instant row comes back
        // into view.
        Animation animation = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.online_now_blinking_animation);
        subCategoryViewHolder.getBlinkerLayout().startAnimation(animation);
    }

    /**
     * Get the size of the data set
     *
     * @return current count
     */
    @Override
    public int getItemCount() {
        // A null list is reported as an empty adapter instead of throwing.
        return listings == null ? 0 : listings.size();
    }

    /**
     * Return the view type of the listing at the position and remember it for binding
     *
     * @param position the position of the data set
     * @return the listing type parsed from the listing data
     */
    @Override
    public int getItemViewType(int position) {
        // Also stores the type in the viewType field. A null or non-numeric type throws.
        return viewType = Integer.parseInt(listings.get(position).getType());
    }

    /**
     * Inflate a certain item view based on the view type
     *
     * @return the view holder, or null for an unknown view type
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Each pair of types shares one holder class: 4 and 5 are banners, and 1 and 2 are
        // sub-category rows. Only the binding step tells them apart.
        switch (viewType) {

            case LISTING_TYPE_LOAD_MORE:

                // The progress footer needs no data, so it gets a plain holder and has no bind
                // case.
                return new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false));

            case LISTING_TYPE_COB_BANNER:

            case LISTING_TYPE_PROMOTIONAL_BANNER:

                return new PromotionalBannerViewHolder(LayoutInflater.from(context).inflate(R.layout.banner_layout_item,
                        parent, false), bannerClickListener);

            case LISTING_TYPE_INSTANT_DOCTORS:

            case LISTING_TYPE_PRICE_WISE_DOCTORS:
                return new SubCategoryDoctorViewHolder(
                        LayoutInflater
                                .from(context)
                                .inflate(R.layout.sub_category_doctor_listing_layout,
                                        parent,
                                        false),
                        doctorClickListener);

            case LISTING_TYPE_DOCTOR:
                // The doctor holder gets parentAdapter as it stands now, so setParentAdapter must
                // run before rows are created if holders are to see it.
                return new DoctorListingViewHolder(LayoutInflater
                        .from(context)
                        .inflate(R.layout.doctor_listing_profile_layout_item,
                                parent,
                                false),
                        presenter,
                        parentAdapter,
                        doctorActionListener);
        }

        return null;
    }

    /**
     * Checks the holder's own view type as well as its class. The instant row is rebound
     * from the pinned doctors that onBindViewHolder saved in the presenter.
     */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {

        // The superclass call runs before the instant row is rebuilt.
        super.onViewAttachedToWindow(holder);

        // restart the blink animation and rebind the instant doctors when their view is attached
        if (holder instanceof SubCategoryDoctorViewHolder && holder.getItemViewType() == LISTING_TYPE_INSTANT_DOCTORS) {

            // The cast is safe because the condition above checks the holder's class and its type.
            SubCategoryDoctorViewHolder subCategoryDoctorViewHolder = ((SubCategoryDoctorViewHolder) holder);

            startBlinkAnimation(subCategoryDoctorViewHolder);

            // This rebuilds the nested adapter from the presenter's pinned list and not from
            // listings, so the row shows whatever was last saved there.
            bindInstantDoctors(subCategoryDoctorViewHolder, presenter.getPinnedDoctors());

        }
    }

    public void setParentAdapter(DoctorListingAdapter parentAdapter) {
        // Affects only holders created after this call; existing doctor holders keep the value
        // they were built with.
        this.parentAdapter = parentAdapter;
    }
}
