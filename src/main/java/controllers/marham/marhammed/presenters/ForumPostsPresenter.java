/*
 * Drives a forum post list fragment. It loads the first or a further page of posts of a given type
 * into a shared list and mirrors the progress, placeholder, empty and retry states onto a
 * ForumListView. loadPosts enqueues a request tagged with request code 91, and onSuccess or
 * onFailure consume the response using the current loadMode. refresh empties the list and arms
 * skipNextLoad so that the next load-more call is ignored once.
 */
package controllers.marham.marhammed.presenters;

import android.os.Parcel;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ForumPostResponse;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.contracts.ForumListView;
import controllers.marham.marhammed.fragments.ForumPostFragment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

public class ForumPostsPresenter extends ServerResponse implements ServerResponseCallback {

    private ForumListView view;
    private List<ForumPost> posts;
    /**
     * Supplies the Context for requests; the callbacks do nothing once fragment.getContext()
     * returns null, as after the fragment is detached.
     */
    private ForumPostFragment fragment;
    private boolean placeholderAdded;
    public int loadMode;
    /**
     * Set by refresh and consumed by the next mode-2 loadPosts. Example: refresh() followed by
     * loadPosts(..., 2) returns without a request, and the following loadPosts(..., 2) runs
     * normally.
     */
    private boolean skipNextLoad;

    private ResponseCallback<ServerResponse> call;

    public ForumPostsPresenter(ForumPostFragment fragment, ForumListView view) {
        this.fragment = fragment;
        this.view = view;
        posts = new ArrayList<>();
        placeholderAdded = false;
        skipNextLoad = false;
    }

    public void refresh() {
        posts.clear();
        // Reset because the cleared list no longer holds a placeholder.
        placeholderAdded = false;
        view.showPosts(posts);
        skipNextLoad = true;
    }

    public void loadPosts(String type, String program_id, String user_id, int mode) {
        setLoadMode(mode);
        // Only mode 2 consumes the flag; a mode-1 load proceeds and leaves the flag set.
        if (skipNextLoad && mode == 2) {
            skipNextLoad = false;
            return;
        }
        if (mode == 1) {
            // Mode 1 is a fresh load: the full loading state is shown, and the retry button left
            // by an earlier failure is hidden.
            view.showPostsLoading();
            view.hideTryAgainButton();
            view.showProgressBar();
        } else {
            if (!placeholderAdded) {
                // A placeholder with id "-1" is shown as the load-more row; it is added once and
                // stays until a response removes it.
                ForumPost dummyPlaceholder = ForumPost.CREATOR.createFromParcel(Parcel.obtain());
                dummyPlaceholder.setPostID("-1");
                posts.add(dummyPlaceholder);
                view.showLoadMorePlaceholder(posts);
                placeholderAdded = true;
            }
        }
        view.hideNoPosts();
        call = new ResponseCallback<>(this, fragment.getContext(), 91);
        new MarhamApiClient().fetchForumPost(type, program_id, user_id, mode, type).enqueue(call);
    }

    public int getLoadMode() {
        return loadMode;
    }

    public ForumPost getPost(int position) {
        return posts.get(position);
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 91) {
            loadMode = getLoadMode();
            if (fragment == null || fragment.getContext() == null) return;
            if (loadMode == 1) {
                view.hideProgressBar();
                // Only a failed initial load offers a retry; a failed later page just drops its
                // placeholder.
                view.showTryAgainButton();
            } else if (placeholderAdded && posts.size() > 0) {
                posts.remove(posts.size() - 1);
                placeholderAdded = false;
                view.hideLoadMorePlaceholder(posts);
            }
            // The refresh indicator is stopped on every handled response, on both the success and
            // the failure paths.
            view.setRefreshing(false);
            view.showAPIError(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 91) {
            loadMode = getLoadMode();
            if (fragment == null || fragment.getContext() == null) return;
            if (loadMode == 1) {
                view.hideProgressBar();
            } else {
                if (placeholderAdded) {
                    posts.remove(posts.size() - 1);
                    placeholderAdded = false;
                    view.hideLoadMorePlaceholder(posts);
                }
            }
            // On "Success!" the returned posts are appended; mode 1 redraws the whole list, and
            // other modes update it incrementally.
            if (response.getReturn_status().equals("Success!")) {
                ForumPostResponse r = (ForumPostResponse) response;
                view.setRefreshing(false);
                view.hidePostsLoading();
                posts.addAll(r.getData());
                if (loadMode == 1) {
                    view.showPosts(posts);
                } else {
                    view.updateRecyclerView(posts);
                }
            } else {
                view.hidePostsLoading();
                view.setRefreshing(false);
                // A non-success changes the display only for an initial load, by showing the
                // no-posts state.
                if (loadMode == 1) {
                    view.showNoPosts();
                }
            }
        }
    }
}
