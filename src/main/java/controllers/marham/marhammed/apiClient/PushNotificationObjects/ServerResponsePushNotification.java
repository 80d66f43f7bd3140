/*
 * Carries a push payload that is read from JSON and then passed between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor copy six strings, always in the same order.
 * BUNDLE_KEY gives callers one fixed key for storing the object.
 */
package controllers.marham.marhammed.apiClient.PushNotificationObjects;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.model.ServerResponse;

/**
 * A push payload. data is itself a JSON string that readers parse into the type the
 * notification_type names. Of the inherited fields only message travels in a Parcel.
 */
@Keep
public class ServerResponsePushNotification extends ServerResponse implements Parcelable {
    public static final String BUNDLE_KEY = ServerResponsePushNotification.class.getSimpleName();
    /**
     * Android calls this to rebuild instances from a Parcel; newArray only allocates, so every
     * slot starts null.
     */
    public static final Creator<ServerResponsePushNotification> CREATOR = new Creator<>() {
        @Override
        public ServerResponsePushNotification createFromParcel(Parcel in) {
            return new ServerResponsePushNotification(in);
        }

        @Override
        public ServerResponsePushNotification[] newArray(int size) {
            return new ServerResponsePushNotification[size];
        }
    };
    private String notification_type;
    private String heading;
    private String url;
    private String unseenCount;
    /**
     * Maps the JSON key data onto this field, which keeps the nested payload as raw text.
     */
    @SerializedName("data")
    private String dataPushNotification;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected ServerResponsePushNotification(Parcel in) {
        // Goes through setMessage because that field belongs to ServerResponse; moving this read
        // would shift every later string into the wrong field.
        setMessage(in.readString());
        notification_type = in.readString();
        heading = in.readString();
        url = in.readString();
        unseenCount = in.readString();
        dataPushNotification = in.readString();
    }

    /**
     * Nothing written here is a file descriptor, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getDataPushNotification() {
        return dataPushNotification;
    }

    public String getHeading() {
        return heading;
    }

    public String getNotification_type() {
        return notification_type;
    }

    public String getUnseenCount() {
        return unseenCount;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes message first and then the five own fields, the same sequence the Parcel
        // constructor reads, so any new field must go at the same position in both.
        dest.writeString(getMessage());
        dest.writeString(notification_type);
        dest.writeString(heading);
        dest.writeString(url);
        dest.writeString(unseenCount);
        dest.writeString(dataPushNotification);
    }
}
