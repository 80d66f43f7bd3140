/*
 * Lets the user write an answer to a forum post, optionally with one attached image, and passes
 * the saved Comment back to the caller. The activity serves as the CommentView for
 * AnswerPostPresenter. The submit button and a successful login call submitAnswer, and the
 * presenter closes the screen through finishWithComment. An image picked with the camera or
 * gallery goes through the presenter's PhotoModule. Its result comes back to onActivityResult
 * under PhotoModule's request codes, where it is previewed and its Uri is handed to the presenter.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.contracts.CommentView;
import controllers.marham.marhammed.presenters.AnswerPostPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders2.WriteAnswerHolder;

public class AnswerPostActivity extends BaseActivity implements CommentView {

    private WriteAnswerHolder layout;
    private AnswerPostPresenter presenter;


    /**
     * Camera and Gallery each hand off to the PhotoModule's permission handling; the results are
     * handled in onActivityResult under CAMERA_REQUEST and GALLERY_REQUEST.
     */
    private void showImageSourceDialog() {
        final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Select Option");
        builder.setPositiveButton("Camera", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getPhotoModule().handleCameraPermission();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("Gallery", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.getPhotoModule().handleGalleryPermission();
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * The activity is the click listener for submit, back and attachment, and onClick tells them
     * apart by id.
     */
    private void setListeners() {
        layout.getSubmitButton().setOnClickListener(this);
        layout.getBackButton().setOnClickListener(this);
        layout.getAttachmentImageView().setOnClickListener(this);

        layout.getAnswerEditText().setOnTouchListener(
                new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        int i = view.getId();
                        if (i == R.id.write_answer_reply_activity_comment_edittext) {
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                        }
                        // Returning false leaves the touch to the field itself, so focus and
                        // typing still work normally after it is made focusable.
                        return false;
                    }
                });

    }

    @Override
    public void finishWithComment(Comment comment) {
        Intent intent = new Intent();
        intent.putExtra(Comment.BUNDLE_KEY, comment);
        // RESULT_OK with the Comment stored under Comment.BUNDLE_KEY lets the opening screen pick
        // up the new answer; finish then returns there.
        setResult(RESULT_OK, intent);
        finish();


    }

    @Override
    public String getCommentText() {
        // Trimmed, so an answer of only spaces reads as "".
        return layout.getAnswerEditText().getText().toString().trim();
    }

    @Override
    public void showEmptyCommentError() {
        layout
                .getAnswerEditText()
                .setError(
                        getString(R.string.invalid_empty_field));
    }

    @Override
    public View getAnchorView() {
        // The root layout is what this screen returns as the anchor view.
        return layout.getRootLayout();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0/1: picked or captured image, 5: back from the login screen
        if (requestCode == PhotoModule.CAMERA_REQUEST
                || requestCode == PhotoModule.GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                // Picasso loads the returned Uri into the attachment view as a preview; fit()
                // scales the image to the view's bounds rather than its full size.
                RequestCreator imageRequest =
                        Picasso.get().load(presenter.getPhotoModule().getImageUri(this, data));

                imageRequest.fit();
                imageRequest.into(layout.getAttachmentImageView());


                // The preview alone is not kept; the Uri is also stored in the presenter so the
                // attachment travels with the answer.
                this.presenter.setImageUri(presenter.getPhotoModule().getImageUri(this, data));
            }
        } else if (requestCode == 5) {
            if (resultCode == RESULT_OK) {

                // After a successful login the answer is submitted without another tap.
                this.presenter.submitAnswer();

            }
        }
    }

    @Override
    public void onClick(View view) {

        // Views are matched against the holder's view ids, so one handler serves submit,
        // attachment and back.
        if (view.getId() == layout.getSubmitButton().getId()) {

            this.presenter.submitAnswer();
        } else if (view.getId() == layout.getAttachmentImageView().getId()) {

            showImageSourceDialog();
        } else if (view.getId() == layout.getBackButton().getId()) {

            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer_post);
        this.layout = new WriteAnswerHolder(this);

        // Created after layout so loadExtras and any view calls it triggers find the holder
        // already set.
        this.presenter = new AnswerPostPresenter(this, this);
        presenter.loadExtras();
        setListeners();
    }
}
