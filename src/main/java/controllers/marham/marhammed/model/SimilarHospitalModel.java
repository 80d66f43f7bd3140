/*
 * Carries a hospital listing as nine strings: name, slug, address, map link, distance, doctor
 * count, opening hours, id and picture. It crosses screens as a Parcelable. writeToParcel writes
 * the nine fields in one fixed order and the Parcel constructor reads them back in that same
 * order, so the two lists must always change together. CREATOR is how Android rebuilds the object,
 * and only getters are offered for reading it.
 */
package controllers.marham.marhammed.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SimilarHospitalModel implements Parcelable {


    /**
     * Key under which callers can store this model in a Bundle.
     */
    public static String BUNDLE_KEY = "SimilarHospitalModel";
    private String name;
    private String slug;
    private String complete_address;
    private String map_url;
    private String distance_in_km;
    private String totalDoctors;
    private String openingHours;
    private String hospitalID;
    private String profilePic;

    /**
     * The no-argument constructor leaves every field null.
     */
    public SimilarHospitalModel() {
    }

    public String getComplete_address() {
        return complete_address;
    }

    public String getDistance_in_km() {
        return distance_in_km;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getMap_url() {
        return map_url;
    }

    public String getName() {
        return name;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getSlug() {
        return slug;
    }

    public String getTotalDoctors() {
        return totalDoctors;
    }

    /**
     * Reads in the exact order writeToParcel writes. For example, swapping slug and name here
     * would put each value into the other field. readString returns null wherever null was
     * written.
     */
    protected SimilarHospitalModel(Parcel in) {
        name = in.readString();
        slug = in.readString();
        complete_address = in.readString();
        map_url = in.readString();
        distance_in_km = in.readString();
        totalDoctors = in.readString();
        openingHours = in.readString();
        hospitalID = in.readString();
        profilePic = in.readString();
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(slug);
        dest.writeString(complete_address);
        dest.writeString(map_url);
        dest.writeString(distance_in_km);
        dest.writeString(totalDoctors);
        dest.writeString(openingHours);
        dest.writeString(hospitalID);
        dest.writeString(profilePic);
    }

    /**
     * Required by Parcelable; newArray only creates an array of nulls of the given size.
     */
    public static final Parcelable.Creator<SimilarHospitalModel> CREATOR = new Parcelable.Creator<SimilarHospitalModel>() {
        @Override
        public SimilarHospitalModel createFromParcel(Parcel in) {
            return new SimilarHospitalModel(in);
        }

        @Override
        public SimilarHospitalModel[] newArray(int size) {
            return new SimilarHospitalModel[size];
        }
    };
}
