/*
 * Parcelable holder of an int code, a string label and an int count, marked deprecated. The
 * protected constructor reads the three values in the same order writeToParcel writes them, and
 * CREATOR rebuilds instances through that constructor.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

@Deprecated
public class LegacyParcelData implements Parcelable {

    protected LegacyParcelData(Parcel in) {
        this.code = in.readInt();
        this.label = in.readString();
        this.count = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.label);
        dest.writeInt(this.count);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * These fields are declared after the methods that use them; their place in the source has no
     * effect on the parcel layout, which depends only on the read and write order.
     */
    private int code;
    private String label;
    private int count;

    public static final Creator<LegacyParcelData> CREATOR = new Creator<LegacyParcelData>() {
        @Override
        public LegacyParcelData createFromParcel(Parcel source) {
            return new LegacyParcelData(source);
        }

        @Override
        public LegacyParcelData[] newArray(int size) {
            return new LegacyParcelData[size];
        }
    };

}
