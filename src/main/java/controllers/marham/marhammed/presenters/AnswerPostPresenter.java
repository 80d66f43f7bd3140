/*
 * Posts an answer to a forum post as a multipart request, optionally with one image attached, and
 * reports the result to a CommentView. loadExtras reads the post id from the hosting activity's
 * intent, setImageUri stores an optional picture, and submitAnswer checks the text, shows a
 * cancellable loader and enqueues the Retrofit call. Dismissing the loader cancels the pending
 * call through dismissListener. The shared cancelled flag lets onFailure tell that user
 * cancellation apart from a network error.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.AnswerPostActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.PostAnswerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.contracts.CommentView;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AnswerPostPresenter {

    private Context context;
    private String postId;
    private Uri imageUri;
    private String fileName;
    private CommentView view;
    /**
     * Holds the latest in-flight request so that dismissListener can cancel it; each submitAnswer
     * replaces it.
     */
    private retrofit2.Call<PostAnswerResponse> call;
    private PhotoModule photoModule;
    /**
     * Set when the user dismisses the loader, so the failure Retrofit reports for the cancelled
     * call is swallowed instead of being shown as a connection error.
     */
    private boolean cancelled;

    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (call != null) {
                cancelled = true;
                call.cancel();
            }
        }
    };

    public AnswerPostPresenter(Context context, CommentView view) {
        this.context = context;
        this.view = view;
        // The context must be an AppCompatActivity, otherwise this cast throws a
        // ClassCastException.
        photoModule = new PhotoModule((AppCompatActivity) context, view.getAnchorView());
    }

    private MultipartBody.Part createImagePart(String key, RequestBody body) {
        // A null body means the image path could not be resolved, and the answer is then sent
        // without an attachment part.
        if (body == null) return null;
        // fileName is set by createRequestBody, which runs first because it is the argument in
        // submitAnswer, so the part carries the picked file's name.
        return MultipartBody.Part.createFormData(key, fileName, body);
    }

    /**
     * Resolves a content Uri to a file-system path through the MediaStore DATA column. Returns
     * null when the query yields no cursor, the column is absent or there are no rows, and the
     * finally block closes the cursor on every path.
     */
    private String getRealPath(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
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

    private RequestBody createRequestBody(Uri uri) {
        File file = getFile(uri);
        if (file == null) return null;
        // Side effect that createImagePart reads right after this method returns.
        fileName = file.getName();
        return RequestBody.create(MediaType.parse("multipart/form-data"), file);
    }

    private File getFile(Uri uri) {
        String realPath = getRealPath(uri);
        if (realPath != null) {
            return new File(realPath);
        }
        return null;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public void loadExtras() {
        // The context must be an AnswerPostActivity, and this must run before submitAnswer so that
        // the request carries the post id.
        postId = ((AnswerPostActivity) context).getIntent().getStringExtra("postId");
        cancelled = false;
    }

    public void submitAnswer() {
        // An empty comment is rejected before any loader or request is created.
        if (view.getCommentText().isEmpty()) {
            view.showEmptyCommentError();
            return;
        }

        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        view.showAPICallLoader(context.getString(R.string.requesting_server_msg), dismissListener);

        // Each text field is sent as its own part labelled application/json.
        RequestBody userId_body = RequestBody.create(MediaType.parse("application/json"), userId);
        RequestBody postId_body = RequestBody.create(MediaType.parse("application/json"), postId);
        RequestBody text_body = RequestBody.create(MediaType.parse("application/json"), view.getCommentText());

        MultipartBody.Part image_body = null;
        if (imageUri != null) {
            image_body = createImagePart("myfile", createRequestBody(imageUri));
        }

        // Reset before the new call so that a cancellation of an earlier request does not silence
        // this request's errors.
        cancelled = false;
        call = new MarhamApiClient().postAnswerWithAttachment(userId_body, postId_body, text_body, image_body);
        call.enqueue(new retrofit2.Callback<PostAnswerResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PostAnswerResponse> call, retrofit2.Response<PostAnswerResponse> response) {
                if (context == null) return;

                view.stopAPICallLoader(context);
                if (response.isSuccessful() && response.body() != null) {
                    // Success is decided by return_status inside a 2xx reply, so a delivered
                    // response can still be a rejected request. On "Success!" the first comment in
                    // data is handed to the view.
                    if (response.body().getReturn_status().equals("Success!")) {
                        view.finishWithComment(response.body().getData().get(0));
                    } else {
                        view.showAPIError(R.string.request_error);
                    }
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PostAnswerResponse> call, Throwable t) {
                if (context == null) return;
                // A cancelled call ends here with an exception; the loader is already dismissed,
                // so the flag is cleared and nothing is shown.
                if (cancelled) {
                    cancelled = false;
                    return;
                }

                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
            }
        });
    }

    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
    }
}
