/*
 * Collects the views of a doctor profile page from the activity in one pass at construction. These
 * are the picture, name, speciality text, review count, a consult-online button, a scroll view,
 * and sections for videos, reviews, qualification and experience. Getters give callers the back
 * button, the consult and read-all buttons, the scroll view, the videos container and the name,
 * speciality and experience text. No state is kept beyond the view references.
 */
package controllers.marham.marhammed.consultation;

import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class DoctorProfileScreen extends BaseViews {

    private MyImageView backButton, doctorPicture;
    private ScrollView scrollView;
    /**
     * Two separate review-count views are held: reviews_count_text_view, and
     * reviews_count_2_text_view, which is bound beside the reviews container and list.
     */
    private BodyText doctorName, specialityText, reviewsCountText,
            reviewsCount2Text, qualificationText, experienceText;
    /**
     * Each section is a ConstraintLayout container paired with the text or list it holds, as the
     * bind order in the constructor shows.
     */
    private ConstraintLayout videosContainer, reviewsContainer, qualificationContainer,
            experienceContainer;
    private MyButton consultOnlineButton, readAllButton;
    private RecyclerView reviewsRecycler;


    /**
     * Every lookup runs once here against the activity's current layout. Call it only after that
     * layout is set, since nothing binds the fields again later.
     */
    public DoctorProfileScreen(BaseActivity activity) {
        super(activity);
        backButton = activity.findViewById(R.id.backBtn);
        scrollView = activity.findViewById(R.id.scroll_view);
        doctorPicture = activity.findViewById(R.id.doctor_picture_image_view);
        doctorName = activity.findViewById(R.id.doctor_name_text_view);
        specialityText = activity.findViewById(R.id.doctor_speciality_sub_specialty_text_view);
        reviewsCountText = activity.findViewById(R.id.reviews_count_text_view);
        consultOnlineButton = activity.findViewById(R.id.consult_online_button);
        videosContainer = activity.findViewById(R.id.videos_views_container);
        reviewsContainer = activity.findViewById(R.id.review_views_container);
        reviewsCount2Text = activity.findViewById(R.id.reviews_count_2_text_view);
        reviewsRecycler = activity.findViewById(R.id.reviews_recycler_view);
        readAllButton = activity.findViewById(R.id.read_all_button);
        qualificationContainer = activity.findViewById(R.id.qualification_views_container);
        qualificationText = activity.findViewById(R.id.qualification_text_view);
        experienceContainer = activity.findViewById(R.id.experience_views_container);
        experienceText = activity.findViewById(R.id.experience_text_view);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getConsultOnlineButton() {
        return consultOnlineButton;
    }

    public MyButton getReadAllButton() {
        return readAllButton;
    }

    public ScrollView getScrollView() {
        return scrollView;
    }

    public ConstraintLayout getVideosContainer() {
        return videosContainer;
    }

    public BodyText getDoctorName() {
        return doctorName;
    }

    public BodyText getSpecialityText() {
        return specialityText;
    }

    public BodyText getExperienceText() {
        return experienceText;
    }
}
