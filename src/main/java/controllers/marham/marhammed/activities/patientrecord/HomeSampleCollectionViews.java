/*
 * Holds the request form's widgets, each looked up once by ID in the constructor, and hands them
 * out through getters so the activity does not call findViewById itself. The holder is built after
 * the activity has set its content view, and the same widget instances are returned for its whole
 * life.
 */
package controllers.marham.marhammed.activities.patientrecord;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class HomeSampleCollectionViews extends BaseViews {

    private BodyText headingText;
    private MyImageView backButton;
    private ScrollView scrollView;
    private BodyEditText cityField;
    private BodyEditText addressField;
    private BodyEditText commentsField;
    private MyButton confirmButton;
    /**
     * Shown in place of scrollView while a request runs; the activity toggles the two together.
     */
    private RelativeLayout progressBarLayout;


    public HomeSampleCollectionViews(BaseActivity activity) {

        super(activity);

        // The activity must already have called setContentView with a layout holding these IDs;
        // findViewById returns null for an ID it cannot find, and the matching getter then returns
        // null.
        headingText = activity.findViewById(R.id.heading_textview);
        backButton = activity.findViewById(R.id.backBtn);
        scrollView = activity.findViewById(R.id.parent_scroll_view);
        cityField = activity.findViewById(R.id.city_input_field);
        addressField = activity.findViewById(R.id.address_input_field);
        commentsField = activity.findViewById(R.id.comments_input_field);
        confirmButton = activity.findViewById(R.id.confirm_button);
        progressBarLayout = activity.findViewById(R.id.progress_bar_layout);

    }


    public BodyEditText getAddressField() {
        return addressField;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public BodyEditText getCityField() {
        return cityField;
    }

    public BodyEditText getCommentsField() {
        return commentsField;
    }

    public MyButton getConfirmButton() {
        return confirmButton;
    }

    public BodyText getHeadingText() {

        return headingText;

    }

    public ScrollView getScrollView() {

        return scrollView;

    }

    public RelativeLayout getProgressBarLayout(){

        return progressBarLayout;

    }

}
