/*
 * Models one reply in a comment thread: author, content, dates, like count and several flags, all
 * stored as strings. It implements Parcelable so it can travel inside an Android Bundle or Intent.
 * writeToParcel writes the thirteen fields in a fixed sequence, and the protected constructor
 * reads them back in exactly that sequence. CREATOR is the entry point Android uses to rebuild
 * instances.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Reply implements Parcelable {
    /**
     * Evaluates to "Reply", the simple class name, giving one constant key for storing an instance
     * in a Bundle.
     */
    public static final String BUNDLE_KEY = Reply.class.getSimpleName();
    /**
     * Android looks up this static field by name when unparcelling. createFromParcel delegates to
     * the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<Reply> CREATOR = new Creator<>() {
        @Override
        public Reply createFromParcel(Parcel in) {
            return new Reply(in);
        }

        @Override
        public Reply[] newArray(int size) {
            return new Reply[size];
        }
    };
    private String attachment;
    private String authorID;
    private String authorName;
    private String commentID;
    private String content;
    private String createdDate;
    private String dID;
    /**
     * This flag, isDoctor and isLikedByUser are plain strings, so they hold whatever text the
     * source supplied rather than a boolean.
     */
    private String isCommentPostedByUser;
    private String isDoctor;
    private String isLikedByUser;
    private String likes;
    private String parent;
    private String updatedDate;

    /**
     * Reads the fields in the same sequence writeToParcel writes them. A Parcel carries no field
     * names, so swapping two reads, for example dID before content, would put the dID value into
     * content. A null written by writeString comes back as null.
     */
    protected Reply(Parcel in) {
        content = in.readString();
        dID = in.readString();
        isLikedByUser = in.readString();
        isDoctor = in.readString();
        updatedDate = in.readString();
        authorName = in.readString();
        likes = in.readString();
        commentID = in.readString();
        attachment = in.readString();
        createdDate = in.readString();
        authorID = in.readString();
        isCommentPostedByUser = in.readString();
        parent = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAuthorID() {
        return authorID;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCommentID() {
        return commentID;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getIsCommentPostedByUser() {
        return isCommentPostedByUser;
    }

    public String getIsDoctor() {
        return isDoctor;
    }

    public String getIsLikedByUser() {
        return isLikedByUser;
    }

    public String getLikes() {
        return likes;
    }

    public String getParent() {
        return parent;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getdID() {
        return dID;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setCommentID(String commentID) {
        this.commentID = commentID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setIsCommentPostedByUser(String isCommentPostedByUser) {
        this.isCommentPostedByUser = isCommentPostedByUser;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIsLikedByUser(String isLikedByUser) {
        this.isLikedByUser = isLikedByUser;
    }

    public void setLikes(String likes) {
        this.likes = likes;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(dID);
        dest.writeString(isLikedByUser);
        dest.writeString(isDoctor);
        dest.writeString(updatedDate);
        dest.writeString(authorName);
        dest.writeString(likes);
        dest.writeString(commentID);
        dest.writeString(attachment);
        dest.writeString(createdDate);
        dest.writeString(authorID);
        dest.writeString(isCommentPostedByUser);
        dest.writeString(parent);
    }
}
