/*
 * Carries a doctor profile: identity, speciality, degrees, ratings and scores, fees and discounts,
 * timing, distance, hospital and flag strings, phone, interest and service lists, the doctor's
 * hospitals and two nested DoctorInfo lists. It implements Parcelable so it can go into an Intent
 * or Bundle, and BUNDLE_KEY supplies a key string for that. writeToParcel writes 50 strings, then
 * three string lists, the hospital list and the two nested lists, and the Parcel constructor reads
 * them back in exactly that order, with CREATOR linking the two. A few setters adjust ids, name,
 * discount, hospital data and selection after creation.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DoctorInfo implements Parcelable {
    public static final String BUNDLE_KEY = DoctorInfo.class.getSimpleName();
    /**
     * Android looks this field up by the exact name CREATOR when unparcelling, so it must stay
     * public, static and named CREATOR; a diamond on an anonymous class needs Java 9 or later.
     */
    public static final Creator<DoctorInfo> CREATOR = new Creator<>() {
        @Override
        public DoctorInfo createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which reads fields in writeToParcel order.
            return new DoctorInfo(in);
        }

        @Override
        public DoctorInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, which Parcel then fills; size 3
            // gives three empty slots.
            return new DoctorInfo[size];
        }
    };
    /**
     * Every scalar field below, including fees, scores and is-prefixed flags, is a String, so
     * nulls survive parcelling and numbers stay as text until a caller parses them.
     */
    private String dlID;
    private String userID;
    private String docName;
    private String gender;
    private String speciality;
    private String speciality_name;
    private String spID;
    private String subspID;
    private String catName;
    private String similarSpecialities;
    private String docDegree;
    private String docExp;
    private String aboutMe;
    private String docPic;
    private String docPic450X450;
    private String docPicThumbnail;
    private String rating;
    private String totalReviews;
    private String satisfactionScore;
    private String diagnosisScore;
    private String staffScore;
    private String averageWaitingTime;
    private String docFee;
    private String discount;
    private String discountFee;
    private String fix_fee;
    private String videoConsultationFee;
    private String video_consultation;
    private String cmdDocFee;
    private String cmdDiscount;
    private String consultationTimingType;
    private String startTime;
    private String endTime;
    private String date;
    private String time;
    private String distance;
    private String distance_in_km;
    private String hospitalID;
    private String hospitalType;
    private String hospitalCity;
    private String doctorHospitalID;
    private String isCallMyDoctor;
    private String isInHouseDoctor;
    private String isPmcVerified;
    private String is_ext_profile;
    private String isDoctorSelected;
    private String myDoctor;
    private String onPanel;
    private String showWallet;
    private String walletAmount;
    private List<String> apptPhoneList;
    private List<String> areasOfInterest;
    private List<String> services;
    /**
     * Hospital is Serializable rather than Parcelable, so this list goes through writeList and
     * readArrayList instead of the typed list calls.
     */
    private List<Hospital> hospitals;
    /**
     * Nested DoctorInfo entries are parcelled recursively with all their own lists, so a large
     * tree makes a large parcel, and Binder transactions are limited to about one megabyte.
     */
    private List<DoctorInfo> cmdList;
    private List<DoctorInfo> priseWiseDoctorsList;

    /**
     * Leaves every field null until setters or other code assign them.
     */
    public DoctorInfo() {
    }

    /**
     * Reads each value in the exact order writeToParcel wrote it; a parcel carries no field names,
     * so adding, removing or swapping a field on one side only shifts every later read, for
     * example dropping the userID read would put docName's text into userID.
     */
    protected DoctorInfo(Parcel in) {
        dlID = in.readString();
        userID = in.readString();
        docName = in.readString();
        gender = in.readString();
        speciality = in.readString();
        speciality_name = in.readString();
        spID = in.readString();
        subspID = in.readString();
        catName = in.readString();
        similarSpecialities = in.readString();
        docDegree = in.readString();
        docExp = in.readString();
        aboutMe = in.readString();
        docPic = in.readString();
        docPic450X450 = in.readString();
        docPicThumbnail = in.readString();
        rating = in.readString();
        totalReviews = in.readString();
        satisfactionScore = in.readString();
        diagnosisScore = in.readString();
        staffScore = in.readString();
        averageWaitingTime = in.readString();
        docFee = in.readString();
        discount = in.readString();
        discountFee = in.readString();
        fix_fee = in.readString();
        videoConsultationFee = in.readString();
        video_consultation = in.readString();
        cmdDocFee = in.readString();
        cmdDiscount = in.readString();
        consultationTimingType = in.readString();
        startTime = in.readString();
        endTime = in.readString();
        date = in.readString();
        time = in.readString();
        distance = in.readString();
        distance_in_km = in.readString();
        hospitalID = in.readString();
        hospitalType = in.readString();
        hospitalCity = in.readString();
        doctorHospitalID = in.readString();
        isCallMyDoctor = in.readString();
        isInHouseDoctor = in.readString();
        isPmcVerified = in.readString();
        is_ext_profile = in.readString();
        isDoctorSelected = in.readString();
        myDoctor = in.readString();
        onPanel = in.readString();
        showWallet = in.readString();
        walletAmount = in.readString();
        // createStringArrayList returns null for a list written as null, so a null list stays null
        // rather than becoming empty.
        apptPhoneList = in.createStringArrayList();
        areasOfInterest = in.createStringArrayList();
        services = in.createStringArrayList();
        // readArrayList returns a raw list whose Hospital elements are rebuilt by Java
        // deserialization; the Hospital class loader is passed so their class can be resolved, and
        // the assignment is unchecked.
        hospitals = in.readArrayList(Hospital.class.getClassLoader());
        // Uses this class's own CREATOR for each nested entry, matching the writeTypedList calls.
        cmdList = in.createTypedArrayList(DoctorInfo.CREATOR);
        priseWiseDoctorsList = in.createTypedArrayList(DoctorInfo.CREATOR);
    }

    public String getDlID() {
        return dlID;
    }

    public String getUserID() {
        return userID;
    }

    public String getDocName() {
        return docName;
    }

    public String getGender() {
        return gender;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getSpeciality_name() {
        return speciality_name;
    }

    public String getSpID() {
        return spID;
    }

    public String getSubspID() {
        return subspID;
    }

    public String getCatName() {
        return catName;
    }

    public String getSimilarSpecialities() {
        return similarSpecialities;
    }

    public String getDocDegree() {
        return docDegree;
    }

    public String getDocExp() {
        return docExp;
    }

    public String getAboutMe() {
        return aboutMe;
    }

    public String getDocPic() {
        return docPic;
    }

    public String getDocPic450X450() {
        return docPic450X450;
    }

    public String getDocPicThumbnail() {
        return docPicThumbnail;
    }

    public String getRating() {
        return rating;
    }

    public String getTotalReviews() {
        return totalReviews;
    }

    public String getSatisfactionScore() {
        return satisfactionScore;
    }

    public String getDiagnosisScore() {
        return diagnosisScore;
    }

    public String getStaffScore() {
        return staffScore;
    }

    public String getAverageWaitingTime() {
        return averageWaitingTime;
    }

    public String getDocFee() {
        return docFee;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountFee() {
        return discountFee;
    }

    public String getFix_fee() {
        return fix_fee;
    }

    public String getVideoConsultationFee() {
        return videoConsultationFee;
    }

    public String getVideo_consultation() {
        return video_consultation;
    }

    public String getCmdDocFee() {
        return cmdDocFee;
    }

    public String getCmdDiscount() {
        return cmdDiscount;
    }

    public String getConsultationTimingType() {
        return consultationTimingType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getDate() {
        return date;
    }

    public String getTime() {
        return time;
    }

    public String getDistance() {
        return distance;
    }

    public String getDistance_in_km() {
        return distance_in_km;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalType() {
        return hospitalType;
    }

    public String getHospitalCity() {
        return hospitalCity;
    }

    public String getDoctorHospitalID() {
        return doctorHospitalID;
    }

    public String getIsCallMyDoctor() {
        return isCallMyDoctor;
    }

    public String getIsInHouseDoctor() {
        return isInHouseDoctor;
    }

    public String getIsPmcVerified() {
        return isPmcVerified;
    }

    public String getIs_ext_profile() {
        return is_ext_profile;
    }

    public String getIsDoctorSelected() {
        return isDoctorSelected;
    }

    public String getMyDoctor() {
        return myDoctor;
    }

    public String getOnPanel() {
        return onPanel;
    }

    public String getShowWallet() {
        return showWallet;
    }

    public String getWalletAmount() {
        return walletAmount;
    }

    /**
     * The getters return the stored list references, not copies, so changing a returned list
     * changes this object.
     */
    public List<String> getApptPhoneList() {
        return apptPhoneList;
    }

    public List<String> getAreasOfInterest() {
        return areasOfInterest;
    }

    public List<String> getServices() {
        return services;
    }

    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public List<DoctorInfo> getCmdList() {
        return cmdList;
    }

    public List<DoctorInfo> getPriseWiseDoctorsList() {
        return priseWiseDoctorsList;
    }

    /**
     * Setters exist for ten fields only; every other field changes only through parcelling or code
     * with direct field access.
     */
    public void setDlID(String dlID) {
        this.dlID = dlID;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    /**
     * Setting discount leaves docFee and discountFee untouched; callers keep the three consistent.
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountFee(String discountFee) {
        this.discountFee = discountFee;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public void setHospitalType(String hospitalType) {
        this.hospitalType = hospitalType;
    }

    public void setDoctorHospitalID(String doctorHospitalID) {
        this.doctorHospitalID = doctorHospitalID;
    }

    /**
     * Named setExtProfile but writes is_ext_profile, the value getIs_ext_profile returns.
     */
    public void setExtProfile(String is_ext_profile) {
        this.is_ext_profile = is_ext_profile;
    }

    public void setIsDoctorSelected(String isDoctorSelected) {
        this.isDoctorSelected = isDoctorSelected;
    }

    /**
     * Stores the caller's list itself, so later edits to that list show here and are parcelled.
     */
    public void setHospitals(List<Hospital> hospitals) {
        this.hospitals = hospitals;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields in the fixed order the Parcel constructor reads them: 50 strings from dlID
     * to walletAmount, three string lists, the hospital list, then the two nested DoctorInfo
     * lists.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString returns it as null, so unset strings round-trip
        // unchanged.
        dest.writeString(dlID);
        dest.writeString(userID);
        dest.writeString(docName);
        dest.writeString(gender);
        dest.writeString(speciality);
        dest.writeString(speciality_name);
        dest.writeString(spID);
        dest.writeString(subspID);
        dest.writeString(catName);
        dest.writeString(similarSpecialities);
        dest.writeString(docDegree);
        dest.writeString(docExp);
        dest.writeString(aboutMe);
        dest.writeString(docPic);
        dest.writeString(docPic450X450);
        dest.writeString(docPicThumbnail);
        dest.writeString(rating);
        dest.writeString(totalReviews);
        dest.writeString(satisfactionScore);
        dest.writeString(diagnosisScore);
        dest.writeString(staffScore);
        dest.writeString(averageWaitingTime);
        dest.writeString(docFee);
        dest.writeString(discount);
        dest.writeString(discountFee);
        dest.writeString(fix_fee);
        dest.writeString(videoConsultationFee);
        dest.writeString(video_consultation);
        dest.writeString(cmdDocFee);
        dest.writeString(cmdDiscount);
        dest.writeString(consultationTimingType);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(date);
        dest.writeString(time);
        dest.writeString(distance);
        dest.writeString(distance_in_km);
        dest.writeString(hospitalID);
        dest.writeString(hospitalType);
        dest.writeString(hospitalCity);
        dest.writeString(doctorHospitalID);
        dest.writeString(isCallMyDoctor);
        dest.writeString(isInHouseDoctor);
        dest.writeString(isPmcVerified);
        dest.writeString(is_ext_profile);
        dest.writeString(isDoctorSelected);
        dest.writeString(myDoctor);
        dest.writeString(onPanel);
        dest.writeString(showWallet);
        dest.writeString(walletAmount);
        dest.writeStringList(apptPhoneList);
        dest.writeStringList(areasOfInterest);
        dest.writeStringList(services);
        // writeList writes each Hospital through writeValue, which serializes it with Java
        // serialization because Hospital is Serializable.
        dest.writeList(hospitals);
        // writeTypedList calls writeToParcel on each nested DoctorInfo, recursing through their
        // own lists; a null list is written as a marker and read back as null.
        dest.writeTypedList(cmdList);
        dest.writeTypedList(priseWiseDoctorsList);
    }
}
