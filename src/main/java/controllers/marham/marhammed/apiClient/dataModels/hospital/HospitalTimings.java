/*
 * Carries one hospital's listing data (identity, address, coordinates, per-day and start and end
 * times, fee, facility fields, pictures and nested lists) and moves it between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor form a pair: they write and read the
 * same fields in the same order, so the two must always change together. The nested topHospital
 * list is parceled through this class's own CREATOR, so a hospital can carry further hospitals to
 * any depth. Some fields never enter the parcel and come back at their initial values.
 */
package controllers.marham.marhammed.apiClient.dataModels.hospital;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.Faqs;
import controllers.marham.marhammed.model.SimilarHospitalModel;

import java.util.ArrayList;
import java.util.List;

@Keep
public class HospitalTimings implements Parcelable {
    /**
     * Never written to or read from the parcel, so it is null on any instance rebuilt from a
     * Parcel; note the field name starts with a capital letter while its accessors use ProfilePic.
     */
    private String ProfilePic;
    /**
     * Starts as an empty list, but the Parcel constructor replaces it with whatever
     * createTypedArrayList returns.
     */
    private List<SimilarHospitalModel> similarHospitals = new ArrayList<>();
    /**
     * procedures and faqs are not parceled, so after unparceling both keep these empty lists
     * rather than the sender's contents.
     */
    private List<ProceduresModel> procedures = new ArrayList<>();
    private List<Faqs> faqs = new ArrayList<>();
    /**
     * Unlike the lists above, this one starts null and is not parceled, so callers of
     * getSpecialities must handle null on both new and unparceled instances.
     */
    private List<HospitalDepartmentSpecialities> specialities ;
    /**
     * All scalar values, including coordinates, fee, times and the per-day entries, are kept as
     * raw strings; nothing in this class parses or checks them.
     */
    private String
            dID,
            onCall,
            hospitalArea,
            monday,
            thursday,
            lng,
            hospitalID,
            timeID,
            endTime,
            docFee,
            startTime,
            apptPhone,
            wednesday,
            hospitalAddress,
            hospitalCity,
            sunday,
            hospitalName,
            saturday,
            tuesday,
            friday,
            lat,
            aboutUs,
            doctorHospitalID;
    /**
     * Boxed so it can be null as well as true or false; the parcel encodes these three states in a
     * single byte.
     */
    private Boolean isSelected;
    /**
     * Both lists start null on a new instance and cross the parcel as string lists.
     */
    private ArrayList<String> pictures,picturesThumnails;
    private String extendedProfile, video, onlineAppointment;
    private String twentyFourHourService, icu, emergency, ventilator, distance_in_km, hospitalPic,totalDoctors,hospitalPic80X80,onPanel;
    /**
     * Holds further HospitalTimings objects, parceled recursively through this class's CREATOR.
     */
    private List<HospitalTimings> topHospital = new ArrayList<>();
    private List<String> hospitalPhoneNumbersList;
    private String openingHours;

    public static String BUNDLE_KEY = HospitalTimings.class.getSimpleName();

    /**
     * Leaves every field at its declared initial value: the initialized lists empty and everything
     * else null.
     */
    public HospitalTimings() {
    }

    /**
     * Rebuilds an instance by reading fields in exactly the order writeToParcel writes them; a
     * read out of order would pick up another field's value, and a skipped read would shift every
     * later one.
     */
    protected HospitalTimings(Parcel in) {
        dID = in.readString();
        onCall = in.readString();
        hospitalArea = in.readString();
        monday = in.readString();
        thursday = in.readString();
        lng = in.readString();
        hospitalID = in.readString();
        timeID = in.readString();
        endTime = in.readString();
        docFee = in.readString();
        startTime = in.readString();
        apptPhone = in.readString();
        wednesday = in.readString();
        hospitalAddress = in.readString();
        hospitalCity = in.readString();
        sunday = in.readString();
        hospitalName = in.readString();
        saturday = in.readString();
        tuesday = in.readString();
        friday = in.readString();
        lat = in.readString();
        aboutUs = in.readString();
        doctorHospitalID = in.readString();
        // Decodes the selected state: byte 0 becomes null, 1 becomes true and any other value,
        // which writeToParcel sends as 2, becomes false.
        byte tmpIsSelected = in.readByte();
        isSelected = tmpIsSelected == 0 ? null : tmpIsSelected == 1;
        // createStringArrayList returns null when a null list was written, so these fields keep
        // the difference between null and empty across the parcel.
        pictures = in.createStringArrayList();
        picturesThumnails = in.createStringArrayList();
        extendedProfile = in.readString();
        video = in.readString();
        onlineAppointment = in.readString();
        twentyFourHourService = in.readString();
        icu = in.readString();
        emergency = in.readString();
        ventilator = in.readString();
        distance_in_km = in.readString();
        hospitalPic = in.readString();
        totalDoctors = in.readString();
        hospitalPic80X80 = in.readString();
        onPanel = in.readString();
        // Each nested entry is rebuilt through this same constructor, so the read recurses until
        // it reaches entries whose own topHospital list is empty or null.
        topHospital = in.createTypedArrayList(HospitalTimings.CREATOR);
        // Needs SimilarHospitalModel to expose a CREATOR; this assignment overwrites the empty
        // list set by the field initializer.
        similarHospitals = in.createTypedArrayList(SimilarHospitalModel.CREATOR);
        hospitalPhoneNumbersList = in.createStringArrayList();
        // Last read, matching the last write; a new field must be added at the same position in
        // both this constructor and writeToParcel.
        openingHours = in.readString();
    }

