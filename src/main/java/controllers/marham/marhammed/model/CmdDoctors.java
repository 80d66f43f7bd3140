/*
 * Holds one doctor record as a flat set of values: mostly Strings, plus three String arrays, a
 * list of Hospital objects and one UserProfile, each read and written only through its own getter
 * and setter. No method parses, checks or derives anything, so every field keeps the value last
 * given to it, and null until then. Fields such as docFee, rating, lat and lng are Strings, not
 * numbers, so each reader has to convert them itself. The class implements Serializable so a whole
 * instance can be written out and read back as one object.
 */
package controllers.marham.marhammed.model;

import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.UserProfile;

import java.io.Serializable;
import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a new instance has every field null and is
 * filled by setter calls in any order; no setter depends on another. No serialVersionUID is
 * declared, so Java computes one from the shape of the class. Adding, removing or retyping a field
 * therefore changes that value, and copies serialized earlier then fail to read back.
 * Serialization also needs the objects held in hospitals and user to be serializable whenever they
 * are non-null.
 */
public class CmdDoctors implements Serializable {
    private String aboutMe;
    /**
     * apptPhone and apptPhoneList are separate fields, and setting one never updates the other.
     * Code that writes one of them must write the other itself if both are read later.
     */
    private String apptPhone;
    private String[] apptPhoneList;
    /**
     * area_of_interest and areasOfInterest are likewise independent: one is a single String, the
     * other an array, and nothing here keeps them in agreement.
     */
    private String area_of_interest;
    private String[] areasOfInterest;
    /**
     * availableToday, hasConnect, onCall and onPanel are plain Strings, not booleans. The class
     * accepts any text for them, including null or empty, and leaves the meaning of each value to
     * its readers.
     */
    private String availableToday;
    private String catID;
    private String catName;
    private String consultancy_referral;
    private String consultationTimingType;
    private String dlID;
    private String docDegree;
    /**
     * docExp and docFee are text, so arithmetic or sorting needs parsing first. The caller must
     * handle an empty string or null before it parses.
     */
    private String docExp;
    private String docFee;
    private String docName;
    /**
     * docPic, docPic200X200, docPic450X450, docPic80X80 and docPicThumbnail are each set on their
     * own; none falls back to another when it is null.
     */
    private String docPic;
    private String docPic200X200;
    private String docPic450X450;
    private String docPic80X80;
    private String docPicThumbnail;
    /**
     * doctorHospitalID, hospitalID and videoConsultationDoctorHospitalID are separate Strings;
     * none is derived from another or from the hospitals list.
     */
    private String doctorHospitalID;
    private String doctorSlug;
    /**
     * endTime and startTime are stored as given, with no check that one comes before the other or
     * that either has a time format.
     */
    private String endTime;
    private String extProfile;
    /**
     * fix_fee is independent of docFee and videoConsultationFee, and no method chooses between the
     * fee fields.
     */
    private String fix_fee;
    /**
     * Each weekday, monday to sunday, has its own String field with its own getter and setter; the
     * class never treats them as a group.
     */
    private String friday;
    private String gender;
    private String hasConnect;
    private String hasSchedularSettingChanged;
    private String hospitalAddress;
    private String hospitalArea;
    private String hospitalCity;
    private String hospitalID;
    private String hospitalName;
    /**
     * hospitals holds the exact list reference handed to setHospitals. Its element order, and any
     * later change made through that reference, are what getHospitals returns.
     */
    private List<Hospital> hospitals;
    private String id;
    private String interview;
    private String isCallMyDoctor;
    /**
     * lat and lng are text, so a caller computing distances must parse each one, and nothing
     * checks that both are present together.
     */
    private String lat;
    private String lng;
    /**
     * The brackets follow the name here, C-style, but this is the same type, String[], as the
     * other array fields.
     */
    private String marhamHelpLinePhoneList[];
    private String monday;
    private String mostBooked;
    private String new_points;
    private String onCall;
    private String onPanel;
    private String physician;
    /**
     * rating and totalReviews are kept as Strings; no method relates one to the other or bounds
     * the rating.
     */
    private String rating;
    private String relief;
    private String review;
    private String saturday;
    private String schedular;
    private String showMarhamPhone;
    private String similarSpecialities;
    private String spID;
    private String speciality;
    private String startTime;
    private String subSpeciality;
    private String subspID;
    private String sunday;
    private String surgen;
    private String thursday;
    private String totalReviews;
    private String tuesday;
    /**
     * user is a single UserProfile reference; setUser replaces it outright, and null is accepted.
     */
    private UserProfile user;
    private String userID;
    private String videoConsultationDoctorHospitalID;
    private String videoConsultationFee;
    private String video_consultation;
    private String wednesday;

