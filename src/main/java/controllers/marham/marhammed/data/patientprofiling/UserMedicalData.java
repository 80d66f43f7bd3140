/*
 * Holds one selectable medical-data item (int id, title, selected flag) that can travel through an
 * Android Parcel. The parcel constructor reads the fields in the same order that writeToParcel
 * writes them: int, string, then one byte for the flag.
 */
package controllers.marham.marhammed.data.patientprofiling;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class UserMedicalData implements Parcelable {
    public static final Creator<UserMedicalData> CREATOR = new Creator<>() {
        @Override
        public UserMedicalData createFromParcel(Parcel in) {
            return new UserMedicalData(in);
        }

        @Override
        public UserMedicalData[] newArray(int size) {
            return new UserMedicalData[size];
        }
    };
    private int id;
    private String title;
    private boolean selected;

    protected UserMedicalData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // Any nonzero byte reads back as true, and writeToParcel writes only 1 or 0.
        selected = in.readByte() != 0;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean getSelected() {
        return selected;
    }

    /**
     * Selected is the only field that can change after construction.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
