/*
 * Binds the views of a step where the user enters a reason and can attach a file: back button,
 * heading, a reason edit box, an upload container, an image view, a continue button and the parent
 * layout. Each is found once at construction. Several getters use names other than their fields,
 * such as getProblemEditText for reasonEditText and getContainerView for parentLayout.
 */
package controllers.marham.marhammed.consultation;

import androidx.constraintlayout.widget.ConstraintLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.viewholders2.BaseViews;

public class ReasonUploadScreen extends BaseViews {

    private ConstraintLayout fileUploadContainer, parentLayout;
    private MyImageView backButton, imageView;
    private BodyText headingText;
    private BodyEditText reasonEditText;
    private MyButton continueButton;

    /**
     * Every field is set here and nowhere else, so the activity's layout with these IDs must be in
     * place first.
     */
    public ReasonUploadScreen(BaseActivity activity) {
        super(activity);
        parentLayout = activity.findViewById(R.id.parent_layout);
        backButton = activity.findViewById(R.id.backBtn);
        headingText = activity.findViewById(R.id.heading_textview);
        reasonEditText = activity.findViewById(R.id.reason_edit_text);
        fileUploadContainer = activity.findViewById(R.id.file_upload_views_container);
        imageView = activity.findViewById(R.id.image_view);
        continueButton = activity.findViewById(R.id.continue_button);
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public MyButton getContinueButton() {
        return continueButton;
    }

    public ConstraintLayout getFileUploadContainer() {
        return fileUploadContainer;
    }

    public BodyText getTitleTextView() {
        return headingText;
    }

    /**
     * Returns the view bound to image_view, under a name that ties it to the upload.
     */
    public MyImageView getUploadedImageView() {
        return imageView;
    }

    public ConstraintLayout getContainerView() {
        return parentLayout;
    }

    public BodyEditText getProblemEditText() {
        return reasonEditText;
    }
}
