package controllers.marham.marhammed.contracts;

import android.net.Uri;
import android.view.View;

import java.util.List;

public interface ImagePickerView extends BaseView {
    String getCaption();
    void clearImages();
    void showImages(List<Uri> images);
    void showImageLoading();
    void openGallery();
    View getPreviewView();
    String getImagePath();
    void hideImagePicker();
    void showCamera();
    void openCamera();
    void resetImages();
    void appendImages(List<Uri> images);
    void showUploadFailed();
    String getDescription();
}
