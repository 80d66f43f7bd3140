/*
 * Carries one search's filter choices: fee, discount, gender, availability, clinic-or-video
 * choice, city, area, speciality with its spID, a near-by flag, and coordinates. Every choice
 * except isNearByCheckApplied is a String. No method checks or combines them, so code reading the
 * model decides how empty or null values act. It is Serializable, so a whole set of filters can be
 * passed along as one object.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class FiltersModel implements Serializable {
    
    private String feeVariables;

    private String isDiscountVariable;

    private String genderVariable;

    private String isAvailableTodayVariable;

    /**
     * A single String covers this choice; nothing here limits it to particular values.
     */
    private String isClinicHospitalOrVideoConsultationHospitalVariable;

    private String cityVariable;

    private String areaVariable;

    private String specialityVariable;

    /**
     * spID and specialityVariable are set separately; changing one leaves the other as it was.
     */
    private String spID;

    private String isNearByHospitalClickedVariable;

    /**
     * lat and lng are text and are independent of isNearByHospitalClickedVariable and
     * isNearByCheckApplied; no method clears the coordinates when those flags change.
     */
    private String lat;

    private String lng;

    /**
     * A boxed Boolean, so it has three states (true, false and null) and stays null until the
     * setter runs.
     */
    private Boolean isNearByCheckApplied;

    public String getFeeVariables() {
        return feeVariables;
    }

    public String getIsDiscountVariable() {
        return isDiscountVariable;
    }

    public String getGenderVariable() {
        return genderVariable;
    }

    public String getIsAvailableTodayVariable() {
        return isAvailableTodayVariable;
    }

    public String getIsClinicHospitalOrVideoConsultationHospitalVariable() {
        return isClinicHospitalOrVideoConsultationHospitalVariable;
    }

    public String getCityVariable() {
        return cityVariable;
    }

    public String getAreaVariable() {
        return areaVariable;
    }

    public String getSpecialityVariable() {
        return specialityVariable;
    }

    public String getSpID() {
        return spID;
    }

    public String getIsNearByHospitalClickedVariable() {
        return isNearByHospitalClickedVariable;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Returns the boxed value. Assigning it to a plain boolean while it is null throws
     * NullPointerException, so callers must test for null or set it first.
     */
    public Boolean getNearByCheckApplied() {
        return isNearByCheckApplied;
    }

    public void setFeeVariables(String feeVariables) {
        this.feeVariables = feeVariables;
    }

    public void setIsDiscountVariable(String isDiscountVariable) {
        this.isDiscountVariable = isDiscountVariable;
    }

    public void setGenderVariable(String genderVariable) {
        this.genderVariable = genderVariable;
    }

    public void setIsAvailableTodayVariable(String isAvailableTodayVariable) {
        this.isAvailableTodayVariable = isAvailableTodayVariable;
    }

    public void setIsClinicHospitalOrVideoConsultationHospitalVariable(String isClinicHospitalOrVideoConsultationHospitalVariable) {
        this.isClinicHospitalOrVideoConsultationHospitalVariable = isClinicHospitalOrVideoConsultationHospitalVariable;
    }

    public void setCityVariable(String cityVariable) {
        this.cityVariable = cityVariable;
    }

    public void setAreaVariable(String areaVariable) {
        this.areaVariable = areaVariable;
    }

    public void setSpecialityVariable(String specialityVariable) {
        this.specialityVariable = specialityVariable;
    }

    public void setSpID(String spID) {
        this.spID = spID;
    }

    public void setIsNearByHospitalClickedVariable(String isNearByHospitalClickedVariable) {
        this.isNearByHospitalClickedVariable = isNearByHospitalClickedVariable;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Both the setter and the getter drop the is prefix of the field name, giving
     * setNearByCheckApplied and getNearByCheckApplied.
     */
    public void setNearByCheckApplied(Boolean nearByCheckApplied) {
        isNearByCheckApplied = nearByCheckApplied;
    }
}
