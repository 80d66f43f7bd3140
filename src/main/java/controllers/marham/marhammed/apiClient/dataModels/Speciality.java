/*
 * Describes one medical speciality with its ids, display names, icon, doctor count and search
 * filter, plus the doctors recently viewed in it. It implements Parcelable so it can travel in a
 * Bundle under BUNDLE_KEY. writeToParcel and the Parcel constructor are mirror images that write
 * and read the same fields in the same order. specialityName has a setter and is parcelled, but
 * this class gives it no getter.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class Speciality implements Parcelable {
    public static final String BUNDLE_KEY = Speciality.class.getSimpleName();
    /**
     * Parcelable requires this static CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<Speciality> CREATOR = new Creator<>() {
        @Override
        public Speciality createFromParcel(Parcel in) {
            return new Speciality(in);
        }

        @Override
        public Speciality[] newArray(int size) {
            return new Speciality[size];
        }
    };
    private String spID;
    private String speciality;
    private String specialityName;
    private String urdu_name;
    private String newIcon;
    private String doctorsCount;
    private String searchFilter;
    private List<DoctorInfo> recentViewedDoctors;

    public Speciality() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing the order on one
     * side only would shift every later value into the wrong field. The list is rebuilt through
     * DoctorInfo.CREATOR, so DoctorInfo must stay Parcelable.
     */
    protected Speciality(Parcel in) {
        spID = in.readString();
        speciality = in.readString();
        specialityName = in.readString();
        urdu_name = in.readString();
        newIcon = in.readString();
        doctorsCount = in.readString();
        searchFilter = in.readString();
        recentViewedDoctors = in.createTypedArrayList(DoctorInfo.CREATOR);
    }

    public String getSpID() {
        return spID;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getUrdu_name() {
        return urdu_name;
    }

    public String getNewIcon() {
        return newIcon;
    }

    public String getDoctorsCount() {
        return doctorsCount;
    }

    public String getSearchFilter() {
        return searchFilter;
    }

    public List<DoctorInfo> getRecentViewedDoctors() {
        return recentViewedDoctors;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    public void setSearchFilter(String searchFilter) {
        this.searchFilter = searchFilter;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(spID);
        dest.writeString(speciality);
        dest.writeString(specialityName);
        dest.writeString(urdu_name);
        dest.writeString(newIcon);
        dest.writeString(doctorsCount);
        dest.writeString(searchFilter);
        // A null list is written as a marker that createTypedArrayList reads back as null, so a
        // null list survives the round trip as null rather than as an empty list.
        dest.writeTypedList(recentViewedDoctors);
    }
}
