/*
 * Loads the replies of one forum post, page by page, into a shared list shown by a ForumPostsView.
 * loadPosts records the mode, then either shows a full progress bar (mode 1) or appends one
 * placeholder row for a later page. It then enqueues a request whose ResponseCallback carries
 * request code 91 back to onSuccess or onFailure. Those callbacks remove the placeholder, append
 * the returned posts and choose a full or incremental display by the current mode. setPostId must
 * be called before loadPosts so that the request names the post.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Parcel;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ForumPostResponse;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.contracts.ForumPostsView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class ChildPostsPresenter extends ServerResponse implements ServerResponseCallback {

    private Context context;
    private ForumPostsView view;
    /**
     * Backing list handed to the view; while a later page is loading, its last element is the
     * placeholder.
     */
    private List<ForumPost> posts;
    /**
     * Keeps at most one placeholder in the list across repeated load-more calls.
     */
    private boolean placeholderAdded;
    /**
     * Read by the callbacks, so a response is handled under the mode of the most recent loadPosts
     * call.
     */
    public int loadMode;
    private String postId;

    private ResponseCallback<ServerResponse> call;

    public ChildPostsPresenter(Context context, ForumPostsView view) {
        this.context = context;
        this.view = view;
        posts = new ArrayList<>();
        placeholderAdded = false;
    }

    public void loadPosts(int mode) {
        setLoadMode(mode);
        if (mode == 1) {
            view.showProgressBar();
        } else {
            if (!placeholderAdded) {
                // An empty Parcel yields a ForumPost with default fields, and the id "-1" marks it
                // as the loading row.
                Parcel parcel = Parcel.obtain();
                ForumPost dummyPlaceholder = ForumPost.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                dummyPlaceholder.setPostID("-1");
                posts.add(dummyPlaceholder);
                view.showLoadingRow(posts);
                placeholderAdded = true;
            }
        }
        view.hideNoPostsText();
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // Request code 91 is how onSuccess and onFailure recognise this request's response.
        call = new ResponseCallback<>(this, context, 91);
        new MarhamApiClient().fetchForumReplies(postId, mode, userId).enqueue(call);
    }

    public int getLoadMode() {
        return loadMode;
    }

    public ForumPost getPost(int position) {
        return posts.get(position);
    }

    public void refresh() {
        // Only empties the list and redraws it; a new loadPosts call is needed to fill it again.
        posts.clear();
        view.showRecentPosts(posts);
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 91) {
            loadMode = getLoadMode();
            if (context == null) return;
            if (loadMode == 1) {
                view.hideProgressBar();
            } else {
                // The placeholder was appended last, so removing the last element takes it out;
                // the size check keeps an emptied list from throwing.
                if (placeholderAdded && posts.size() > 0) {
                    posts.remove(posts.size() - 1);
                    placeholderAdded = false;
                    view.hideLoadingRow(posts);
                }
            }
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 91) {
            loadMode = getLoadMode();
            if (context == null) return;
            if (loadMode == 1) {
                view.hideProgressBar();
            } else {
                if (placeholderAdded && posts.size() > 0) {
                    posts.remove(posts.size() - 1);
                    placeholderAdded = false;
                    view.hideLoadingRow(posts);
                }
            }
            // On "Success!" the page is appended after the existing posts. For example, 10 shown
            // posts plus 10 returned gives 20, followed by an incremental update in load-more
            // mode.
            if (response.getReturn_status().equals("Success!")) {
                ForumPostResponse r = (ForumPostResponse) response;
                posts.addAll(r.getData());
                if (loadMode == 1) {
                    view.showRecentPosts(posts);
                } else {
                    view.updateRecyclerView(posts);
                }
            } else {
                // A non-success on a later page leaves the list as it is; only an initial load
                // shows the empty state.
                if (loadMode == 1) {
                    view.showPostsEmpty();
                }
            }
        }
    }
}
