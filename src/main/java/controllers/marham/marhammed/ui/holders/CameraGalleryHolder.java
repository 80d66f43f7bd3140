/*
 * Resolves the close icon, the camera and gallery rows, and their captions from a root view, and
 * exposes them through getters. CameraGalleryDialog passes its window decor view and then binds
 * clicks on the close icon and rows and sets fonts on the three captions.
 */
package controllers.marham.marhammed.ui.holders;

import android.view.View;
import android.widget.LinearLayout;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;

public class CameraGalleryHolder {

    private MyImageView closeImage;

    /**
     * Used as click targets; the dialog tells them apart by view id.
     */
    private LinearLayout cameraLayout, galleryLayout;

    /**
     * Used only for typeface changes.
     */
    private BodyText cameraText, galleryText, selectOneOptionText;

    public CameraGalleryHolder(View loginLayout) {
        // Lookups happen once, so the root must already contain the inflated content.
        bindViews(loginLayout);
    }

    private void bindViews(View loginLayout){

        closeImage = loginLayout.findViewById(R.id.iv_close);

        cameraLayout = loginLayout.findViewById(R.id.ll_camera);

        galleryLayout = loginLayout.findViewById(R.id.ll_gallery);

        cameraText = loginLayout.findViewById(R.id.bt_camera);

        galleryText = loginLayout.findViewById(R.id.bt_gallery);

        selectOneOptionText = loginLayout.findViewById(R.id.bt_select_one_option);
    }

    public BodyText getCameraText() {
        return cameraText;
    }

    public LinearLayout getCameraLayout() {
        return cameraLayout;
    }

    public MyImageView getCloseImage() {
        return closeImage;
    }

    public BodyText getGalleryText() {
        return galleryText;
    }

    public LinearLayout getGalleryLayout() {
        return galleryLayout;
    }

    public BodyText getSelectOneOptionText() {
        return selectOneOptionText;
    }
}