    /**
     * Used by Parcel to create single instances and typed arrays, including each element of the
     * nested topHospital list.
     */
    public static final Creator<HospitalTimings> CREATOR = new Creator<HospitalTimings>() {
        @Override
        public HospitalTimings createFromParcel(Parcel in) {
            return new HospitalTimings(in);
        }

        @Override
        public HospitalTimings[] newArray(int size) {
            return new HospitalTimings[size];
        }
    };

    /**
     * Static accessor that returns the same shared CREATOR instance.
     */
    public static Creator<HospitalTimings> getCREATOR() {
        return CREATOR;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public String getApptPhone() {
        return apptPhone;
    }

    public String getDistance_in_km() {
        return distance_in_km;
    }

    public String getDocFee() {
        return docFee;
    }

    public String getDoctorHospitalID() {
        return doctorHospitalID;
    }

    public String getEmergency() {
        return emergency;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExtendedProfile() {
        return extendedProfile;
    }

    /**
     * This getter and the other list getters return the stored list itself, so changes a caller
     * makes to it show up in this object.
     */
    public List<Faqs> getFaqs() {
        return faqs;
    }

    public String getFriday() {
        return friday;
    }

    public String getHospitalAddress() {
        return hospitalAddress;
    }

    public String getHospitalArea() {
        return hospitalArea;
    }

    public String getHospitalCity() {
        return hospitalCity;
    }

    public String getHospitalID() {
        return hospitalID;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public List<String> getHospitalPhoneNumbersList() {
        return hospitalPhoneNumbersList;
    }

    public String getHospitalPic() {
        return hospitalPic;
    }

    public String getHospitalPic80X80() {
        return hospitalPic80X80;
    }

    public String getIcu() {
        return icu;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getMonday() {
        return monday;
    }

    public String getOnCall() {
        return onCall;
    }

    public String getOnPanel() {
        return onPanel;
    }

    public String getOnlineAppointment() {
        return onlineAppointment;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public ArrayList<String> getPictures() {
        return pictures;
    }

    public ArrayList<String> getPicturesThumnails() {
        return picturesThumnails;
    }

    public List<ProceduresModel> getProcedures() {
        return procedures;
    }

    public String getProfilePic() {
        return ProfilePic;
    }

    public String getSaturday() {
        return saturday;
    }

    /**
     * Returns null when no selection state was set; unboxing the result straight into a boolean
     * would then throw a NullPointerException.
     */
    public  Boolean getSelected() {
        return isSelected;
    }

    public List<SimilarHospitalModel> getSimilarHospitals() {
        return similarHospitals;
    }

    /**
     * Returns null unless setSpecialities was called on this very instance, since the value does
     * not survive parceling.
     */
    public List<HospitalDepartmentSpecialities> getSpecialities() {
        return specialities;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSunday() {
        return sunday;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTimeID() {
        return timeID;
    }

    public List<HospitalTimings> getTopHospital() {
        return topHospital;
    }

    public String getTotalDoctors() {
        return totalDoctors;
    }

    public String getTuesday() {
        return tuesday;
    }

    public String getTwentyFourHourService() {
        return twentyFourHourService;
    }

    public String getVentilator() {
        return ventilator;
    }

    public String getVideo() {
        return video;
    }

    public String getWednesday() {
        return wednesday;
    }

    public String getdID() {
        return dID;
    }

    public void setApptPhone(String apptPhone) {
        this.apptPhone = apptPhone;
    }

    public void setDistance_in_km(String distance_in_km) {
        this.distance_in_km = distance_in_km;
    }

    public void setDocFee(String docFee) {
        this.docFee = docFee;
    }

    public void setDoctorHospitalID(String doctorHospitalID) {
        this.doctorHospitalID = doctorHospitalID;
    }

    public void setEmergency(String emergency) {
        this.emergency = emergency;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtendedProfile(String extendedProfile) {
        this.extendedProfile = extendedProfile;
    }

    /**
     * Stores the given reference as is; passing null replaces the initial empty list with null,
     * and getFaqs then returns null.
     */
    public void setFaqs(List<Faqs> faqs) {
        this.faqs = faqs;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setHospitalAddress(String hospitalAddress) {
        this.hospitalAddress = hospitalAddress;
    }

    public void setHospitalArea(String hospitalArea) {
        this.hospitalArea = hospitalArea;
    }

    public void setHospitalCity(String hospitalCity) {
        this.hospitalCity = hospitalCity;
    }

    public void setHospitalID(String hospitalID) {
        this.hospitalID = hospitalID;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setHospitalPhoneNumbersList(List<String> hospitalPhoneNumbersList) {
        this.hospitalPhoneNumbersList = hospitalPhoneNumbersList;
    }

    public void setHospitalPic(String hospitalPic) {
        this.hospitalPic = hospitalPic;
    }

    public void setHospitalPic80X80(String hospitalPic80X80) {
        this.hospitalPic80X80 = hospitalPic80X80;
    }

    public void setIcu(String icu) {
        this.icu = icu;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setOnCall(String onCall) {
        this.onCall = onCall;
    }

    public void setOnPanel(String onPanel) {
        this.onPanel = onPanel;
    }

    public void setOnlineAppointment(String onlineAppointment) {
        this.onlineAppointment = onlineAppointment;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public void setPictures(ArrayList<String> pictures) {
        this.pictures = pictures;
    }

    public void setPicturesThumnails(ArrayList<String> picturesThumnails) {
        this.picturesThumnails = picturesThumnails;
    }

    public void setProcedures(List<ProceduresModel> procedures) {
        this.procedures = procedures;
    }

    public void setProfilePic(String profilePic) {
        ProfilePic = profilePic;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    /**
     * Accepts null as a third state, which survives parceling as byte 0.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setSimilarHospitals(List<SimilarHospitalModel> similarHospitals) {
        this.similarHospitals = similarHospitals;
    }

    public void setSpecialities(List<HospitalDepartmentSpecialities> specialities) {
        this.specialities = specialities;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public void setTimeID(String timeID) {
        this.timeID = timeID;
    }

    /**
     * The list is written with writeTypedList, so every element goes through its own
     * writeToParcel, nested lists included.
     */
    public void setTopHospital(List<HospitalTimings> topHospital) {
        this.topHospital = topHospital;
    }

    public void setTotalDoctors(String totalDoctors) {
        this.totalDoctors = totalDoctors;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public void setTwentyFourHourService(String twentyFourHourService) {
        this.twentyFourHourService = twentyFourHourService;
    }

    public void setVentilator(String ventilator) {
        this.ventilator = ventilator;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }

    public void setdID(String dID) {
        this.dID = dID;
    }

    @Override
    public int describeContents() {
        // Zero, because none of the parceled values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dID);
        dest.writeString(onCall);
        dest.writeString(hospitalArea);
        dest.writeString(monday);
        dest.writeString(thursday);
        dest.writeString(lng);
        dest.writeString(hospitalID);
        dest.writeString(timeID);
        dest.writeString(endTime);
        dest.writeString(docFee);
        dest.writeString(startTime);
        dest.writeString(apptPhone);
        dest.writeString(wednesday);
        dest.writeString(hospitalAddress);
        dest.writeString(hospitalCity);
        dest.writeString(sunday);
        dest.writeString(hospitalName);
        dest.writeString(saturday);
        dest.writeString(tuesday);
        dest.writeString(friday);
        dest.writeString(lat);
        dest.writeString(aboutUs);
        dest.writeString(doctorHospitalID);
        // Encodes isSelected in one byte: null writes 0, true writes 1, false writes 2. Example:
        // after setSelected(false) this writes 2, and the reader maps it back to false because 2
        // is neither 0 nor 1.
        dest.writeByte((byte) (isSelected == null ? 0 : isSelected ? 1 : 2));
        // writeStringList writes a length prefix, with -1 standing for a null list, followed by
        // each string in order.
        dest.writeStringList(pictures);
        dest.writeStringList(picturesThumnails);
        dest.writeString(extendedProfile);
        dest.writeString(video);
        dest.writeString(onlineAppointment);
        dest.writeString(twentyFourHourService);
        dest.writeString(icu);
        dest.writeString(emergency);
        dest.writeString(ventilator);
        dest.writeString(distance_in_km);
        dest.writeString(hospitalPic);
        dest.writeString(totalDoctors);
        dest.writeString(hospitalPic80X80);
        dest.writeString(onPanel);
        // topHospital and similarHospitals are written as typed lists; a null list is written with
        // a -1 length and read back as null.
        dest.writeTypedList(topHospital);
        dest.writeTypedList(similarHospitals);
        dest.writeStringList(hospitalPhoneNumbersList);
        dest.writeString(openingHours);
    }
}
