/*
 * Lets the user attach a prescription image from the camera or gallery, preview it, and upload it
 * through PrescriptionUploadPresenter. The add-image button opens a choice dialog, and PhotoModule
 * then handles permissions and launches the picker. onActivityResult stores the picked image URI
 * on the presenter and shows it with Picasso. The upload button calls
 * presenter.uploadPrescription, and finishWithImageUrl returns the resulting value to the caller
 * under "imageURL". onCreate builds the views before the presenter and reads the prescription id
 * before attaching listeners.
 */
package controllers.marham.marhammed.activities.useraccount;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.contracts.PrescriptionUploadView;
import controllers.marham.marhammed.presenters.PrescriptionUploadPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.PrescriptionUploadScreen;
import controllers.marham.marhammed.utils.AppConstants;

public class PrescriptionActivity extends BaseActivity implements PrescriptionUploadView {
    private PrescriptionUploadScreen views;
    private PrescriptionUploadPresenter presenter;

    /**
     * The positive button starts the camera path and the negative button the gallery path. Each
     * dismisses the dialog before handing off to the photo module's permission handler.
     */
    private void showImageSourceDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.getPhotoModule().handleCameraPermission();
            }
        });
        builder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                presenter.getPhotoModule().handleGalleryPermission();
            }
        });
        builder.show();
    }

    private void setListeners(){
        views.getBackButton().setOnClickListener(this);
        views.getUploadButton().setOnClickListener(this);
        views.getAddImageButton().setOnClickListener(this);
    }

    @Override
    public void finishWithImageUrl(String title) {
        // The value passed in goes back to the calling activity under the "imageURL" extra with
        // RESULT_OK, and then this screen closes.
        Intent result = new Intent();
        AppConstants.getInstance();
        result.putExtra("imageURL", title);
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public View getParentLayout() {
        return views.getParentLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results for the two photo request codes are handled. A cancel keeps the
        // earlier preview and URI as they were.
        if ((requestCode == PhotoModule.GALLERY_REQUEST || requestCode == PhotoModule.CAMERA_REQUEST) && resultCode == RESULT_OK){
            // The URI is resolved twice through getImageUri: once to store on the presenter and
            // once for Picasso to load.
            presenter.setFileUri(presenter.getPhotoModule().getImageUri(this, data));
            views.getPrescriptionImage().setVisibility(View.VISIBLE);
            // fit with centerInside scales the image to lie within the view's bounds while keeping
            // its aspect ratio.
            Picasso.get().
                    load(presenter.getPhotoModule().getImageUri(this, data))
                    .fit()
                    .centerInside()
                    .into(views.getPrescriptionImage());
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are matched against the view holder's own view ids rather than fixed resource
        // ids.
        if(view.getId() == views.getBackButton().getId()){
            finish();
        }else if(view.getId() == views.getAddImageButton().getId()){
            showImageSourceDialog();
        }else if(view.getId() == views.getUploadButton().getId()){
            presenter.uploadPrescription();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription);
        views = new PrescriptionUploadScreen(this);
        presenter = new PrescriptionUploadPresenter(this, this);
        // The prescription id is read from the presenter's input before any button can trigger an
        // upload.
        presenter.readPrescriptionId();
        setListeners();
    }

    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
