/*
 * Drives a forum post's detail screen through a ForumDetailView: it loads pages of comments, posts
 * answers (with an optional image) and replies, likes and deletes comments, and deletes the post.
 * initData must run first, since it reads the ForumPost from the DetailPostActivity intent and
 * creates the comments list that the other methods use. Each network method enqueues a
 * ResponseCallback with its own request code (85 reply, 86 answer, 87 delete comment, 88 like, 89
 * delete post, 90 load comments), and onSuccess and onFailure switch on that code. Positions given
 * to the like and delete methods are one greater than the comments index, and the position and
 * liked fields carry a request's values until its reply arrives.
 */
package controllers.marham.marhammed.presenters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.BasicResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostAnswerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostCommentResponse;
import controllers.marham.marhammed.apiClient.apiResponse.PostReplyResponse;
import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Reply;
import controllers.marham.marhammed.contracts.ForumDetailView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.viewholders.PostDetailViewHolder;
import retrofit2.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PostDetailPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ResponseCallback<ServerResponse> callback;
    private Call<PostReplyResponse> replyCall;
    private EditText replyInput;
    private Call<PostAnswerResponse> answerCall;
    private ProgressDialog progressDialog;
    private Reply reply;
    private RelativeLayout layout;
    /**
     * Created by initData; while hasPendingComment is true, its last element is a placeholder
     * whose ID is "-1".
     */
    private List<Comment> comments;
    /**
     * position and liked are shared between a like or delete request and its reply, so a second
     * request sent before the first reply overwrites them.
     */
    public boolean liked;
    public int position;
    private ForumPost post;
    /**
     * True exactly while the placeholder row is the last element of comments.
     */
    private boolean hasPendingComment;
    private ForumDetailView view;
    private PhotoModule photoModule;
    /**
     * fileName is set by createRequestBody and read by createFilePart, so the two must run in that
     * order.
     */
    private String attachmentName,fileName;
    private Uri imageUri;
    private String postId;

    public PostDetailPresenter(Context context, ForumDetailView view) {
        // The context must be an AppCompatActivity whose layout contains activity_post_detail;
        // PhotoModule is given that layout.
        layout = ((AppCompatActivity) context).findViewById(R.id.activity_post_detail);
        this.context = context;
        this.view = view;
        photoModule = new PhotoModule((AppCompatActivity) context,layout);
    }

    private void removeComment(int commentPosition, boolean success) {
        if (success) {
            // The answer count is a numeric string, and parseInt throws on anything else. Deleting
            // position 3 removes comments index 2 and lowers "5" to "4".
            post.setAnswers(String.valueOf(Integer.parseInt(post.getAnswers()) - 1));
            comments.remove(commentPosition - 1);
            view.notifyCommentRemoved(commentPosition);
        } else {
            view.showAPIError(R.string.unexpected_error);
        }
    }

    public void setPosition(int i){
        position = i;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 90: // load comments
                if (context == null) return;

                // The placeholder is removed before the new page is appended; otherwise it would
                // sit between two pages.
                if (hasPendingComment) {
                    comments.remove(comments.size() - 1);

                    hasPendingComment = false;
                    view.notifyLoadingRowRemoved(comments);
                }

                // Comments are appended to the existing list, so successive pages accumulate.
                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)) {
                    PostCommentResponse commentResponse = (PostCommentResponse) response;
                    comments.addAll(commentResponse.getComments());
                    view.showComments(comments);
                }
                break;

            case 86: // post answer
                if (context == null) return;

                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)) {
                    PostAnswerResponse answerResponse = (PostAnswerResponse) response;
                    progressDialog.dismiss();
                    // The new answer goes to the top of the list; the response data must be
                    // non-empty, or get(0) throws.
                    comments.add(0, answerResponse.getData().get(0));
                    view.refreshComments();
                    Toast.makeText(context, "Posted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    // On a failed status the dialog is dismissed only while the activity is not
                    // finishing.
                    if (!((Activity) context).isFinishing()) {
                        progressDialog.dismiss();
                    }
                }
                break;

            case 85: // post reply
                if (context == null) return;

                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)) {
                    PostReplyResponse replyResponse = (PostReplyResponse) response;
                    progressDialog.dismiss();
                    reply = replyResponse.getData().get(0);
                    // Adds the reply at the front of every comment whose ID equals the reply's
                    // parent; getReplies must be non-null for any comment that matches.
                    for (int i = 0; i < comments.size(); i++) {
                        if (comments.get(i).getCommentID().equals(reply.getParent())) {
                            comments.get(i).getReplies().add(0, reply);
                        }
                    }
                    view.refreshComments();
                    Toast.makeText(context, "Reply Posted", Toast.LENGTH_SHORT).show();
                } else {
                    progressDialog.dismiss();
                    view.showAPIError(context.getString(R.string.request_error));
                }
                break;

            case 88: // like comment
                // Restores the state likeComment sent. On success that state is applied, and on a
                // failed status the opposite is applied. For example, liking a row that shows 4
                // likes and is not liked ends at 5 and liked on success, or stays at 4 and not
                // liked on failure.
                this.position = getPosition();
                this.liked = isLiked();
                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)) {
                    updateLikeState(position, liked);
                } else {
                    updateLikeState(position, !liked);
                }
                break;
            case 87: // delete comment
                this.position = getPosition();
                // Success removes the comment and lowers the post's answer count; a failed status
                // only redraws the row.
                if (response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)) {
                    progressDialog.dismiss();
                    removeComment(position, true);
                } else {
                    progressDialog.dismiss();
                    view.notifyCommentChanged(position);
                }
                break;

            case 89: // delete post
                if (this.context == null) return;

                view.stopAPICallLoader(this.context);
                // On success the activity finishes after the message. A failed status must arrive
                // as a BasicResponse for the cast to hold.
                if(response.getReturn_status().equals(AppConstants.getInstance().SUCCESS)){
                    view.showMessage("Post Deleted Successfully");
                    ((DetailPostActivity)this.context).finish();
                }else {
                    BasicResponse basicResponse = (BasicResponse) response;
                    view.showMessage(basicResponse.getMessage());
                }
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 90: // load comments
                if (context == null) return;

                if (hasPendingComment) {
                    comments.remove(comments.size() - 1);
                    hasPendingComment = false;
                    view.notifyLoadingRowRemoved(comments);
                }

                view.showAPIError(R.string.failed_to_connect);
                break;

            case 88: // like comment
                this.position = getPosition();
                this.liked = isLiked();
                // A transport failure applies the opposite of the requested state, the same as a
                // failed status.
                updateLikeState(position, !liked);
                break;
            case 89: // delete post
                if (this.context == null) return;

                view.stopAPICallLoader(this.context);
                view.showAPIError(R.string.failed_to_connect);
                break;

            case 87: // delete comment
                this.position = getPosition();
                // Dismisses the dialog created by deleteComment before redrawing the unchanged
                // row.
                progressDialog.dismiss();
                view.notifyCommentChanged(position);
                break;

            case 85: // post reply
                if (context == null) return;
                progressDialog.dismiss();
                Toast.makeText(context, "Error Occurred", Toast.LENGTH_SHORT).show();
                break;

            case 86: // post answer
                if (context == null) return;
                progressDialog.dismiss();
                Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public boolean hasText() {
        // Depends on the static commentEditText on PostDetailViewHolder having been set by a view
        // holder.
        return PostDetailViewHolder.commentEditText.getEditableText().toString().length() != 0;
    }

    public void showReplyDialog(final int commentPosition) {
        AlertDialog.Builder b = new AlertDialog.Builder(context);
        b.setTitle("Reply to Comment");
        b.setMessage("Enter You Message...");
        replyInput = new EditText(context);
        replyInput.setHint("Enter Reply");
        b.setView(replyInput, 40, 5, 40, 0);
        // The positive button gets a null listener here, and its click handler is set in onShow
        // instead. This keeps the dialog open when validation fails, because dismiss is called
        // only after non-empty input.
        b.setPositiveButton("Post", null);
        b.setNegativeButton("Cancel", null);

        final AlertDialog d = b.create();
        d.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                Button btn_no = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
                btn_no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(AppUtils.getInstance().isNetworkAvailable(context)) {
                            Boolean isPostPublished = Boolean.parseBoolean(post.getIsPostPublishedByUser());
                            if (replyInput.getText().toString().length() == 0) {
                                replyInput.setError("Field is Required");
                            } else {
                                boolean isNetworkAvailable = AppUtils.getInstance().isNetworkAvailable(context);
                                if (isNetworkAvailable) {
                                    String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
                                    // An empty user ID starts LoginRevampedActivity for result
                                    // with request code 12, and the reply is not posted.
                                    if (userId.isEmpty()) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("openedVia", "12");
                                        AppUtils.getInstance().startActivityForResultFrom(
                                                (DetailPostActivity) context,
                                                LoginRevampedActivity.class,
                                                12,
                                                bundle);
                                    } else {
                                        AppUtils.getInstance().sendEvent(context, "forum_ques_tap_reply", null, 2);
                                        postReply();
                                    }
                                } else {
                                    Toast.makeText(context, "Check connection", Toast.LENGTH_SHORT).show();
                                }

                                // Also reached after the login redirect or a failed second network
                                // check, so any non-empty input closes the dialog.
                                dialog.dismiss();
                            }
                        }else{
                            Toast.makeText(context,"Check Connection",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        d.show();

    }

    public void deleteComment(int position){
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("Please Wait..." );
        progressDialog.setMessage("Deleting Comment..");
        progressDialog.show();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // The position is one-based, so it indexes position-1; it is stored for the code-87
        // handler.
        String commentId = comments.get(position-1).getCommentID();
        setPosition(position);
        ApiClient apiClient = new ApiClient();
        apiClient.deleteComment(userId,commentId).enqueue(
                callback = new ResponseCallback<>(this, context, 87)
        );
    }

    public void deletePost(){

                // Without network the method returns silently, with no loader and no message.
                if(!AppUtils.getInstance().isNetworkAvailable(context)) return;

                String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
                String postId = post.getPostID();
                view.showAPICallLoader(context.getString(R.string.requesting_marham),null);

                ApiClient apiClient = new ApiClient();
                apiClient.fetchReimbursementDetail(userId,postId)
                        .enqueue(callback = new ResponseCallback<>(
                                this, context, 89));

    }

    public String getInputText(){
        // Trimmed, unlike hasText, so whitespace-only input passes hasText but yields an empty
        // string here.
        return PostDetailViewHolder.commentEditText.getEditableText().toString().trim();
    }

    public Comment getComment(int position) {
        // Zero-based, unlike the position parameters of deleteComment and likeComment.
        return comments.get(position);
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void loadComments(int page) {
        if(!AppUtils.getInstance().isNetworkAvailable(context)) return;

        // Only one placeholder is added, even if loadComments is called again before the previous
        // reply arrives.
        if (!hasPendingComment) {
            // placeholder item shown while the next page loads
            Comment comment = Comment.CREATOR.createFromParcel(Parcel.obtain());
            // The ID "-1" marks the placeholder built from an empty Parcel.
            comment.setCommentID("-1");
            comments.add(comment);
            hasPendingComment = true;
            view.notifyLoadingRowInserted(comments);
        }

        final String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // postId stays empty when post or its ID is null, and the request is still sent.
        postId = "";
        if(post != null){
            if(post.getPostID() != null){
                postId = post.getPostID();
            }
        }
        // The reply comes back as code 90, where it replaces the placeholder with the page's
        // comments.
        new ApiClient().postComment(userId, postId, page)
                .enqueue(callback = new ResponseCallback<>(this, context, 90));
    }

    /**
     * position is one-based over comments. Likes is stored as a numeric string, and parseInt
     * throws on anything else. The count changes only when the like state does, so a like the
     * row already shows is not counted again.
     */
    private void updateLikeState(int position, boolean liked) {
        int likesCount = Integer.parseInt(comments.get(position - 1).getLikes());
        boolean wasLiked = "true".equals(comments.get(position - 1).getIsLikedByUser());
                if (liked){
            comments.get(position - 1).setIsLikedByUser("true");
            if (!wasLiked) comments.get(position - 1).setLikes(String.valueOf(++likesCount));
                }

                else {
                    comments.get(position - 1).setIsLikedByUser("false");
            if (wasLiked) comments.get(position - 1).setLikes(String.valueOf(--likesCount));
                }

        // The stored position and liked fields are reset to the state just applied.
        view.notifyCommentChanged(position);
        setPosition(position);
        setLiked(liked);
    }

    public void likeComment(int position, boolean liked){
            String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
            String commentId = comments.get(position - 1).getCommentID();
            // The server receives the like state as "1" or "0".
            String likeInBit = (liked) ? "1":"0";
            setPosition(position);
            setLiked(liked);
            ApiClient apiClient = new ApiClient();
            apiClient.fetchLikePost(userId,commentId,likeInBit).enqueue(
                    callback = new ResponseCallback<ServerResponse>(
                            this, context, 88));

    }

    /**
     * Returns null when the URI resolves to no file path; otherwise the whole file becomes the
     * body.
     */
    private RequestBody createRequestBody(Uri uri) {
        File file = getFileFromUri(uri);
        if (file == null) return null;
        fileName = file.getName();
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    private File getFileFromUri(Uri uri) {
        String path = getPathFromUri(uri);
        return path != null ? new File(path) : null;
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns null when the query gives no
     * cursor, no such column or no row. The cursor is closed on every path, including exceptions.
     */
    private String getPathFromUri(Uri uri) {
        Cursor cursor = null;
        try {
            String[] projection = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (columnIndex < 0 || !cursor.moveToFirst()) return null;
            return cursor.getString(columnIndex);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private MultipartBody.Part createFilePart(String partName, RequestBody requestBody) {
        // A null body gives a null part, so postAnswer then sends no file.
        if (requestBody == null) return null;
        return MultipartBody.Part.createFormData(partName, fileName, requestBody);
    }

    public void postAnswer() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Posting Answer");
        progressDialog.setTitle("Requesting MEDIHUB");
        progressDialog.show();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        RequestBody rbUserId = RequestBody.create(MediaType.parse("application/json"), userId);
        RequestBody rbPostId = RequestBody.create(MediaType.parse("application/json"), post.getPostID());
        // The content is taken from view.getReplyText; getInputText only serves as the condition
        // and returns a string, not null.
        RequestBody rbContent = (getInputText() != null) ? RequestBody.create(MediaType.parse("application/json"), view.getReplyText()) : null;
        MultipartBody.Part filePart = null;
        // Without an image set through setImageUri, the answer is sent with a null file part.
        if (imageUri != null) {
            RequestBody fileBody = createRequestBody(imageUri);
            filePart = createFilePart("myfile", fileBody);
        }
        answerCall = new ApiClient().postAnswerWithAttachment(rbUserId, rbPostId, rbContent, filePart);
        answerCall.enqueue(callback = new ResponseCallback<>(this, context, 86));
    }

    public void postReply() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Reply Posting...");
        progressDialog.setTitle("Requesting MEDIHUB");
        progressDialog.show();

        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // Uses the replyInput from the last showReplyDialog, so that dialog must have been built
        // first; attachmentName may be null.
        replyCall = new ApiClient().postReply(userId, post.getPostID(),
                replyInput.getText().toString().trim(), attachmentName);
        replyCall.enqueue(callback = new ResponseCallback<>(this, context, 85));
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public int getPosition() {
        return position;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public ForumPost getPost() {
        return post;
    }

    public void initData() {
        attachmentName = getAttachmentName();
        // Reads the post under ForumPost.BUNDLE_KEY; the comment list starts empty and is filled
        // by loadComments.
        post = ((DetailPostActivity) context).getIntent().getParcelableExtra(ForumPost.BUNDLE_KEY);
        comments = new ArrayList<>();
        hasPendingComment = false;
        view.showPostWithComments(post, comments);
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        // Also stores the URI on the post, which initData must already have loaded.
        this.post.setUri(imageUri);
    }
}
