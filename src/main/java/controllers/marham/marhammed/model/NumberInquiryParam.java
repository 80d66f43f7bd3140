/*
 * Parameter set for a number inquiry, fixed at construction and exposed only through getters,
 * since the class has no setters.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class NumberInquiryParam {
	private String appType;
	private String deviceType;
	private String doctorId;
	private String patientPhone;
	private String userId;
	private String patientName;
	private String hospitalID;

	/**
	 * Argument order differs from field order: hospitalID comes fourth, before patientPhone, and
	 * userId comes last. All seven parameters are strings, so swapped arguments still compile.
	 */
	public NumberInquiryParam(String appType, String deviceType, String doctorId, String hospitalID, String patientPhone, String patientName, String userId) {
		this.deviceType = deviceType;
		this.doctorId = doctorId;
		this.patientPhone = patientPhone;
		this.appType = appType;
		this.userId = userId;
		this.patientName = patientName;
		this.hospitalID = hospitalID;
	}

	public String getAppType() {
		return appType;
	}
	public String getDeviceType() {
		return deviceType;
	}
	public String getDoctorId() {
		return doctorId;
	}
	public String getHospitalID() {
		return hospitalID;
	}
	public String getPatientName() {
		return patientName;
	}
	public String getPatientPhone() {
		return patientPhone;
	}
	public String getUserId() {
		return userId;
	}
}
