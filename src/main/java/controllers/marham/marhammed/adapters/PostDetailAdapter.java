/*
 * Shows a forum question followed by its answers in one RecyclerView: adapter position 0 is the
 * question header, and each later position p shows the answer at index p - 1. getItemViewType
 * decides between header, answer row and loading row, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder runs a bind step and then a listener-setup step for the header and
 * for answers. Taps either go straight to the PostDetailListener or, for views carrying an Integer
 * position tag, through this class's own onClick, which switches on the view id. Liking an answer
 * changes the shared comments list in place and redraws that row.
 */
package controllers.marham.marhammed.adapters;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.DetailPostActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.apiClient.dataModels.Comment;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.callbacks2.PostDetailListener;
import controllers.marham.marhammed.callbacks2.IndexChangeListener;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.CircleTransformation;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders.CommentViewHolder;
import controllers.marham.marhammed.viewholders.EmptyViewHolder;
import controllers.marham.marhammed.viewholders.PostDetailViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener so one onClick can serve several buttons in every row, telling
 * them apart by view id and tag.
 */
public class PostDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Shared with the caller and changed in place by toggleLike; index i is drawn at adapter
     * position i + 1.
     */
    private List<Comment> comments;
    /**
     * The question shown in the header; its author id also decides the "Post Owner" label and the
     * delete icons in answer rows.
     */
    private ForumPost post;
    private PostDetailListener listener;

    /**
     * Logs a tap on the answer field once per gesture, on ACTION_DOWN, then lets the field take
     * focus. Returning false leaves the event unconsumed, so the EditText still handles the touch
     * itself.
     */
    private boolean onAnswerFieldTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AppUtils.getInstance().sendEvent(context,
                    "forum_ques_tap_post_answer_field",
                    null,
                    2);
        }
        view.setFocusableInTouchMode(true);
        return false;
    }


    public PostDetailAdapter(Context context, List<Comment> comments, ForumPost post,
                             PostDetailListener listener) {
        this.context = context;
        this.comments = comments;
        this.post = post;
        this.listener = listener;
    }

    /**
     * Takes an adapter position, not a list index, so every lookup subtracts one for the header
     * row. For example, at position 3 with likes "5" and liked "true", comment 2 becomes liked
     * "false" with likes "4", the listener hears (3, false), and row 3 is rebound.
     */
    private void toggleLike(int position) {
        // The like count is stored as a string, so a non-numeric value makes parseInt throw before
        // anything changes.
        int likes = Integer.parseInt(comments.get(position - 1).getLikes());
        if (comments.get(position - 1).getIsLikedByUser().equals("true")) {

            comments.get(position - 1).setIsLikedByUser("false");
            --likes;
            this.listener.onCommentLikeToggled(position, false);
        } else {
            comments.get(position - 1).setIsLikedByUser("true");
            ++likes;
            this.listener.onCommentLikeToggled(position, true);

        }
        comments.get(position - 1).setLikes(likes + "");
        // Rebinding the row is what updates the thumb icon and the Like/Unlike label from the
        // changed model.
        notifyItemChanged(position);
    }

    private void bindComment(CommentViewHolder holder) {

        // The holder's current adapter position minus the header row gives the comment index used
        // by every lookup below.
        int position = holder.getAdapterPosition() - 1;

        // This placeholder is always replaced further down by "Unlike" or "like".
        holder.getLikesCountButton().setText("Like");

        // Doctors ("1") get their photo with a placeholder while loading, or the placeholder as
        // background when they have no URL; everyone else gets the patient icon.
        if (comments.get(position).getIsDoctor().equals("1")) {
            if (comments.get(position).getIconURL() != null) {

                RequestCreator requestCreator = Picasso.get().load(comments.get(position).getIconURL());
                requestCreator.placeholder(R.drawable.add_doc_photo_icon);
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(holder.getPhotoImage());
            } else {
                // Cancelling before setting a fixed image stops a load started for an earlier row
                // in this recycled view from landing on it later.
                Picasso.get().cancelRequest(holder.getPhotoImage());
                holder.getPhotoImage().setImageDrawable(null);
                holder.getPhotoImage().setBackgroundResource(R.drawable.add_doc_photo_icon);
            }
        } else {
            Picasso.get().cancelRequest(holder.getPhotoImage());
            holder.getPhotoImage().setImageResource(R.drawable.patient_icon);
        }

        if (comments.get(position).getIsDoctor().equals("1")) {
            holder.getUserSpeciality().setVisibility(View.VISIBLE);
            holder.getViewProfileButton().setVisibility(View.VISIBLE);
            // The three checks run in order and each later match overwrites the text. For example,
            // degree "MBBS", speciality "Cardiology" and city "Lahore" give "MBBS\nCardiology |
            // Lahore". With no degree, the text is cleared.
            if (comments.get(position).getDoctorDegree() != null) {
                holder.getUserSpeciality().setText(comments.get(position).getDoctorDegree());
            } else {
                holder.getUserSpeciality().setText("");
            }
            if (comments.get(position).getDoctorSpeciality() != null && comments.get(position).getDoctorDegree() != null) {
                holder.getUserSpeciality().setText(comments.get(position).getDoctorDegree().concat("\n").concat(comments.get(position).getDoctorSpeciality()));

            }
            if (comments.get(position).getDoctorDegree() != null && comments.get(position).getDoctorSpeciality() != null && comments.get(position).getDoctorHospitalCity() != null) {
                holder.getUserSpeciality().setText(comments.get(position).getDoctorDegree().concat("\n").concat(comments.get(position).getDoctorSpeciality()).concat(" | ").concat(comments.get(position).getDoctorHospitalCity()));

            }

        } else {
            // Non-doctors always show the member label and hide the profile button, so a recycled
            // doctor row is fully reset.
            holder.getUserSpeciality().setVisibility(View.VISIBLE);
            holder.getViewProfileButton().setVisibility(View.GONE);

            holder.getUserSpeciality().setText(context.getString(R.string.member));

        }

        // These flags are compared with the exact string "true"; any other value, such as "TRUE",
        // counts as false.
        if (comments.get(position).getIsCommentPostedByUser().equals("true")) {
            holder.getDeleteCommentImage().setVisibility(View.VISIBLE);
        }
        else {
            holder.getDeleteCommentImage().setVisibility(View.GONE);
        }

        if (comments.get(position).getIsLikedByUser().equals("true")) {
            holder.getLikeImage().setBackgroundResource(R.drawable.thums_up_icon);
        }
        else {
            holder.getLikeImage().setBackgroundResource(R.drawable.thums_down_icon);
        }

        // The replies list is shown when there is at least one reply; its adapter is cleared here
        // and set again further down whenever replies is non-null.
        if (comments.get(position).getReplies() != null && comments.get(position).getReplies().size() > 0) {
            holder.getRepliesRecyclerView().setVisibility(View.VISIBLE);
            holder.getRepliesRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            holder.getRepliesRecyclerView().setAdapter(null);
        }
        else {
            holder.getRepliesRecyclerView().setVisibility(View.GONE);
        }
        holder.getCommentText().setText(comments.get(position).getContent());

        // The post-owner test comes first, so a doctor who wrote the question is labelled "Post
        // Owner" rather than by name; other non-doctors are shown as anonymous.
        if (post.getPostAuthorID().equals(comments.get(position).getAuthorID())) {
            holder.getUserName().setText("Post Owner");
        }
        else if (comments.get(position).getIsDoctor().equals("1")) {
            holder.getUserName().setText(comments.get(position).getAuthorName());
        }
        else {
            holder.getUserName().setText("Anonymous");
        }


        // parseBoolean ignores case, unlike the equals("true") checks above.
        if (Boolean.parseBoolean(comments.get(position).getIsLikedByUser())) {
            holder.getLikesCountButton().setText("Unlike");
        }

        else {
            holder.getLikesCountButton().setText("like");
        }

        holder.getCommentTime().setText(comments.get(position).getCreatedDate());

        // Only the thumbnail is shown, as a one-item slider; a tap hands the full attachment to
        // the listener instead.
        if (comments.get(position).getAttachment_thumbnail() != null && !comments.get(position).getAttachment_thumbnail().equals("")) {
            holder.getImageSliderRecyclerView().setVisibility(View.VISIBLE);

            List<String> modifiedList = new ArrayList<>();
            modifiedList.add(comments.get(position).getAttachment_thumbnail());

            holder.getImageSliderRecyclerView().setAdapter(new ImageSliderAdapter(context, modifiedList, new IndexChangeListener() {
                @Override
                public void onIndexChanged(int currentIndex) {
                    List<String> oldList = new ArrayList<>();
                    // The position is read again at tap time, so the comment used is the one at
                    // the row's current position, even if rows have shifted since binding.
                    oldList.add(comments.get(holder.getAdapterPosition() - 1).getAttachment());
                    listener.onImageClicked(oldList, currentIndex);
                }
            }));
            holder.getImageSliderRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            holder.getImageSliderRecyclerView().setNestedScrollingEnabled(false);
        }
        else {
            holder.getImageSliderRecyclerView().setVisibility(View.GONE);
        }

        // This replaces the null adapter set above; with an empty replies list the list stays
        // hidden but still gets an adapter.
        if (comments.get(position).getReplies() != null) {

                holder.getRepliesRecyclerView().setAdapter(new ReplyAdapter(context, comments.get(position).getReplies(), post.getPostAuthorID()));
                holder.getRepliesRecyclerView().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }

        // Post deletion is offered from answer rows too, when the stored userID preference equals
        // the question's author id.
        if (post.getPostAuthorID().equals(SharedPreferenceHelper.getInstance().getSharedPreferenceString(context,"userID",""))) {
            holder.getDeletePostImage().setVisibility(View.VISIBLE);
        }
        else {
            holder.getDeletePostImage().setVisibility(View.GONE);
        }

    }

    /**
     * Runs after binding; each tagged button stores the holder's adapter position, which onClick
     * reads back as the row id passed to the listener.
     */
    private void setupCommentListeners(CommentViewHolder holder) {

        holder.getDeleteCommentImage().setTag(holder.getAdapterPosition());
        holder.getLikeImage().setTag(holder.getAdapterPosition());
        holder.getReplyButton().setTag(holder.getAdapterPosition());
        holder.getViewProfileButton().setTag(holder.getAdapterPosition());

        // A view keeps only its last click listener, so this one is overwritten below and like
        // taps go to the anonymous handler, not to onClick.
        holder.getLikesCountButton().setOnClickListener(this);
        holder.getDeleteCommentImage().setOnClickListener(this);
        holder.getLikeImage().setOnClickListener(this);
        holder.getReplyButton().setOnClickListener(this);
        holder.getLikesCountButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline taps only show a toast. Online taps toggle the like when a user id is
                // stored, and otherwise open the login screen for a result with request code 71.
                if ((AppUtils.getInstance().isNetworkAvailable(context))) {
                    if (!FileHelper.getInstance().getCurrentLoggedInUserId(context).isEmpty()) {
                        toggleLike(holder.getAdapterPosition());
                        AppUtils.getInstance().sendEvent(context,
                                "forum_ques_tap_like",
                                null,
                                2);
                    }
                    else {

                        // The bundle carries the source value 71 and, when comments is set, the
                        // tapped adapter position under both the "like" and "position" keys.
                        Bundle bundle = new Bundle();
                        bundle.putString("openedVia", String.valueOf(71));
                        if (comments != null) {
                            bundle.putString("like", String.valueOf(holder.getAdapterPosition()));
                            bundle.putString("position", String.valueOf(holder.getAdapterPosition()));
                        }
                        // The context must be a DetailPostActivity here, or the cast throws.
                        AppUtils.getInstance().startActivityForResultFrom((DetailPostActivity) context,
                                LoginRevampedActivity.class, 71, bundle);

                    }

                } else {
                    Toast.makeText(context, "Check Connection", Toast.LENGTH_SHORT).show();
                }

            }
        });

        // The profile button goes through onClick, where its tag supplies the adapter position.
        holder.getViewProfileButton().setOnClickListener(this);
    }

    private void bindPost(PostDetailViewHolder postHolder) {
        // Fills the header from post; with no post loaded the hosting DetailPostActivity is
        // finished instead, which requires the context to be that activity.
        if (post != null) {
            // The speciality icon is loaded only for a non-empty URL; otherwise the view is left
            // untouched.
            if (post.getIconURL() != null && !post.getIconURL().isEmpty()) {
                RequestCreator requestCreator = Picasso.get().load(post.getIconURL());
                requestCreator.transform(new CircleTransformation());
                requestCreator.fit();
                requestCreator.centerCrop();
                requestCreator.into(postHolder.getSpecialityIcon());
            }

            postHolder.getTitleText().setText(post.getPostTitle());
            postHolder.getDescriptionText().setText(post.getPostDescription());
            postHolder.getCreatedDateText().setText(post.getCreatedDate());
            postHolder.getPatientDetailText().setText(post.getAskingFor());

            // Approved "1" shows the answer button; any other value hides it but keeps its space
            // (INVISIBLE); a null value leaves it as it was.
            if (post.getApproved() != null) {
                if (post.getApproved().equals("1")) {
                    postHolder.getAnswerButton().setVisibility(View.VISIBLE);
                } else {
                    postHolder.getAnswerButton().setVisibility(View.INVISIBLE);
                }
            }

            // The slider shows thumbnails, but a tap passes the full images list and the tapped
            // index to the listener.
            if (post.getImagesThumbnails() != null && post.getImagesThumbnails().size() > 0) {

                postHolder.getDoctorPhotosRecycler().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                postHolder.getDoctorPhotosRecycler().setAdapter(new ImageSliderAdapter(context, post.getImagesThumbnails(), new IndexChangeListener() {
                    @Override
                    public void onIndexChanged(int currentIndex) {
                        listener.onImageClicked(post.getImages(), currentIndex);
                    }
                }));
            } else {
                postHolder.getDoctorPhotosRecycler().setVisibility(View.GONE);
            }

            // A chosen attachment URI is shown fitted inside the view; without one, a placeholder
            // drawable is loaded through Picasso the same way.
            if(post.getUri() != null){
                RequestCreator requestCreator = Picasso.get().load(post.getUri());
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.into(postHolder.attachmentImage);
            }
            else{
                RequestCreator requestCreator = Picasso.get().load(R.drawable.upload_picture_place_jolder);
                requestCreator.fit();
                requestCreator.centerInside();
                requestCreator.into(postHolder.attachmentImage);
            }

            if (post.getPostAuthorID() != null) {
                // The header's delete icon compares against FileHelper's logged-in user id, while
                // answer rows use the userID shared preference.
                if (post.getPostAuthorID().equals(FileHelper.getInstance().getCurrentLoggedInUserId(context))) {
                    postHolder.getDeleteImage().setVisibility(View.VISIBLE);
                } else {
                    postHolder.getDeleteImage().setVisibility(View.GONE);
                }
            }
        } else {
            ((DetailPostActivity) context).finish();
        }
    }

    /**
     * The attachment tap is first routed to onClick, then replaced by a listener that calls
     * onAttachImageClicked. The answer button keeps onClick, and its tag is 0.
     */
    private void setupPostListeners(PostDetailViewHolder postHolder) {

        postHolder.getAnswerButton().setTag(postHolder.getAdapterPosition());


        postHolder.getAttachmentImage().setOnClickListener(this);
        postHolder.getAnswerButton().setOnClickListener(this);

        postHolder.getAttachmentImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAttachImageClicked();
                AppUtils.getInstance().sendEvent(context,
                        "forum_ques_tap_photo",
                        null,
                        2);
            }
        });

        postHolder.getCommentEditText().setOnTouchListener((view, motionEvent) -> onAnswerFieldTouch(view, motionEvent));



        // The delete icon calls the listener directly and needs no tag.
        postHolder.getDeleteImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeletePostClicked();
            }
        });
    }

    @Override
    public int getItemCount() {
        // One extra row for the question header; with a null list only the header is shown.
        if (comments != null) {
            return comments.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 1: post header, 2: comment, 3: loading footer
        if (position == 0) {
            return 1;
        } else {
            // A placeholder comment with id "-1" marks a loading row; position 0 never reaches
            // this lookup, and the lookup needs comments to be non-null.
            if (comments.get(position - 1).getCommentID().equals("-1")) {
                return 3;
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows (type 3) are neither bound nor given listeners.
        if (holder.getItemViewType() == 1) {
            PostDetailViewHolder postHolder = (PostDetailViewHolder) holder;
            bindPost(postHolder);
            setupPostListeners(postHolder);
        } else if (holder.getItemViewType() == 2) {
            CommentViewHolder mholder = (CommentViewHolder) holder;
            bindComment(mholder);
            setupCommentListeners(mholder);
        }
    }

    @Override
    public void onClick(View v) {
        // The unboxing cast needs an Integer tag on every view routed here, which fails on a null
        // tag; the answer button arrives with tag 0, and its case does not use it.
        int id = (int) v.getTag();

        // Ids other than these four are ignored.
        switch (v.getId()) {
            case R.id.view_profile_button:
                listener.onViewProfileClicked(id);
                break;
            case R.id.post_detail_activity_post_answer_button:
                listener.onPostAnswerClicked();
                break;
            case R.id.delete_comment_imageview:
                listener.onDeleteCommentClicked(id);
                break;
            case R.id.reply_button:
                listener.onReplyClicked(id);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 2) {
            final View view = LayoutInflater.from(context).inflate(R.layout.single_row_comment, parent, false);
            return new CommentViewHolder(view);

        } else if (viewType == 3) {
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_footer, parent, false);
            return new EmptyViewHolder(view);

        } else if (viewType == 1) {
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_post_detail, parent, false);
            return new PostDetailViewHolder(view);

        }
        // getItemViewType yields only 1, 2 or 3, so this null return is not reached for rows of
        // this adapter.
        return null;
    }


    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever rows before it are
        // inserted or removed.
        return position;
    }

}
