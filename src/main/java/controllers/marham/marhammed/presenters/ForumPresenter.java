/*
 * Backs the forum screen. It builds the tab fragments according to login state, reads the
 * notification id the activity was opened with, and loads the replies of a post into a shared list
 * for a ForumPostListView. loadPosts either shows a full loading state (mode 1) or appends one
 * placeholder row, then enqueues a request tagged with code 91 that returns to onSuccess or
 * onFailure. Those callbacks remove the placeholder, append the results and choose a full or
 * incremental redraw by the current loadMode. loadExtras needs a ForumActivity context, and
 * setPostId must run before loadPosts.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.ForumPostResponse;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.contracts.ForumPostListView;
import controllers.marham.marhammed.fragments.ForumPostFragment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class ForumPresenter implements ServerResponseCallback {
    private Context context;
    private ForumPostListView view;
    private List<ForumPost> posts;
    private boolean placeholderAdded;
    private String postId;
    private int loadMode;
    /**
     * Defaults to "0", which is also what loadExtras stores when the extra is missing.
     */
    private String opendViaNotificationId = "0";
    /**
     * Set by createFragments; getFragments returns null until createFragments has been called.
     */
    List<Fragment> fragments;

    private ResponseCallback<ServerResponse> call;

    public ForumPresenter(Context context, ForumPostListView view) {
        this.context = context;
        this.view = view;
        posts = new ArrayList<>();
        placeholderAdded = false;
    }

    private boolean isUserLoggedIn() {
        // A user counts as logged in when the stored user id is non-empty.
        return !FileHelper.getInstance().getCurrentLoggedInUserId(context).equals("");
    }

    public void loadPosts(int mode) {
        setLoadMode(mode);
        if (loadMode == 1) {
            view.showPostsLoading();
        } else {
            // Adds at most one placeholder while a later page is loading, even if loadPosts is
            // called repeatedly.
            if (!placeholderAdded) {
                Parcel parcel = Parcel.obtain();
                ForumPost dummyPlaceholder = ForumPost.CREATOR.createFromParcel(parcel);
                // The parcel is recycled once the placeholder has been read from it.
                parcel.recycle();
                dummyPlaceholder.setPostID("-1");
                posts.add(dummyPlaceholder);
                // Tells the view that a row was appended, so the loading row appears at the end of
                // the list.
                view.notifyPostInserted(posts);
                placeholderAdded = true;
            }
        }
        String userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        // Request code 91 is how both callbacks recognise this request's response.
        call = new ResponseCallback<>(this, context, 91);
        new MarhamApiClient().fetchForumReplies(postId, mode, userId).enqueue(call);
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public List<Fragment> createFragments() {
        fragments =  new ArrayList<>();
        // Logged-in users get two tabs, created with "1" and "2"; other users get only the "1"
        // tab.
        if (isUserLoggedIn()) {
            fragments.add(ForumPostFragment.newInstance("1"));
            fragments.add(ForumPostFragment.newInstance("2"));
        } else {
            fragments.add(ForumPostFragment.newInstance("1"));
        }
        return fragments;
    }

    public String getOpenedViaNotificationId() {
        return opendViaNotificationId;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public ForumPost getPost(int position) {
        return posts.get(position);
    }

    public void loadExtras() {
        // The context must be a ForumActivity. When the intent has no extras, the previous id is
        // kept.
        Bundle bundle = ((ForumActivity) context).getIntent().getExtras();
        if (bundle != null) {
            // The key comes from a string resource; a missing value resets the id to "0" instead
            // of leaving it null.
            if (bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null)
                opendViaNotificationId = bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            else
                opendViaNotificationId = "0";
        }
    }

    public void refresh() {
        posts.clear();
        // Reset because the cleared list no longer contains the placeholder.
        placeholderAdded = false;
        view.showSearchedPosts(posts);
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
                view.hidePostsLoading();
            } else {
                // The placeholder was appended last, so removing the last element takes it out;
                // the size check guards an emptied list.
                if (placeholderAdded && posts.size() > 0) {
                    posts.remove(posts.size() - 1);
                    placeholderAdded = false;
                    view.notifyPostRemoved(posts);
                }
            }
            // The try-again layout is shown on every failed request, for both the initial and
            // later pages.
            view.showTryAgainLayout();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 91) {
            loadMode = getLoadMode();
            if (context == null) return;
            if (loadMode == 1) {
                view.hidePostsLoading();
            } else {
                if (placeholderAdded) {
                    posts.remove(posts.size() - 1);
                    placeholderAdded = false;
                    view.notifyPostRemoved(posts);
                }
            }
            // On "Success!" the new posts are appended; mode 1 shows the whole list, and other
            // modes update it incrementally.
            if (response.getReturn_status().equals("Success!")) {
                ForumPostResponse r = (ForumPostResponse) response;
                posts.addAll(r.getData());
                if (loadMode == 1) {
                    view.showSearchedPosts(posts);
                } else {
                    view.updateRecyclerView(posts);
                }
            } else {
                // A non-success changes the display only on an initial load.
                if (loadMode == 1) {
                    view.showNoPosts();
                }
            }
        }
    }
}
