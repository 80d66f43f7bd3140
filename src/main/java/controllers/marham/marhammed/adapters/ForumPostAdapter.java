/*
 * Binds forum posts into a RecyclerView. A post whose ID is "-1" stands for a progress footer row,
 * and every other post gets a full card. getItemViewType and onCreateViewHolder agree on code 1
 * for a card and code 2 for the footer, and onBindViewHolder skips footer rows. Each card stores
 * its adapter position as a tag on three clickable views and routes their clicks to this adapter's
 * onClick. onClick logs an analytics event for two of those views and passes the position on to
 * the ToggleListener.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.callbacks2.ToggleListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.CircleTransformation;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders.PostViewHolder;

import java.util.List;

/**
 * A single instance handles the clicks of every card, so the row index is read back from the
 * clicked view's tag rather than captured per row.
 */
public class ForumPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ForumPost> posts;
    private ToggleListener listener;

    public ForumPostAdapter(Context context, List<ForumPost> posts,ToggleListener listener) {
        this.context = context;
        this.posts = posts;
        this.listener = listener;
    }

    private void bindPostRow(PostViewHolder postHolder, int position) {
        // getIconURL must be non-null. An empty URL skips loading and clears the icon.
        if (posts.get(position).getIconURL().length() > 0) {
            RequestCreator builder = Picasso.get().load(posts.get(position).getIconURL());
            builder.transform(new CircleTransformation());
            builder.fit();
            builder.centerCrop();
            builder.into(postHolder.getSpecialityIcon());
        } else {
            Picasso.get().cancelRequest(postHolder.getSpecialityIcon());
            postHolder.getSpecialityIcon().setImageDrawable(null);
        }

        // Hiding the patient info when it is absent stops a recycled card from showing another
        // post's text.
        if (posts.get(position).getAskingFor() != null && !posts.get(position).getAskingFor().isEmpty()) {
            postHolder.getPatientInfo().setVisibility(View.VISIBLE);
            postHolder.getPatientInfo().setText(posts.get(position).getAskingFor());
        } else {
            postHolder.getPatientInfo().setVisibility(View.GONE);
        }

        // A null title, description or time leaves that view's current text unchanged.
        if (posts.get(position).getPostTitle() != null) {
            postHolder.getTitleView().setText(posts.get(position).getPostTitle());
        }

        if (posts.get(position).getPostDescription() != null) {
            postHolder.getDescriptionView().setText(posts.get(position).getPostDescription());
        }

        if (posts.get(position).getFormattedTime() != null) {
            postHolder.getAttachmentImage().setText(posts.get(position).getFormattedTime());
        }

        // Approval is compared with the string "1", so getApproved must be non-null. An unapproved
        // post shows the not-approved label and makes the answer button INVISIBLE, which still
        // keeps its space in the layout.
        if (posts.get(position).getApproved().equals("1")) {
            // Normal Answer Button
            postHolder.getNotApprovedView().setVisibility(View.GONE);
            postHolder.getAnswerButton().setVisibility(View.VISIBLE);
        } else {
            postHolder.getNotApprovedView().setVisibility(View.VISIBLE);
            postHolder.getAnswerButton().setVisibility(View.INVISIBLE);
        }

        // These tags hold the position at bind time. onClick casts them back to Integer, so every
        // view wired to this listener must carry an Integer tag.
        postHolder.getDescriptionView().setTag(position);
        postHolder.getAnswerButton().setTag(position);
        postHolder.getNotApprovedView().setTag(position);

        postHolder.getDescriptionView().setOnClickListener(this);
        postHolder.getAnswerButton().setOnClickListener(this);
        postHolder.getNotApprovedView().setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        if (posts == null) {
            return 0;
        } else {
            return posts.size();
        }
    }

    @Override
    public int getItemViewType(int position) {

        if (posts != null) {
            // The null check covers only the list; getPostID must be non-null for every row.
            if (posts.get(position).getPostID().equals("-1")) {
                return 2;
            }
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (posts.get(position).getPostID().equals("-1")) {
            //do nothing
        } else {
            bindPostRow((PostViewHolder) holder, position);
        }
    }

    @Override
    public void onClick(View view) {

        // A view with no tag would make this unboxing throw.
        int index = (Integer) view.getTag();

        switch (view.getId()) {
            // The answer button reports through onItemDeselected, while the description and the
            // not-approved label both report through onItemSelected. Only the answer button and
            // the description send an analytics event.
            case R.id.post_answer_button:
                AppUtils.getInstance().sendEvent(context, "forum_list_tap_post_answer", null, 2);
                listener.onItemDeselected(index);
                break;
            case R.id.post_description_textview:
                AppUtils.getInstance().sendEvent(context, "forum_list_tap_card", null, 2);
                listener.onItemSelected(index);
                break;
            case R.id.post_not_approved_textview:
                listener.onItemSelected(index);
                break;
            default:
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 or 2 returns null; getItemViewType only produces those two.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.single_row_post, parent, false);
            return new PostViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);
        }
        return null;
    }
}
