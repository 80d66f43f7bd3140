/*
 * Carries one comment, including its text, author and doctor details, likes, help-line phones and
 * child Reply objects, and can cross Android component boundaries as a Parcelable. The protected
 * constructor rebuilds an instance from a Parcel and writeToParcel flattens one. Because a Parcel
 * stores values without field names, the two must handle the same fields in the same order.
 * Android calls that constructor through CREATOR, and BUNDLE_KEY gives callers a fixed key for
 * putting a Comment into a Bundle.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Comment implements Parcelable {
    /**
     * Android's Parcel reading calls createFromParcel to rebuild each Comment and newArray to size
     * arrays of Comments; the array newArray returns holds only nulls until filled.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        @Override
        public Comment createFromParcel(Parcel in) {
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            return new Comment[size];
        }
    };

    /**
     * Evaluates to "Comment", the simple name of this class, so it stays the same for every
     * instance and caller.
     */
    public static final String BUNDLE_KEY = Comment.class.getSimpleName();

    /**
     * uri is neither written by writeToParcel nor read by the Parcel constructor, so a Comment
     * rebuilt from a Parcel has a null uri until setUri is called.
     */
    private Uri uri;

    private String postID;

    private String attachment_thumbnail;

    /**
     * apptPhone, like marhamHelpLinePhoneList, is sent with writeStringList and read back with
     * createStringArrayList; a null list comes back as null rather than as an empty list.
     */
    private List<String> apptPhone;

    private String doctorDegree;

    private String doctorHospitalCity;

    private String authorID;

    private String updatedDate;

    private String commentID;
    private String content;
    private String createdDate;
    /**
     * replies is read back with Reply.CREATOR, so Reply's own writeToParcel and CREATOR must stay
     * in step with each other or every field after replies is misread.
     */
    private List<Reply> replies;
    /**
     * likes, totalReplies and the is/has fields are kept as strings exactly as received, so
     * counting and yes/no checks are left to callers.
     */
    private String likes;
    private String isLikedByUser;
    private String showMarhamPhone;


    /**
     * video_consultation, gender and fix_fee, together with showMarhamPhone above and
     * marhamHelpLinePhoneList below, have getters but no setters; in this class only the Parcel
     * constructor assigns them.
     */
    private String video_consultation;
    private String gender;
    private String authorPhoneNumber;
    private String fix_fee;
    private List<String> marhamHelpLinePhoneList;
    private String attachment;
    private String authorName;
    private String userIcon;
    private String doctorProfileURL;
    private String iconURL;
    private String doctorSpeciality;

    private String isCommentPostedByUser;
    private String parent;

    private String dID;
    private String isDoctor;
    private String totalReplies;
    private String hasSchedular;
    private String hasConnect;
    private String hasExtendedProfile;
    private String hasSchedularSettingChanged;


    /**
     * The only constructor. It reads fields in exactly the order writeToParcel writes them, so
     * adding, removing or reordering a read here without the same change there shifts every later
     * value into the wrong field. Being protected, it is reached from other packages only through
     * CREATOR or a subclass.
     */
    protected Comment(Parcel in) {
        postID = in.readString();
        hasExtendedProfile = in.readString();
        hasSchedular = in.readString();
        hasConnect = in.readString();

        attachment_thumbnail = in.readString();
        authorPhoneNumber = in.readString();
        parent = in.readString();
        apptPhone = in.createStringArrayList();
        totalReplies = in.readString();
        doctorDegree = in.readString();
        iconURL = in.readString();
        hasSchedularSettingChanged = in.readString();
        doctorSpeciality = in.readString();
        dID = in.readString();
        updatedDate = in.readString();
        isDoctor = in.readString();
        commentID = in.readString();
        attachment = in.readString();
        isCommentPostedByUser = in.readString();
        content = in.readString();
        doctorHospitalCity = in.readString();
        replies = in.createTypedArrayList(Reply.CREATOR);
        isLikedByUser = in.readString();
        likes = in.readString();
        authorName = in.readString();
        createdDate = in.readString();
        authorID = in.readString();
        userIcon = in.readString();
        doctorProfileURL = in.readString();

        // These last five reads mirror the last five writes; a field added after
        // video_consultation on both sides leaves every earlier field aligned.
        gender = in.readString();
        fix_fee = in.readString();
        showMarhamPhone = in.readString();
        marhamHelpLinePhoneList = in.createStringArrayList();
        video_consultation = in.readString();
    }

    public List<String> getApptPhone() {
        return apptPhone;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getAttachment_thumbnail() {
        return attachment_thumbnail;
    }

    public String getAuthorID() {
        return authorID;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getAuthorPhoneNumber() {
        return authorPhoneNumber;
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

    public String getDoctorDegree() {
        return doctorDegree;
    }

    public String getDoctorHospitalCity() {
        return doctorHospitalCity;
    }

    public String getDoctorProfileURL() {
        return doctorProfileURL;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public String getFix_fee() {
        return fix_fee;
    }

    public String getGender() {
        return gender;
    }

    public String getHasConnect() {
        return hasConnect;
    }

    public String getHasExtendedProfile() {
        return hasExtendedProfile;
    }

    public String getHasSchedular() {
        return hasSchedular;
    }

    public String getHasSchedularSettingChanged() {
        return hasSchedularSettingChanged;
    }

    public String getIconURL() {
        return iconURL;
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

    public List<String> getMarhamHelpLinePhoneList() {
        return marhamHelpLinePhoneList;
    }

    public String getParent() {
        return parent;
    }

    public String getPostID() {
        return postID;
    }

    public List<Reply> getReplies() {
        return replies;
    }

    public String getShowMarhamPhone() {
        return showMarhamPhone;
    }

    public String getTotalReplies() {
        return totalReplies;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getVideo_consultation() {
        return video_consultation;
    }

    public String getdID() {
        return dID;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this Comment.
     */
    public void setApptPhone(List<String> apptPhone) {
        this.apptPhone = apptPhone;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public void setAttachment_thumbnail(String attachment_thumbnail) {
        this.attachment_thumbnail = attachment_thumbnail;
    }

    public void setAuthorID(String authorID) {
        this.authorID = authorID;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setAuthorPhoneNumber(String authorPhoneNumber) {
        this.authorPhoneNumber = authorPhoneNumber;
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

    public void setDoctorDegree(String doctorDegree) {
        this.doctorDegree = doctorDegree;
    }

    public void setDoctorHospitalCity(String doctorHospitalCity) {
        this.doctorHospitalCity = doctorHospitalCity;
    }

    public void setDoctorProfileURL(String doctorProfileURL) {
        this.doctorProfileURL = doctorProfileURL;
    }

    public void setDoctorSpeciality(String doctorSpeciality) {
        this.doctorSpeciality = doctorSpeciality;
    }

    public void setHasConnect(String hasConnect) {
        this.hasConnect = hasConnect;
    }

    public void setHasExtendedProfile(String hasExtendedProfile) {
        this.hasExtendedProfile = hasExtendedProfile;
    }

    public void setHasSchedular(String hasSchedular) {
        this.hasSchedular = hasSchedular;
    }

    public void setHasSchedularSettingChanged(String hasSchedularSettingChanged) {
        this.hasSchedularSettingChanged = hasSchedularSettingChanged;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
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

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public void setReplies(List<Reply> replies) {
        this.replies = replies;
    }

    public void setTotalReplies(String totalReplies) {
        this.totalReplies = totalReplies;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    /**
     * Returns 0, declaring that the flattened data holds no special objects such as file
     * descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Every field except uri is written as a string or a list, in the order the
     * Parcel constructor reads it back: postID goes first and video_consultation last, and the
     * constructor also starts with postID and ends with video_consultation.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(postID);
        dest.writeString(hasExtendedProfile);
        dest.writeString(hasSchedular);
        dest.writeString(hasConnect);

        dest.writeString(attachment_thumbnail);
        dest.writeString(authorPhoneNumber);
        dest.writeString(parent);
        dest.writeStringList(apptPhone);
        dest.writeString(totalReplies);
        dest.writeString(doctorDegree);
        dest.writeString(iconURL);
        dest.writeString(hasSchedularSettingChanged);
        dest.writeString(doctorSpeciality);
        dest.writeString(dID);
        dest.writeString(updatedDate);
        dest.writeString(isDoctor);
        dest.writeString(commentID);
        dest.writeString(attachment);
        dest.writeString(isCommentPostedByUser);
        dest.writeString(content);
        dest.writeString(doctorHospitalCity);
        // Writes a count followed by each Reply's flattened form, or a null marker for a null
        // list; createTypedArrayList with Reply.CREATOR in the constructor reverses this.
        dest.writeTypedList(replies);
        dest.writeString(isLikedByUser);
        dest.writeString(likes);
        dest.writeString(authorName);
        dest.writeString(createdDate);
        dest.writeString(authorID);
        dest.writeString(userIcon);
        dest.writeString(doctorProfileURL);

        dest.writeString(gender);
        dest.writeString(fix_fee);
        dest.writeString(showMarhamPhone);
        dest.writeStringList(marhamHelpLinePhoneList);
        dest.writeString(video_consultation);

    }
}
