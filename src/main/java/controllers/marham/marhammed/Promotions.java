/*
 * Parcelable holder for one banner URL, so it can be put in a Bundle or Intent. getImage and
 * setImage read and write the same banner_url field.
 */
package controllers.marham.marhammed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class Promotions implements Parcelable {
    
    String banner_url;

    public Promotions(String banner_url) {
        this.banner_url = banner_url;
    }

    public String getImage() {
        return banner_url;
    }

    public void setImage(String banner_url) {
        this.banner_url = banner_url;
    }

    /**
     * Reads back the single string written by writeToParcel; the two must keep the same field
     * order if fields are added.
     */
    protected Promotions(Parcel in) {
        this.banner_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.banner_url);
    }

    public static final Creator<Promotions> CREATOR = new Creator<Promotions>() {
        @Override
        public Promotions createFromParcel(Parcel in) {
            return new Promotions(in);
        }

        @Override
        public Promotions[] newArray(int size) {
            return new Promotions[size];
        }
    };
}
