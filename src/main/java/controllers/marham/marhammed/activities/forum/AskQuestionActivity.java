/*
 * Runs the ask-a-question form and sends it through AskQuestionPresenter. The presenter reads the
 * fields back through the getters here and reports problems through the show and clear error
 * methods. Image attachments are requested through a permission sheet or directly through the
 * presenter's PhotoModule. Each returned Uri is added to the presenter, and the horizontal list
 * installed by setImageList shows the images. Posting needs a logged-in user. For a guest, the
 * fields are checked locally, and when the question is long enough the login screen opens with
 * request code 10; its result submits the question. The terms checkbox shows or hides the post
 * button.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.adapters.UploadImageAdapter;
import controllers.marham.marhammed.callbacks.StringCallback;
import controllers.marham.marhammed.contracts.AskQuestionView;
import controllers.marham.marhammed.ui.dialogs.AskingForFragment;
import controllers.marham.marhammed.listeners.callbacks.PermissionHelper;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.presenters.AskQuestionPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.AskQuestionHolder;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.permissions.PermissionDialogManager;

import java.util.List;

/**
 * Question form with an "asking for" picker, image attachments and a terms checkbox. Most
 * AskQuestionView methods here only set or clear field errors.
 */
public class AskQuestionActivity extends BaseActivity implements AskQuestionView, PermissionSheetListener {

    private AskQuestionHolder layout;
    private AskQuestionPresenter presenter;


