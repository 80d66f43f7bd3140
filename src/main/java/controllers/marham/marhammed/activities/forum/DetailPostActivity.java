/*
 * Shows one forum post and its comments in a single RecyclerView, and lets the user answer, reply,
 * like, delete, open images or open a doctor's profile. PostDetailPresenter holds the post and
 * comment data and calls back through the ForumDetailView methods here, which update the adapter.
 * The adapter reports taps through commentListener. When a guest tries to post an answer or like a
 * comment, the login screen opens with request code 11 or 71. onActivityResult then finishes the
 * action once a user id is stored. The adapter is installed by showPostWithComments, and the
 * notify methods here depend on it being present.
 */
package controllers.marham.marhammed.activities.forum;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.activities.general.ImageViewerActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.adapters.PostDetailAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.callbacks2.PostDetailListener;
import controllers.marham.marhammed.contracts.ForumDetailView;
import controllers.marham.marhammed.presenters.PostDetailPresenter;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders.PostDetailViewHolder;
import controllers.marham.marhammed.viewholders2.PostDetailViews;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DetailPostActivity extends BaseActivity implements ForumDetailView {
    private PostDetailViews layout;
    private PostDetailPresenter presenter;
    private String position;
    private String likeValue;
    /**
     * The field initializer captures the activity itself, which inner listeners use where a
     * Context is needed.
     */
    private Context context = this;

    private PostDetailListener commentListener = new PostDetailListener() {
        @Override
        public void onCommentLikeToggled(int index, boolean like) {
            // A non-empty stored user id marks a logged-in user. A guest goes to login with
            // request code 71, carrying the index and like flag as strings so the result handler
            // can apply the toggle afterwards.
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(DetailPostActivity.this).isEmpty()) {
                presenter.likeComment(index, like);
            } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("openedVia", String.valueOf(71));
                    bundle.putString("position", String.valueOf(index));
                    bundle.putString("like", String.valueOf(like));
                    AppUtils.getInstance().startActivityForResultFrom(
                            DetailPostActivity.this, LoginRevampedActivity.class,
                            71,
                            bundle);

            }
        }

        @Override
        public void onDeletePostClicked() {
            // Only the dialog's positive "Delete Post" button deletes; the other button uses
            // R.string.close.
            AppUtils.getInstance().showDialogWithNegative(
                    DetailPostActivity.this,
                    "Are You Sure?",
                    "Do you really want to delete this Post.",
                    "Delete Post",
                    getString(R.string.close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            presenter.deletePost();
                            dialogInterface.dismiss();
                        }
                    });

        }

        @Override
        public void onPostAnswerClicked() {
            boolean isPostByUser = Boolean.parseBoolean(presenter.getPost().getIsPostPublishedByUser());

            // requireNonNull throws if no adapter has been installed yet; the whole list is
            // redrawn before the checks below.
            Objects.requireNonNull(layout.getCommentsRecyclerView().getAdapter())
                    .notifyDataSetChanged();
            // Checks run in order: text present, then network, then login. An empty field gets
            // "Field is Required" on the comment field that PostDetailViewHolder holds statically.
            if (presenter.hasText()) {
                if (AppUtils
                        .getInstance()
                        .isNetworkAvailable(context)) {
                    if (FileHelper.getInstance().getCurrentLoggedInUserId(
                            DetailPostActivity.this).isEmpty()) {

                        Bundle bundle = new Bundle();
                        bundle.putString("openedVia", "12");
                        // The login result comes back under request code 11, where
                        // onActivityResult posts the answer.
                        AppUtils.getInstance().startActivityForResultFrom(
                                DetailPostActivity.this, LoginRevampedActivity.class,
                                11,
                                bundle);
                    } else {
                        AppUtils.getInstance().sendEvent(DetailPostActivity.this, "forum_ques_tap_post_answer", null, 1);
                        presenter.postAnswer();
                        presenter.hasText();
                    }
                } else {
                    Toast.makeText(context, "Check connection", Toast.LENGTH_SHORT).show();
                }

            } else {
                PostDetailViewHolder.commentEditText.setError("Field is Required");
            }
        }

        @Override
        public void onAttachImageClicked() {
            DetailPostActivity.this.showAttachmentDialog();
        }

        @Override
        public void onDeleteCommentClicked(final int pos) {
            // As with post deletion, only the positive button removes the comment at pos.
            AppUtils.getInstance().showDialogWithNegative(
                    context,
                    "Are You Sure?",
                    "Do you really want to delete this Comment.",
                    "Delete Comment",
                    getString(R.string.close),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                            presenter.deleteComment(pos);
                            dialogInterface.dismiss();
                        }
                    });
        }

        @Override
        public void onImageClicked(List<String> list, int pos) {
            Intent intent = new Intent(DetailPostActivity.this, ImageViewerActivity.class);
            // The list must be an ArrayList, since it is cast for putStringArrayListExtra; the
            // tapped position goes along under "position".
            intent.putStringArrayListExtra("imageURL", (ArrayList<String>) list);
            intent.putExtra("position", pos);

            startActivity(intent);
        }

        @Override
        public void onViewProfileClicked(int pos) {
            Bundle bundle = new Bundle();
            AppUtils.getInstance().sendEvent(DetailPostActivity.this, "forum_pd_comment_view_profile_btn_tap", bundle, 2);
            // pos is an adapter position, and subtracting one gives the comment index; for
            // example, row 3 reads comment 2.
            Comment comment = presenter.getComment(pos - 1);

            // Builds a DoctorInfo from a freshly obtained empty Parcel and sets only dlID, from
            // the comment's dID, before passing it to the profile screen.
            DoctorInfo doctorInfo = DoctorInfo.CREATOR.createFromParcel(Parcel.obtain());
            doctorInfo.setDlID(comment.getdID());

            Intent intent = new Intent(DetailPostActivity.this, DoctorProfileActivity.class);
            intent.putExtra(DoctorInfo.BUNDLE_KEY, doctorInfo);
            startActivity(intent);

        }

        @Override
        public void onReplyClicked(int pos) {
            // openCommentThread sets the selected comment's id on the presenter before
            // showReplyDialog runs.
            openCommentThread(pos);
            presenter.showReplyDialog(pos);
        }

    };

    private void showAttachmentDialog() {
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

    private void setListeners() {
        layout.getBackButton().setOnClickListener(this);
    }

    @Override
    public void notifyCommentChanged(int pos) {
        layout.getCommentsRecyclerView().getAdapter().notifyItemChanged(pos);
    }

    public void openCommentThread(int pos) {
        Intent intent = new Intent(this, PostDetailPresenter.class);
        intent.putExtra("postId", presenter.getPost().getPostID());
        // Uses the same pos - 1 offset as onViewProfileClicked to turn an adapter row into a
        // comment index.
        presenter.setAttachmentName(presenter.getComment(pos - 1).getCommentID());
    }


    @Override
    public String getReplyText() {
        return presenter.getInputText();
    }



    @Override
    public void notifyLoadingRowInserted(List<Comment> replies) {
        // Notifies an insertion at index replies.size().
        layout.getCommentsRecyclerView().getAdapter().notifyItemInserted(replies.size());
    }

    @Override
    public void showPostWithComments(ForumPost forumPost, List<Comment> comments) {
        layout.getCommentsRecyclerView()
                .setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each call replaces the layout manager and creates a new adapter over this post, these
        // comments and commentListener.
        layout.getCommentsRecyclerView()
                .setAdapter(new PostDetailAdapter(this, comments, forumPost, this.commentListener));
        layout.getCommentsRecyclerView().getAdapter().notifyDataSetChanged();

    }



    @Override
    public void showMessage(String message) {

        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void refreshComments() {
        layout.getCommentsRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 0/1: picked or captured image, 11/12/71: back from the login screen
        if (requestCode == PhotoModule.CAMERA_REQUEST
                || requestCode == PhotoModule.GALLERY_REQUEST) {
            if (resultCode == RESULT_OK) {
                Uri imageUri = presenter.getPhotoModule().getImageUri(this, data);
                // The Uri is stored in the presenter, and the whole list is redrawn so the rows
                // reflect the new image.
                presenter.setImageUri(imageUri);
                layout.getCommentsRecyclerView().getAdapter().notifyDataSetChanged();
            }
        } else if (requestCode == 11) {
            // Request code 11 posts the answer only if a user id is stored after login; the result
            // code itself is not checked.
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                presenter.postAnswer();
                presenter.hasText();
            }
        } else if (requestCode == 12) {
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {

                // Request code 12 posts a reply under the same stored-user check.
                presenter.postReply();
            }
        } else if (requestCode == 71) {
            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    position = data.getStringExtra("position");
                    likeValue = data.getStringExtra("like");
                // The like is applied only when both extras came back. For example, "4" and "true"
                // become likeComment(4, true), and then row 4 is redrawn.
                if (position!=null &&likeValue!=null){

                    presenter.likeComment(Integer.parseInt(position), Boolean.parseBoolean(likeValue));
                    notifyCommentChanged(Integer.parseInt(position));
                }

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == layout.getBackButton().getId()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_detail);
        this.presenter = new PostDetailPresenter(this, this);
        this.layout = new PostDetailViews(this);
        layout.getTitleTextView().setText(getString(R.string.forum));
        // initData runs before loadComments(1), so the presenter's data is set up before comments
        // are requested.
        presenter.initData();
        presenter.loadComments(1);
        setListeners();
    }

    @Override
    public void notifyLoadingRowRemoved(List<Comment> comments) {
        // Notifies a removal at comments.size() + 1.
        layout.getCommentsRecyclerView().getAdapter().notifyItemRemoved(comments.size() + 1);
    }

    @Override
    public void notifyCommentRemoved(int itemCount) {
        layout.getCommentsRecyclerView().getAdapter().notifyItemRemoved(itemCount);
    }

    @Override
    public void showComments(List<Comment> comments) {
        // comments is the whole list, earlier pages included, so the list is refreshed as a whole.
        layout.getCommentsRecyclerView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showAPIError(String title,String error) {
        // After the base handling, a "Session Expired" toast is shown for every API error reported
        // here.
        super.showAPIError(title,error);
        Toast.makeText(context, "Session Expired", Toast.LENGTH_SHORT).show();
    }



}
