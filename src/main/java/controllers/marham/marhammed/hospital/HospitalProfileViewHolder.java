/*
 * Gathers the views of a hospital profile screen from an activity, all in one constructor. These
 * include header controls (back arrow, heading, share and call-now containers, tabs) and summary
 * fields (name, address, doctor count, image, rating, image slider, timings). They also include
 * the section layouts with their department, procedure and FAQ lists, and several scroll
 * containers. Every one of the 28 fields is assigned in the constructor and none has a setter, so
 * the references stay fixed for the holder's lifetime. Callers fill and wire the views through the
 * getters, and the holder itself sets no text or listeners.
 */
package controllers.marham.marhammed.hospital;

import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.tabs.TabLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

import de.hdodenhof.circleimageview.CircleImageView;

public class HospitalProfileViewHolder extends BaseViews {

    private MyImageView backButton;
    private TabLayout tabLayout;
    private BodyText hospitalNameText;
    private BodyText hospitalAddressText;

    private BodyText doctorsCountText;

    private CircleImageView hospitalImage;
    /**
     * This is the only final field, so any added constructor must assign it exactly once or the
     * class will not compile.
     */
    private final RatingBar ratingBar;
    private ImageSlider imageSlider;
    private BodyText timingsText;
    private RecyclerView departmentsRecyclerView;
    private BodyText facilitiesMoreButton;
    private RecyclerView proceduresRecyclerView;
    private RecyclerView faqsRecyclerView;
    /**
     * scrollView and aboutLayout are both ScrollView while mainScrollView is a NestedScrollView,
     * so their getters return different types.
     */
    private ScrollView scrollView;
    private NestedScrollView mainScrollView;
    private ScrollView aboutLayout;
    /**
     * doctorsMainLayout and similarHospitalsLayout are FrameLayouts. The departments, procedures
     * and FAQ layouts are RelativeLayouts, each matched by name with a RecyclerView field.
     */
    private FrameLayout doctorsMainLayout;
    private RelativeLayout departmentsLayout;
    private RelativeLayout proceduresLayout;
    private RelativeLayout faqsLayout;
    private FrameLayout similarHospitalsLayout;
    private BodyText headingText;
    private ConstraintLayout callNowContainer;
    private ConstraintLayout shareButtonContainer;
    private CoordinatorLayout parentLayout;
    private RelativeLayout progressBarLayout;
    /**
     * Two separate department views are kept, from select_department_field and
     * select_department_text_view, and both are BodyText.
     */
    private BodyText selectDepartmentField;
    private BodyText selectDepartmentTextView;

    public BodyText getSelectDepartmentField() {
        return selectDepartmentField;
    }

    public BodyText getSelectDepartmentTextView() {
        return selectDepartmentTextView;
    }

    public ConstraintLayout getShareButtonContainer() {
        return shareButtonContainer;
    }


    public FrameLayout getSimilarHospitalsLayout() {
        return similarHospitalsLayout;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public ScrollView getAboutLayout() {
        return aboutLayout;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public ConstraintLayout getCallNowContainer() {
        return callNowContainer;
    }

    public RelativeLayout getDepartmentsLayout() {
        return departmentsLayout;
    }

    public BodyText getDoctorsCountText() {
        return doctorsCountText;
    }

    public FrameLayout getDoctorsMainLayout() {
        return doctorsMainLayout;
    }

    public BodyText getFacilitiesMoreButton() {
        return facilitiesMoreButton;
    }

    public RelativeLayout getFaqsLayout() {
        return faqsLayout;
    }

    public BodyText getHeadingText() {
        return headingText;
    }

    public RecyclerView getDepartmentsRecyclerView() {
        return departmentsRecyclerView;
    }

    public RecyclerView getProceduresRecyclerView() {
        return proceduresRecyclerView;
    }

    public BodyText getTimingsText() {
        return timingsText;
    }

    public RecyclerView getFaqsRecyclerView() {
        return faqsRecyclerView;
    }

    public BodyText getHospitalAddressText() {
        return hospitalAddressText;
    }

    public ImageSlider getImageSlider() {
        return imageSlider;
    }

    public BodyText getHospitalNameText() {
        return hospitalNameText;
    }

    public CircleImageView getHospitalImage() {
        return hospitalImage;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    /**
     * Returns the NestedScrollView, which is a different view from the ScrollView returned by
     * getScrollView.
     */
    public NestedScrollView getMainScrollView() {
        return mainScrollView;
    }

    public CoordinatorLayout getParentLayout() {
        return parentLayout;
    }

    public RelativeLayout getProceduresLayout() {
        return proceduresLayout;
    }

    public RelativeLayout getProgressBarLayout() {
        return progressBarLayout;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    /**
     * Lookups search the activity's current content view, so its layout must already be set. A
     * missing id leaves that field null, and a view of another class fails the implicit cast with
     * ClassCastException.
     */
    public HospitalProfileViewHolder(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        shareButtonContainer = activity.findViewById(R.id.share_button_container);
        callNowContainer = activity.findViewById(R.id.call_now_container);
        tabLayout = activity.findViewById(R.id.tab_layout);
        selectDepartmentTextView = activity.findViewById(R.id.select_department_text_view);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);
        parentLayout = activity.findViewById(R.id.parent_layout);
        hospitalNameText = activity.findViewById(R.id.hospital_name_textview);
        selectDepartmentField = activity.findViewById(R.id.select_department_field);
        hospitalAddressText = activity.findViewById(R.id.hospital_address_textview);
        doctorsCountText = activity.findViewById(R.id.doctors_count_textview);
        hospitalImage = activity.findViewById(R.id.hospital_image_view);
        // The slider is an ImageSlider and hospitalImage a CircleImageView, so the layout must
        // declare those library classes under these ids.
        imageSlider = activity.findViewById(R.id.hosp_img_slider);
        ratingBar = activity.findViewById(R.id.hospital_rating_bar);
        timingsText = activity.findViewById(R.id.hosp_timings_textview);
        departmentsRecyclerView = activity.findViewById(R.id.hosp_departments_rv);
        facilitiesMoreButton = activity.findViewById(R.id.facilities_more_btn);
        proceduresRecyclerView = activity.findViewById(R.id.hosp_procedures_rv);
        faqsRecyclerView = activity.findViewById(R.id.hosp_faqs_rv);
        // R.id.scrollView and R.id.main_scroll are different ids, so the two scroll fields never
        // hold the same view.
        scrollView = activity.findViewById(R.id.scrollView);
        mainScrollView = activity.findViewById(R.id.main_scroll);
        aboutLayout = activity.findViewById(R.id.about_layout);
        doctorsMainLayout = activity.findViewById(R.id.doctors_main_layout);
        departmentsLayout = activity.findViewById(R.id.departments_layout);
        proceduresLayout = activity.findViewById(R.id.procedures_layout);
        faqsLayout = activity.findViewById(R.id.faqs_layout);
        // The similar-hospitals field is found under similar_hospitals_main_layout, so renaming
        // that id in the layout means changing this line.
        similarHospitalsLayout = activity.findViewById(R.id.similar_hospitals_main_layout);
    }
}
