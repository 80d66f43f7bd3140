/*
 * Holds one forum post as strings, two image URL lists and an optional Uri, and is Parcelable so
 * Android can pass it between components. writeToParcel flattens the fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order. The getters
 * and setters only store and return references, so the image lists are handed out as the same
 * objects, not copies.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ForumPost  implements Parcelable {
    public static final String BUNDLE_KEY=ForumPost.class.getSimpleName();
    /**
     * Every field except the two lists and the Uri is a String, so flags such as isDoctor,
     * approved and canComment carry no boolean type and must be compared as text.
     */
    private String return_status;

    private String message;

    private String isPostPublishedByUser;

    private String updatedDate;

    private String postID;

    private String isDoctor;

    private String answers;

    private String attachment;

    private String postDescription;

    private String postAuthorID;

    private String postTitle;

    private String spID;

    private String attachment_thumbnail;

    private String askingFor;

    private String createdDate;

    private String iconURL;

    private String postURL;

    private String approved;

    private String FormattedTime;

    private String canComment;

    private String city;

    private List<String> imagesThumbnails;

    private List<String> images;

    /**
     * Written first into a parcel and read back first, ahead of the lists and strings.
     */
    private Uri uri;

    /**
     * Android's Parcelable contract looks this field up by the name CREATOR to rebuild instances,
     * so it must stay public, static and named exactly this.
     */
    public static final Creator<ForumPost> CREATOR = new Creator<ForumPost>() {
        @Override
        public ForumPost createFromParcel(Parcel in) {
            return new ForumPost(in);
        }

        @Override
        public ForumPost[] newArray(int size) {
            return new ForumPost[size];
        }
    };

    public static Creator<ForumPost> getCREATOR() {
        return CREATOR;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the Uri, the two lists, then 21 strings.
     * Adding a field means adding it to both methods at the same position; otherwise every later
     * value shifts into the wrong field.
     */
    protected ForumPost(Parcel in) {
        // Uri's class loader lets the Parcel find the concrete Uri type; a null written by
        // writeParcelable reads back as null.
        uri = in.readParcelable(Uri.class.getClassLoader());
        // A list written as null comes back as null, otherwise as a new ArrayList holding the same
        // strings.
        imagesThumbnails = in.createStringArrayList();
        images = in.createStringArrayList();
        return_status = in.readString();
        message = in.readString();
        isPostPublishedByUser = in.readString();
        updatedDate = in.readString();
        postID = in.readString();
        isDoctor = in.readString();
        answers = in.readString();
        attachment = in.readString();
        postDescription = in.readString();
        postAuthorID = in.readString();
        postTitle = in.readString();
        spID = in.readString();
        attachment_thumbnail = in.readString();
        askingFor = in.readString();
        createdDate = in.readString();
        iconURL = in.readString();
        postURL = in.readString();
        approved = in.readString();
        FormattedTime = in.readString();
        canComment = in.readString();
        city = in.readString();
    }

    public String getAnswers() {
        return answers;
    }

    public String getApproved() {
        return approved;
    }

    public String getAskingFor() {
        return askingFor;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAttachment_thumbnail() {
        return attachment_thumbnail;
    }

    public String getCanComment() {
        return canComment;
    }

    public String getCity() {
        return city;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getFormattedTime() {
        return FormattedTime;
    }

    public String getIconURL() {
        return iconURL;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this post.
     */
    public List<String> getImages() {
        return images;
    }

    public List<String> getImagesThumbnails() {
        return imagesThumbnails;
    }

    public String getIsDoctor() {
        return isDoctor;
    }

    public String getIsPostPublishedByUser() {
        return isPostPublishedByUser;
    }

    public String getMessage() {
        return message;
    }

    public String getPostAuthorID() {
        return postAuthorID;
    }

    public String getPostDescription() {
        return postDescription;
    }

    public String getPostID() {
        return postID;
    }

    public String getPostTitle() {
        return postTitle;
    }

    public String getPostURL() {
        return postURL;
    }

    public String getReturn_status() {
        return return_status;
    }

    public String getSpID() {
        return spID;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setAnswers(String answers) {
        this.answers = answers;
    }

    public void setApproved(String approved) {
        this.approved = approved;
    }

    public void setAskingFor(String askingFor) {
        this.askingFor = askingFor;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttachment_thumbnail(String attachment_thumbnail) {
        this.attachment_thumbnail = attachment_thumbnail;
    }

    public void setCanComment(String canComment) {
        this.canComment = canComment;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setFormattedTime(String formattedTime) {
        FormattedTime = formattedTime;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setImagesThumbnails(List<String> imagesThumbnails) {
        this.imagesThumbnails = imagesThumbnails;
    }

    public void setIsDoctor(String isDoctor) {
        this.isDoctor = isDoctor;
    }

    public void setIsPostPublishedByUser(String isPostPublishedByUser) {
        this.isPostPublishedByUser = isPostPublishedByUser;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPostAuthorID(String postAuthorID) {
        this.postAuthorID = postAuthorID;
    }

    public void setPostDescription(String postDescription) {
        this.postDescription = postDescription;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public void setPostTitle(String postTitle) {
        this.postTitle = postTitle;
    }

    public void setPostURL(String postURL) {
        this.postURL = postURL;
    }

    public void setReturn_status(String return_status) {
        this.return_status = return_status;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /**
     * Returns 0 because the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to the order or count of writes here must be matched in the Parcel constructor,
     * or reading back fails or fills the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags passed in are handed on to the Uri so it writes itself under the same rules as
        // this object.
        dest.writeParcelable(uri, flags);
        // writeStringList also accepts a null list, which the constructor then reads back as null.
        dest.writeStringList(imagesThumbnails);
        dest.writeStringList(images);
        dest.writeString(return_status);
        dest.writeString(message);
        dest.writeString(isPostPublishedByUser);
        dest.writeString(updatedDate);
        dest.writeString(postID);
        dest.writeString(isDoctor);
        dest.writeString(answers);
        dest.writeString(attachment);
        dest.writeString(postDescription);
        dest.writeString(postAuthorID);
        dest.writeString(postTitle);
        dest.writeString(spID);
        dest.writeString(attachment_thumbnail);
        dest.writeString(askingFor);
        dest.writeString(createdDate);
        dest.writeString(iconURL);
        dest.writeString(postURL);
        dest.writeString(approved);
        dest.writeString(FormattedTime);
        dest.writeString(canComment);
        dest.writeString(city);
    }
}