    /**
     * Receives the choice made in the asking-for picker. The value goes to the presenter through
     * setQuestion and into the asking-for field, whose emptiness the guest check in onClick tests.
     */
    private StringCallback attachmentListener = new StringCallback() {
        @Override
        public void onResult(String whomAsking) {
            presenter.setQuestion(whomAsking);
            layout.getWhomAskForEditText().setText(whomAsking);

        }
    };
    /**
     * Ticking logs an agree event and shows the post button. Unticking logs the opposite event and
     * makes the button INVISIBLE, so it keeps its space in the layout but cannot be tapped.
     */
    private CompoundButton.OnCheckedChangeListener termsCheckListener =
            new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                    if (checked) {
                        AppUtils.getInstance().sendEvent(AskQuestionActivity.this, "forum_post_tap_agreed_to_terms", null, 2);
                        layout.getPostQuestionButton().setVisibility(View.VISIBLE);
                    } else {
                        AppUtils.getInstance().sendEvent(AskQuestionActivity.this, "forum_post_tap_unagreed_to_terms", null, 2);
                        layout.getPostQuestionButton().setVisibility(View.INVISIBLE);
                    }
                }
            };


    /**
     * Opens the privacy policy URL from AppConstants in a custom tab rather than inside this
     * activity.
     */
    private void openTermsPage() {
        AppUtils.getInstance()
                .openCustomTab(this, AppConstants.getInstance().privacyPolicyUrl);
    }

    /**
     * The choice comes back through attachmentListener; the string passed to show is the
     * fragment's tag in the fragment manager.
     */
    private void showUserPicker() {
        AskingForFragment attachmentDialog =
                AskingForFragment.newInstance();
        attachmentDialog.setListener(attachmentListener);
        attachmentDialog.show(getSupportFragmentManager(), "AskQuestionActivity");
    }

    private void showAttachmentDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle(R.string.select_option);
        builder.setPositiveButton(
                R.string.camera,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Without camera permission, the permission sheet is shown with request
                        // code 1. onTapAllow maps code 1 back to handleCameraPermission, so both
                        // paths end in the same call.
                        if (!presenter
                                .getPhotoModule()
                                .hasUserGrantedCameraPermission(AskQuestionActivity.this)) {

                            PermissionDialogManager.getInstance()
                                    .showPermissionDialog(
                                            AskQuestionActivity.this,
                                            AskQuestionActivity.this,
                                            AskQuestionActivity.this,
                                            1);
                        } else {
                            presenter.getPhotoModule().handleCameraPermission();
                        }
                    }
                });
        builder.setNegativeButton(
                R.string.gallery,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Same flow for the gallery, with request code 2, which onTapAllow maps to
                        // handleGalleryPermission.
                        if (!presenter
                                .getPhotoModule()
                                .hasUserGrantedGalleryPermission(AskQuestionActivity.this)) {

                            PermissionDialogManager.getInstance()
                                    .showPermissionDialog(
                                            AskQuestionActivity.this,
                                            AskQuestionActivity.this,
                                            AskQuestionActivity.this,
                                            2);
                        } else {
                            presenter.getPhotoModule().handleGalleryPermission();
                        }
                    }
                });
        builder.show();
    }

    /**
     * The activity is the click listener for six views and the touch listener for the three
     * free-text fields; the checkbox alone uses termsCheckListener.
     */
    private void setListeners() {

        layout.getAgreeWithTermsTextView().setOnClickListener(this);
        layout.getPostQuestionButton().setOnClickListener(this);
        layout.getAttachmentImageView().setOnClickListener(this);
        layout.getWhomAskForInputLayout().setOnClickListener(this);
        layout.getBackButton().setOnClickListener(this);
        // Both the asking-for edit text and its input layout open the picker, so a tap on either
        // part of the field works.
        layout.getWhomAskForEditText().setOnClickListener(this);
        layout.getTermsCheckBox().setOnCheckedChangeListener(termsCheckListener);
        layout.getDescriptionEditText().setOnTouchListener(this);
        layout.getCaptionEditText().setOnTouchListener(this);
        layout.getQuestionEditText().setOnTouchListener(this);
    }

    @Override
    public String getCaption() {
        // Trimmed before use, so the 10-character caption minimum checked in onClick counts only
        // the text between leading and trailing spaces.
        return layout.getCaptionEditText().getText().toString().trim();
    }

    @Override
    public void clearAskingForError() {
        layout.getWhomAskForEditText().setError(null);

    }

    @Override
    public void showImages(List<Uri> images) {
        // Only notifies the adapter. setImageList must have installed it first, or getAdapter()
        // returns null.
        layout.getImagesRecyclerView().getAdapter().notifyDataSetChanged();
        // Scrolls to the last index; for example, three images scroll to position 2, bringing the
        // newest into view.
        layout.getImagesRecyclerView().scrollToPosition(images.size() - 1);
    }

    @Override
    public void showCaptionTooShortError() {
        // Error text for the caption minimum that onClick checks as fewer than 10 characters.
        layout.getCaptionEditText().setError(
                getString(R.string.cant_be_less_than_10_ch));

    }

    @Override
    public void showQuestionTooShortError() {
        // Error text for the question minimum that onClick checks as fewer than 25 characters.
        layout
                .getQuestionEditText()
                .setError(
                        getString(R.string.please_enter_more_than_25_ch));
    }

    @Override
    public View getPreviewView() {
        return layout.getRootLayout();
    }

    @Override
    public String getQuestion() {
        // Trimmed, so padding spaces do not count toward the 25-character question minimum.
        return layout.getQuestionEditText().getText().toString().trim();
    }

    @Override
    public void clearCaptionError() {
        layout.getCaptionEditText().setError(null);
    }

    @Override
    public void showAskingForEmptyError() {
        layout.getWhomAskForEditText().setError(getString(R.string.invalid_empty_field));
    }

    @Override
    public void showDescriptionEmptyError() {
        layout.getDescriptionEditText()
                .setError(
                        getString(R.string.invalid_empty_field));
    }

    @Override
    public void clearDescriptionError() {
        layout.getDescriptionEditText().setError(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0/1: picked or captured image, 5 and 10: back from the login screen
        if (requestCode == PhotoModule.CAMERA_REQUEST
                || requestCode == PhotoModule.GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Adds the returned image Uri to the presenter's attachments; a cancelled pick
                // adds nothing.
                presenter.addImage(presenter.getPhotoModule().getImageUri(this, data));
            }
        } else if (requestCode == 5) {
            // For request code 5, submitting needs both a stored user id and RESULT_OK.
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                if (resultCode == RESULT_OK) {
                    presenter.submitQuestion();
                }

            }
        } else if (requestCode == 10) {
            // For request code 10 only the stored user id is checked, so the question is submitted
            // whenever a user id is stored after the login screen returns, whatever its result
            // code.
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                presenter.submitQuestion();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A flag value of "1" starts the dashboard with NEW_TASK and CLEAR_TASK, replacing the
        // whole task. Any other value only closes this screen.
        if (presenter.getNotificationFlag().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ask_question_activity_agree_with_terms_textview:
                openTermsPage();
                break;
            case R.id.ask_question_activity_attachment_imageview:
                Bundle bundle = new Bundle();
                // Logs the attach tap with an empty bundle before offering camera or gallery.
                AppUtils.getInstance().sendEvent(AskQuestionActivity.this, "forum_post_tap_attach_file", bundle, 2);
                showAttachmentDialog();
                break;


            case R.id.backBtn:
                onBackPressed();
                break;


            case R.id.ask_question_activity_post_question_button:
                if (presenter.isUserLoggedIn()) {
                    // Any exception thrown while submitting is caught and shown as a generic
                    // one-button dialog, so the screen stays open with its input.
                    try {
                        presenter.submitQuestion();
                    } catch (Exception e) {
                        AppUtils.getInstance().showOneButtonDialog(
                                AskQuestionActivity.this,
                                "Oops !",
                                "There was an error while processing your request.",
                                "Ok",
                                null);
                    }

                } else {
                    // Flag the invalid fields before sending the user to log in
                    if (layout.getWhomAskForEditText().getText().toString().isEmpty()) {
                        showAskingForEmptyError();
                    } else {
                        clearAskingForError();
                    }


                    if (getDescription().isEmpty()) {
                        showDescriptionEmptyError();
                    } else {
                        clearDescriptionError();
                    }
                    // A 9-character caption gets the error, while a 10-character one clears it.
                    if (getCaption().length() < 10) {
                        showCaptionTooShortError();

                    } else {
                        clearCaptionError();
                    }

                    // Only the question length decides whether login opens. With a question of 25
                    // or more characters, login starts with request code 10 even if other fields
                    // were flagged above.
                    if (getQuestion().length() < 25) {
                        showQuestionTooShortError();
                    } else {
                        clearQuestionError();

                        Bundle loginBundle = new Bundle();
                        // The "openedVia" value matches the request code 10 that onActivityResult
                        // handles for this path.
                        loginBundle.putString("openedVia", "10");
                        AppUtils.getInstance().startActivityForResultFrom(
                                AskQuestionActivity.this, LoginRevampedActivity.class,
                                10,
                                loginBundle);

                    }


                }
                break;
            case R.id.ask_question_activity_whom_ask_for_edittext:
                showUserPicker();
                break;
            case R.id.ask_question_activity_whom_ask_for_input_layout:
                // No break here; control falls into default, which only breaks, so this acts like
                // the edit text case.
                showUserPicker();
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_question);
        // The holder is built before the presenter, so any view callback during readIntentExtras
        // or clearImages finds layout set.
        this.layout = new AskQuestionHolder(this);
        this.presenter = new AskQuestionPresenter(this, this);
        presenter.readIntentExtras();

        layout.getTitleTextView().setText(getResources().getString(R.string.ask_question));

        // Clears the presenter's images on each create, so the form starts with no attachments.
        presenter.clearImages();
        setListeners();
    }


    @Override
    public void onTapAllow(int requestCode) {
        // These codes match the ones passed to showPermissionDialog in showAttachmentDialog: 1 for
        // camera, 2 for gallery.
        switch (requestCode) {
            case 1:
                presenter.getPhotoModule().handleCameraPermission();
                break;
            case 2:
                presenter.getPhotoModule().handleGalleryPermission();
                break;
            default:
                break;
        }
    }

    @Override
    public void setImageList(List<Uri> images) {
        // Installs a horizontal list with an UploadImageAdapter over the given images; showImages
        // only notifies an adapter, so this must run first.
        layout.getImagesRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        layout.getImagesRecyclerView().setItemAnimator(new DefaultItemAnimator());
        layout.getImagesRecyclerView().setAdapter(new UploadImageAdapter(this, images));
    }

    @Override
    public void clearQuestionError() {
        layout.getQuestionEditText().setError(null);
    }

    @Override
    public void showAPIError(String title, String error) {
        // After the base handling, a "Session Expired" toast is shown for every API error reported
        // here, whatever the title or message.
        super.showAPIError(title, error);
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }


    @Override
    public String getDescription() {
        return layout.getDescriptionEditText().getText().toString().trim();
    }

    @Override
    public void onTapDeny(int requestCode) {
    }

    @Override
    public void showPermissionRationale(Context c, int requestCode, boolean isFromSettingsDialog) {
        // Delegates to PermissionHelper, passing this activity along with the context and request
        // code it was given.
        PermissionHelper.requestPermissionWithContext(this, c, requestCode, isFromSettingsDialog);
    }

    @Override
    public void onPermissionResult(int requestCode, boolean isFromSettingsDialog) {
        // Asks PermissionHelper to request the permission for the same request code, passing on
        // whether the settings dialog led here.
        PermissionHelper.requestPermission(this, requestCode, isFromSettingsDialog);
    }
}
