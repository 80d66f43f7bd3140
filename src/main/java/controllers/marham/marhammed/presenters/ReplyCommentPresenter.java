/*
 * Posts a reply to a comment in a forum post and reports the outcome to a ReplyView. loadExtras
 * reads the post and comment ids from the hosting AnswerCommentActivity. submitReply checks the
 * text, shows a loader whose dismissal cancels the call, and enqueues the Retrofit request. The
 * shared cancelled flag lets onFailure skip the error for a call the user dismissed.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.DialogInterface;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.AnswerCommentActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.PostReplyResponse;
import controllers.marham.marhammed.apiClient.dataModels.Reply;
import controllers.marham.marhammed.contracts.ReplyView;
import controllers.marham.marhammed.utils.FileHelper;

public class ReplyCommentPresenter {

    private Context context;
    private String postId;
    private String childId;
    private ReplyView view;
    private retrofit2.Call<PostReplyResponse> call;
    private boolean cancelled;

    /**
     * Marks the call as cancelled before cancelling it, so the onFailure that follows returns
     * without showing an error.
     */
    private DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (call != null) {
                cancelled = true;
                call.cancel();
            }
        }
    };

    public ReplyCommentPresenter(Context context, ReplyView view) {
        this.context = context;
        this.view = view;
    }

    public boolean isUserLoggedIn() {
        // A user counts as logged in when the stored user id is non-empty.
        return !FileHelper.getInstance().getCurrentLoggedInUserId(context).equals("");
    }

    public void loadExtras() {
        // The context must be an AnswerCommentActivity, and this must run before submitReply so
        // that the request carries both ids.
        postId = ((AnswerCommentActivity) context).getIntent().getStringExtra("postId");
        childId = ((AnswerCommentActivity) context).getIntent().getStringExtra("childId");
    }


    public void submitReply() {
        // An empty reply is rejected before any loader or request is created.
        if (view.getCommentText().isEmpty()) {
            view.showEmptyCommentError();
            return;
        }

        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        view.showAPICallLoader(context.getString(R.string.requesting_server_msg), dismissListener);
        // Reset for each submission so that an earlier cancellation does not hide this request's
        // errors.
        cancelled = false;

        call = new MarhamApiClient().postReply(userId, postId, view.getCommentText(), childId);
        call.enqueue(new retrofit2.Callback<PostReplyResponse>() {
            @Override
            public void onResponse(retrofit2.Call<PostReplyResponse> call, retrofit2.Response<PostReplyResponse> response) {
                if (context == null) return;

                view.stopAPICallLoader(context);
                if (response.isSuccessful() && response.body() != null) {
                    // Success is decided by return_status inside a 2xx reply; on "Success!" the
                    // first reply in data is handed to the view.
                    if(response.body().getReturn_status().equals("Success!")){
                        view.finishWithReply(response.body().getData().get(0));
                    } else {
                        // The request error is resolved to text here, whereas the unexpected-error
                        // branch passes the resource id.
                        view.showAPIError(context.getString(R.string.request_error));
                    }
                } else {
                    view.showAPIError(R.string.unexpected_error);
                }
            }

            @Override
            public void onFailure(retrofit2.Call<PostReplyResponse> call, Throwable t) {
                if (context == null) return;
                // A cancelled call's loader is already gone, so nothing is shown; the flag stays
                // set until the next submitReply resets it.
                if (cancelled) return;

                view.stopAPICallLoader(context);
                view.showAPIError(R.string.failed_to_connect);
            }
        });
    }
}
