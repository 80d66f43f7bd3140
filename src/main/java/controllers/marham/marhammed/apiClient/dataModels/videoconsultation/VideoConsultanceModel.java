/*
 * Collects everything one video consultation booking needs: who books and for whom, doctor,
 * speciality and hospital ids, date and time, fee and flag strings, promo code, problem text and
 * location. Callers fill it through setters; only the date and uri have getters. The three id
 * fields carry Gson @SerializedName keys, so the JSON key differs from the Java name. It is
 * Serializable and marked @Keep so that shrinking leaves its field names alone. The date can be
 * set as a ready string or built from day, month and year through AppUtils.
 */
package controllers.marham.marhammed.apiClient.dataModels.videoconsultation;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import controllers.marham.marhammed.utils.AppUtils;

import java.io.Serializable;

@Keep
public class VideoConsultanceModel implements Serializable {
    private String loggedInUserId;
    private String userId;
    private String patientID;
    private String patientName;
    private String phone;
    /**
     * Gson reads and writes this field under the key dID. spId and hospitalId below work the same
     * way, so renaming any of these three fields does not change the JSON.
     */
    @SerializedName("dID")
    private String dId;
    @SerializedName("spID")
    private String spId;
    @SerializedName("hospitalID")
    private String hospitalId;
    private String date;
    private String time;
    private String docFee;
    /**
     * Flags such as isFree, isCallMyDoctor and agreedForBooking are strings, not booleans, so
     * their values go out as text.
     */
    private String isFree;
    private String isCallMyDoctor;
    private String promoCode;
    private String agreedForBooking;
    private String programId;
    private String fnf_user_id;
    private String appType;
    private String deviceType;
    private String problem;
    private String city;
    private String area;
    private String country;
    private String latitude;
    private String longitude;
    private String uri;
    /**
     * Under Gson's defaults, string fields that are still null are left out of the JSON, while
     * these two booleans are always written and default to false when never set.
     */
    private boolean dateSelected;
    private boolean hospitalSelected;

    public String getDate() {
        return date;
    }

    public String getUri() {
        return uri;
    }

    public void setLoggedInUserId(String loggedInUserId) {
        this.loggedInUserId = loggedInUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPatientID(String patientID) {
        this.patientID = patientID;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    /**
     * Stores the string as given. The int overload below writes the same field, so whichever
     * setter runs last decides the date.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDocFee(String docFee) {
        this.docFee = docFee;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public void setIsCallMyDoctor(String isCallMyDoctor) {
        this.isCallMyDoctor = isCallMyDoctor;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setAgreedForBooking(String agreedForBooking) {
        this.agreedForBooking = agreedForBooking;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setFnf_user_id(String fnf_user_id) {
        this.fnf_user_id = fnf_user_id;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setDateSelected(boolean dateSelected) {
        this.dateSelected = dateSelected;
    }

    public void setHospitalSelected(boolean hospitalSelected) {
        this.hospitalSelected = hospitalSelected;
    }

    /**
     * month is zero-based, as a DatePicker gives it.
     */
    public void setDate(int day, int month, int year) {
        // The arguments are passed as year, month, day, the reverse of this method's parameter
        // order, and the month is passed unchanged. For example, setDate(5, 0, y) calls
        // formatDate(y, 0, 5), so formatDate receives a zero-based month.
        this.date = AppUtils.getInstance().formatDate(year, month, day);
    }
}
