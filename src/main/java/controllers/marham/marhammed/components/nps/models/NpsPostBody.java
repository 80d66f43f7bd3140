/*
 * Carries the fields of an NPS rating submission as a Parcelable: callers build it with the
 * no-argument constructor and the setters, writeToParcel flattens it, and CREATOR rebuilds it
 * through the protected Parcel constructor. BUNDLE_KEY is the class's simple name, "NpsPostBody",
 * and gives one shared key for storing the object in a Bundle.
 */
package controllers.marham.marhammed.components.nps.models;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class NpsPostBody implements Parcelable {

    public static final String BUNDLE_KEY = NpsPostBody.class.getSimpleName();

    private String program_id;
    private String object_id;
    private String user_id;
    private String app_type;
    private String type;
    private String device_type;
    private String maybe_later;
    /**
     * rating is an Integer rather than an int, so having no rating stays distinct from a rating of
     * 0; this is why the parcel code writes a presence flag for it.
     */
    private Integer rating;


    public NpsPostBody(){}

    public static Creator<NpsPostBody> getCREATOR() {
        return CREATOR;
    }

    public String getApp_type() {
        return app_type;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getMaybe_later() {
        return maybe_later;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getProgram_id() {
        return program_id;
    }

    public Integer getRating() {
        return rating;
    }

    public String getType() {
        return type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setApp_type(String app_type) {
        this.app_type = app_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public void setMaybe_later(String maybe_later) {
        this.maybe_later = maybe_later;
    }

    public void setObject_id(String object_id) {
        this.object_id = object_id;
    }

    public void setProgram_id(String program_id) {
        this.program_id = program_id;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the seven strings in a fixed order, and the Parcel constructor reads them back in
     * that same order, so adding or reordering a field on only one side would shift every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(program_id);
        parcel.writeString(object_id);
        parcel.writeString(user_id);
        parcel.writeString(app_type);
        parcel.writeString(type);
        parcel.writeString(device_type);
        parcel.writeString(maybe_later);
        // A rating of 7 is written as byte 1 followed by int 7, while null writes only byte 0 and
        // no int.
        if (rating == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(rating);
        }
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the class from a parcel;
     * getCREATOR simply returns the same object.
     */
    public static final Creator<NpsPostBody> CREATOR = new Creator<NpsPostBody>() {
        @Override
        public NpsPostBody createFromParcel(Parcel parcel) {
            return new NpsPostBody (parcel);
        }

        @Override
        public NpsPostBody[] newArray(int i) {
            return new NpsPostBody[i];
        }
    };

    protected NpsPostBody(Parcel parcel) {
        program_id = parcel.readString();
        object_id = parcel.readString();
        user_id = parcel.readString();
        app_type = parcel.readString();
        type = parcel.readString();
        device_type = parcel.readString();
        maybe_later = parcel.readString();
        if (parcel.readByte() == 0) {
            rating = null;
        } else {
            rating = parcel.readInt();
        }
    }
}