    public String getAboutMe() {
        return aboutMe;
    }

    public String getApptPhone() {
        return apptPhone;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into one of its elements changes
     * what every later call sees.
     */
    public String[] getApptPhoneList() {
        return apptPhoneList;
    }

    public String getArea_of_interest() {
        return area_of_interest;
    }

    /**
     * Like getApptPhoneList, this hands back the live array, or null if setAreasOfInterest was
     * never called.
     */
    public String[] getAreasOfInterest() {
        return areasOfInterest;
    }

    public String getAvailableToday() {
        return availableToday;
    }

    public String getCatID() {
        return catID;
    }

    public String getCatName() {
        return catName;
    }

    public String getConsultancy_referral() {
        return consultancy_referral;
    }

    public String getConsultationTimingType() {
        return consultationTimingType;
    }

    public String getDlID() {
        return dlID;
    }

    public String getDocDegree() {
        return docDegree;
    }

    public String getDocExp() {
        return docExp;
    }

    public String getDocFee() {
        return docFee;
    }

    public String getDocName() {
        return docName;
    }

    public String getDocPic() {
        return docPic;
    }

    public String getDocPic200X200() {
        return docPic200X200;
    }

    public String getDocPic450X450() {
        return docPic450X450;
    }

    public String getDocPic80X80() {
        return docPic80X80;
    }

    public String getDocPicThumbnail() {
        return docPicThumbnail;
    }

    public String getDoctorHospitalID() {
        return doctorHospitalID;
    }

    public String getDoctorSlug() {
        return doctorSlug;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getExtProfile() {
        return extProfile;
    }

    public String getFix_fee() {
        return fix_fee;
    }

    public String getFriday() {
        return friday;
    }

    public String getGender() {
        return gender;
    }

    public String getHasConnect() {
        return hasConnect;
    }

    public String getHasSchedularSettingChanged() {
        return hasSchedularSettingChanged;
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

    /**
     * Returns the same list object that was given to setHospitals; adding or removing elements
     * through it changes this record.
     */
    public List<Hospital> getHospitals() {
        return hospitals;
    }

    public String getId() {
        return id;
    }

    public String getInterview() {
        return interview;
    }

    public String getIsCallMyDoctor() {
        return isCallMyDoctor;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Returns the live array last passed to setMarhamHelpLinePhoneList, or null.
     */
    public String[] getMarhamHelpLinePhoneList() {
        return marhamHelpLinePhoneList;
    }

    public String getMonday() {
        return monday;
    }

    public String getMostBooked() {
        return mostBooked;
    }

    public String getNew_points() {
        return new_points;
    }

    public String getOnCall() {
        return onCall;
    }

    public String getOnPanel() {
        return onPanel;
    }

    public String getPhysician() {
        return physician;
    }

    public String getRating() {
        return rating;
    }

    public String getRelief() {
        return relief;
    }

    public String getReview() {
        return review;
    }

    public String getSaturday() {
        return saturday;
    }

    public String getSchedular() {
        return schedular;
    }

    public String getShowMarhamPhone() {
        return showMarhamPhone;
    }

    public String getSimilarSpecialities() {
        return similarSpecialities;
    }

    public String getSpID() {
        return spID;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSubSpeciality() {
        return subSpeciality;
    }

    public String getSubspID() {
        return subspID;
    }

    public String getSunday() {
        return sunday;
    }

    public String getSurgen() {
        return surgen;
    }

    public String getThursday() {
        return thursday;
    }

    public String getTotalReviews() {
        return totalReviews;
    }

    public String getTuesday() {
        return tuesday;
    }

    public UserProfile getUser() {
        return user;
    }

    public String getUserID() {
        return userID;
    }

    public String getVideoConsultationDoctorHospitalID() {
        return videoConsultationDoctorHospitalID;
    }

    public String getVideoConsultationFee() {
        return videoConsultationFee;
    }

    public String getVideo_consultation() {
        return video_consultation;
    }

    public String getWednesday() {
        return wednesday;
    }

    public void setAboutMe(String aboutMe) {
        this.aboutMe = aboutMe;
    }

    public void setApptPhone(String apptPhone) {
        this.apptPhone = apptPhone;
    }

    /**
     * Keeps the caller's array reference, so later writes the caller makes into that array show up
     * through getApptPhoneList.
     */
    public void setApptPhoneList(String[] apptPhoneList) {
        this.apptPhoneList = apptPhoneList;
    }

    public void setArea_of_interest(String area_of_interest) {
        this.area_of_interest = area_of_interest;
    }

    public void setAreasOfInterest(String[] areasOfInterest) {
        this.areasOfInterest = areasOfInterest;
    }

    public void setAvailableToday(String availableToday) {
        this.availableToday = availableToday;
    }

    public void setCatID(String catID) {
        this.catID = catID;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setConsultancy_referral(String consultancy_referral) {
        this.consultancy_referral = consultancy_referral;
    }

    public void setConsultationTimingType(String consultationTimingType) {
        this.consultationTimingType = consultationTimingType;
    }

    public void setDlID(String dlID) {
        this.dlID = dlID;
    }

    public void setDocDegree(String docDegree) {
        this.docDegree = docDegree;
    }

    public void setDocExp(String docExp) {
        this.docExp = docExp;
    }

    public void setDocFee(String docFee) {
        this.docFee = docFee;
    }

    public void setDocName(String docName) {
        this.docName = docName;
    }

    public void setDocPic(String docPic) {
        this.docPic = docPic;
    }

    public void setDocPic200X200(String docPic200X200) {
        this.docPic200X200 = docPic200X200;
    }

    public void setDocPic450X450(String docPic450X450) {
        this.docPic450X450 = docPic450X450;
    }

    public void setDocPic80X80(String docPic80X80) {
        this.docPic80X80 = docPic80X80;
    }

    public void setDocPicThumbnail(String docPicThumbnail) {
        this.docPicThumbnail = docPicThumbnail;
    }

    public void setDoctorHospitalID(String doctorHospitalID) {
        this.doctorHospitalID = doctorHospitalID;
    }

    public void setDoctorSlug(String doctorSlug) {
        this.doctorSlug = doctorSlug;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setExtProfile(String extProfile) {
        this.extProfile = extProfile;
    }

    public void setFix_fee(String fix_fee) {
        this.fix_fee = fix_fee;
    }

    public void setFriday(String friday) {
        this.friday = friday;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHasConnect(String hasConnect) {
        this.hasConnect = hasConnect;
    }

    public void setHasSchedularSettingChanged(String hasSchedularSettingChanged) {
        this.hasSchedularSettingChanged = hasSchedularSettingChanged;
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

    /**
     * Stores the reference without copying, so passing null makes getHospitals return null rather
     * than an empty list.
     */
    public void setHospitals(List<Hospital> hospitals) {
        this.hospitals = hospitals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterview(String interview) {
        this.interview = interview;
    }

    public void setIsCallMyDoctor(String isCallMyDoctor) {
        this.isCallMyDoctor = isCallMyDoctor;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Same reference rule as setApptPhoneList: the array is kept, not copied.
     */
    public void setMarhamHelpLinePhoneList(String[] marhamHelpLinePhoneList) {
        this.marhamHelpLinePhoneList = marhamHelpLinePhoneList;
    }

    public void setMonday(String monday) {
        this.monday = monday;
    }

    public void setMostBooked(String mostBooked) {
        this.mostBooked = mostBooked;
    }

    public void setNew_points(String new_points) {
        this.new_points = new_points;
    }

    public void setOnCall(String onCall) {
        this.onCall = onCall;
    }

    public void setOnPanel(String onPanel) {
        this.onPanel = onPanel;
    }

    public void setPhysician(String physician) {
        this.physician = physician;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setRelief(String relief) {
        this.relief = relief;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public void setSaturday(String saturday) {
        this.saturday = saturday;
    }

    public void setSchedular(String schedular) {
        this.schedular = schedular;
    }

    public void setShowMarhamPhone(String showMarhamPhone) {
        this.showMarhamPhone = showMarhamPhone;
    }

    public void setSimilarSpecialities(String similarSpecialities) {
        this.similarSpecialities = similarSpecialities;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setSubSpeciality(String subSpeciality) {
        this.subSpeciality = subSpeciality;
    }

    public void setSubspID(String subspID) {
        this.subspID = subspID;
    }

    public void setSunday(String sunday) {
        this.sunday = sunday;
    }

    public void setSurgen(String surgen) {
        this.surgen = surgen;
    }

    public void setThursday(String thursday) {
        this.thursday = thursday;
    }

    public void setTotalReviews(String totalReviews) {
        this.totalReviews = totalReviews;
    }

    public void setTuesday(String tuesday) {
        this.tuesday = tuesday;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setVideoConsultationDoctorHospitalID(String videoConsultationDoctorHospitalID) {
        this.videoConsultationDoctorHospitalID = videoConsultationDoctorHospitalID;
    }

    public void setVideoConsultationFee(String videoConsultationFee) {
        this.videoConsultationFee = videoConsultationFee;
    }

    public void setVideo_consultation(String video_consultation) {
        this.video_consultation = video_consultation;
    }

    public void setWednesday(String wednesday) {
        this.wednesday = wednesday;
    }
}
