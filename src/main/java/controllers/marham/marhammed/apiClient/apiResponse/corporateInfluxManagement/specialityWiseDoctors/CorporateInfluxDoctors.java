/*
 * Carries one doctor from a speciality-wise list and lets it pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move eight int and string fields in one
 * fixed order, so both must change together. setDoctorId is the only setter.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * A doctorId of -1 marks the loading row that the doctor list appends while a page loads.
 */
@Keep
public class CorporateInfluxDoctors implements Parcelable {
    /**
     * Rebuilds instances for Android's Parcel machinery; newArray returns an array of nulls that
     * the caller fills.
     */
    public static final Creator<CorporateInfluxDoctors> CREATOR = new Creator<>() {
        @Override
        public CorporateInfluxDoctors createFromParcel(Parcel in) {
            return new CorporateInfluxDoctors(in);
        }

        @Override
        public CorporateInfluxDoctors[] newArray(int size) {
            return new CorporateInfluxDoctors[size];
        }
    };
    private int doctorId;
    private String doctorName;
    private String doctorPicture;
    private String doctorSpeciality;
    private int doctorSpecialityId;
    private int doctorExperience;
    private String rating;
    private int reviewsCount;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected CorporateInfluxDoctors(Parcel in) {
        // Each readInt or readString must match the type written at the same position; reading a
        // string where an int was written misaligns every field after it.
        doctorId = in.readInt();
        doctorName = in.readString();
        doctorPicture = in.readString();
        doctorSpeciality = in.readString();
        doctorSpecialityId = in.readInt();
        doctorExperience = in.readInt();
        rating = in.readString();
        reviewsCount = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getDoctorExperience() {
        return doctorExperience;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPicture() {
        return doctorPicture;
    }

    public String getDoctorSpeciality() {
        return doctorSpeciality;
    }

    public int getDoctorSpecialityId() {
        return doctorSpecialityId;
    }

    public String getRating() {
        return rating;
    }

    public int getReviewsCount() {
        return reviewsCount;
    }

    /**
     * Lets code give an existing item a new id, for example -1 for the loading row, without
     * touching its other fields.
     */
    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is int, three strings, two ints, string, int; the constructor reads the
        // same sequence.
        dest.writeInt(doctorId);
        dest.writeString(doctorName);
        dest.writeString(doctorPicture);
        dest.writeString(doctorSpeciality);
        dest.writeInt(doctorSpecialityId);
        dest.writeInt(doctorExperience);
        dest.writeString(rating);
        dest.writeInt(reviewsCount);
    }
}
