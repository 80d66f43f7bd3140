/*
 * First step of a video-consultation booking: takes the reason for the consultation and an
 * optional photo, then passes the doctor info and the consultation model on to
 * BasicInfoForm2Activity. The presenter reads the doctor from the intent in onCreate and holds the
 * model and the image picker. The picker's camera or gallery result comes back through
 * onActivityResult, which stores the image URI in the model and shows a preview. Both back paths
 * check a shared-preference flag to decide between returning to the doctor profile and simply
 * finishing.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.presenters.consultation.BasicInfoPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.consultation.ReasonUploadScreen;
import controllers.marham.marhammed.views.callbacks.HasView;

public class BasicInfoFormActivity extends BaseActivity
        implements HasView {

    private ReasonUploadScreen holder;
    private BasicInfoPresenter presenter;
    /**
     * Re-read from shared preferences on each back action, not at creation.
     */
    private boolean openedViaDocProfile;

    /**
     * Has a side effect: a non-blank problem is trimmed and written into the model, so this must
     * run before the model is forwarded.
     */
    private boolean validateProblem() {
        if (AppUtils.getInstance().isBlank(holder.getProblemEditText().getText().toString())) {
            holder.getProblemEditText().setError(getString(R.string.field_required));
            return false;
        } else {
            presenter.getConsultationModel().setProblem(holder.getProblemEditText().getText().toString().trim());
            holder.getProblemEditText().setError(null);
            return true;
        }
    }

    /**
     * Copies the logged-in user id, the doctor's id and the video fee into the model. This needs
     * readDoctorInfoFromIntent to have run in onCreate.
     */
    private void fillConsultationData() {
        presenter.getConsultationModel().setUserId(FileHelper.getInstance().getCurrentLoggedInUserId(this));
        presenter.getConsultationModel().setdId(presenter.getDoctorInfo().getDlID());
        presenter.getConsultationModel().setDocFee(presenter.getDoctorInfo().getVideoConsultationFee());
    }

    /**
     * The positive button asks the picker for camera access and the negative button for the
     * gallery. The chosen image returns via onActivityResult.
     */
    private void showImagePickerDialog() {
        AlertDialog.Builder imageDialog = new AlertDialog.Builder(this);
        imageDialog.setTitle(R.string.select_option);
        imageDialog.setPositiveButton(R.string.camera, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getImagePickerHelper().handleCameraPermission();
                dialog.dismiss();
            }
        })
                .setNegativeButton(R.string.gallery, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.getImagePickerHelper().handleGalleryPermission();
                        dialog.dismiss();
                    }
                });
        imageDialog.show();
    }

    private void setListeners() {
        holder.getBackButton().setOnClickListener(this);
        holder.getProblemEditText().setOnTouchListener(this);
        holder.getFileUploadContainer().setOnClickListener(this);
        holder.getContinueButton().setOnClickListener(this);
    }

    /**
     * Hands the screen's container view to callers through HasView.
     */
    @Override
    public View getView() {
        return holder.getContainerView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and other request codes are ignored, which leaves any earlier image in
        // place.
        if ((requestCode == PhotoModule.CAMERA_REQUEST || requestCode == PhotoModule.GALLERY_REQUEST) && resultCode == RESULT_OK) {
            presenter.getConsultationModel().setUri(presenter.getImagePickerHelper().getImageUri(this, data).toString());
            // Clears the placeholder padding so the picked image fills the view.
            holder.getUploadedImageView().setPadding(0, 0, 0, 0);
            RequestCreator requestCreator =
                    Picasso.get().load(presenter.getConsultationModel().getUri());
            // fit scales the image to the view's measured size, and centerInside keeps the whole
            // image visible without cropping.
            requestCreator.fit();
            requestCreator.centerInside();
            requestCreator.into(holder.getUploadedImageView());
        }
    }

    @Override
    public void onBackPressed() {
        // The flag works once: it is reset before the doctor profile opens, so a later back simply
        // finishes. With CLEAR_TOP, an existing profile screen in the task comes forward and the
        // activities above it, this one included, are closed.
        openedViaDocProfile = SharedPreferenceHelper.getInstance().
                getSharedPreferenceBoolean(BasicInfoFormActivity.this, "openedViaDocProfile", false);
        if (openedViaDocProfile) {
            Intent intent = new Intent(BasicInfoFormActivity.this, DoctorProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra(DoctorInfo.BUNDLE_KEY, presenter.getDoctorInfo());
            SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(BasicInfoFormActivity.this, "openedViaDocProfile", false);
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                // Same logic as onBackPressed, applied to the toolbar's back button.
                openedViaDocProfile = SharedPreferenceHelper.getInstance().
                        getSharedPreferenceBoolean(BasicInfoFormActivity.this, "openedViaDocProfile", false);
                if (openedViaDocProfile) {
                    Intent intent = new Intent(BasicInfoFormActivity.this, DoctorProfileActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(DoctorInfo.BUNDLE_KEY, presenter.getDoctorInfo());
                    SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(BasicInfoFormActivity.this, "openedViaDocProfile", false);
                    startActivity(intent);
                } else {
                    finish();
                }
                break;
            case R.id.continue_button:
                if (validateProblem()) {
                    fillConsultationData();
                    // Uses the same canonical-class-name keys that BasicInfoForm2Activity uses
                    // when it forwards these two objects to the payment form.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(DoctorInfo.class.getCanonicalName(), presenter.getDoctorInfo());
                    bundle.putSerializable(VideoConsultanceModel.class.getCanonicalName(), presenter.getConsultationModel());
                    AppUtils.getInstance().startActivityWithBundle(this, BasicInfoForm2Activity.class, bundle);
                }
                break;
            case R.id.file_upload_views_container:
                showImagePickerDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_info_form);
        holder = new ReasonUploadScreen(this);
        presenter = new BasicInfoPresenter(this, this);
        holder.getTitleTextView().setText(R.string.consult_doctor);
        // Doctor info is read here so that both continue and back can use it later.
        presenter.readDoctorInfoFromIntent();
        setListeners();
    }
}
