/*
 * Looks up a prescription upload screen's root layout, back button, preview image and add-image
 * and upload buttons from the activity once at construction. Callers wire image picking and
 * uploading through the getters.
 */
package controllers.marham.marhammed.viewholders2;

import android.widget.RelativeLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class PrescriptionUploadScreen extends BaseViews {
    private MyImageView prescriptionImage,backButton;
    private MyButton addImageButton,uploadButton;
    /**
     * The root is a RelativeLayout here, unlike the ConstraintLayout roots bound from the same
     * parent_layout id on other screens; the cast is checked only against this activity's layout.
     */
    private RelativeLayout parentLayout;

    public PrescriptionUploadScreen(BaseActivity act) {
        super(act);
        parentLayout= act.findViewById(R.id.parent_layout);
        backButton= act.findViewById(R.id.backBtn);
        prescriptionImage= act.findViewById(R.id.prescription_image);
        addImageButton= act.findViewById(R.id.add_image_button);
        uploadButton= act.findViewById(R.id.upload_button);
    }

    public MyButton getAddImageButton() {
        return addImageButton;
    }

    public MyImageView getBackButton() {
        return backButton;
    }

    public RelativeLayout getParentLayout() {
        return parentLayout;
    }

    public MyImageView getPrescriptionImage() {
        return prescriptionImage;
    }

    public MyButton getUploadButton() {
        return uploadButton;
    }
}
