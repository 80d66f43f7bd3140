/*
 * Holds the views of one comment or post entry, looking each one up once when the holder is
 * created and exposing it through a getter for the code that binds data. It registers no click
 * listeners and holds no callback. All tap handling and content, including the nested replies list
 * and image slider, are set up by the binder.
 */
package controllers.marham.marhammed.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    private MyImageView deleteCommentImage;
    private MyImageView photoImage;
    private BodyText userName;
    private BodyText userSpeciality;
    private MyButton viewProfileButton;
    private BodyText commentText;
    private BodyText commentTime;
    private MyImageView likeImage;
    private MyButton likesCountButton;
    private MyButton replyButton;
    /**
     * The replies list and image slider are RecyclerViews inside this row; the holder gives them
     * no adapter or layout manager, so the binder must supply both before they show any items.
     */
    private RecyclerView repliesRecyclerView;
    private final MyImageView deletePostImage;
    private RecyclerView imageSliderRecyclerView;

    public CommentViewHolder(View itemView) {


        super(itemView);
        // findViewById returns null for an id missing from the inflated layout, so the matching
        // getter then returns null; nothing here checks for it.
        photoImage = itemView.findViewById(R.id.photo_imageview);
        userName = itemView.findViewById(R.id.user_name_textview);
        userSpeciality = itemView.findViewById(R.id.user_speciality_textview);
        deleteCommentImage = itemView.findViewById(R.id.delete_comment_imageview);
        viewProfileButton = itemView.findViewById(R.id.view_profile_button);
        commentText = itemView.findViewById(R.id.comment_textview);
        commentTime = itemView.findViewById(R.id.comment_time_textview);
        likeImage = itemView.findViewById(R.id.like_imageview);
        // Typed as MyButton though found by likes_count_textview; the view inflated under that id
        // must be a MyButton, or this assignment throws ClassCastException.
        likesCountButton = itemView.findViewById(R.id.likes_count_textview);
        replyButton = itemView.findViewById(R.id.reply_button);
        deletePostImage = itemView.findViewById(R.id.delete_post_imageview);
        repliesRecyclerView = itemView.findViewById(R.id.replies_recyclerview);
        imageSliderRecyclerView = itemView.findViewById(R.id.image_slider);
    }

    public BodyText getCommentTime() {
        return commentTime;
    }

    public MyImageView getDeleteCommentImage() {
        return deleteCommentImage;
    }

    public BodyText getCommentText() {
        return commentText;
    }

    public MyButton getLikesCountButton() {
        return likesCountButton;
    }

    public MyImageView getLikeImage() {
        return likeImage;
    }

    public BodyText getUserName() {
        return userName;
    }

    public MyImageView getPhotoImage() {
        return photoImage;
    }

    public BodyText getUserSpeciality() {
        return userSpeciality;
    }

    public MyImageView getDeletePostImage() {
        return deletePostImage;
    }

    public RecyclerView getImageSliderRecyclerView() {
        return imageSliderRecyclerView;
    }

    public MyButton getReplyButton() {
        return replyButton;
    }

    public RecyclerView getRepliesRecyclerView() {
        return repliesRecyclerView;
    }

    public MyButton getViewProfileButton() {
        return viewProfileButton;
    }
}
