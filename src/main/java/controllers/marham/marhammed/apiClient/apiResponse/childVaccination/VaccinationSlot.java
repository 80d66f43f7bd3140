/*
 * Holds one vaccination slot as strings: a column per weekday, start and end times, room, phone,
 * ids and timestamps, plus a nested HospitalTimings.
 */
package controllers.marham.marhammed.apiClient.apiResponse.childVaccination;

import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;

public class VaccinationSlot {

    private String phone;

    private String monday;

    private String thursday;

    private String deleted_at;

    private String id;

    private String updated_at;

    private String wednesday;

    private String hospital_id;

    private String end_time;

    private String sunday;

    private String created_at;

    private String start_time;

    private String saturday;

    private String tuesday;

    private String friday;

    private HospitalTimings hospital;

    private String vaccination_id;

    private String room;

    /**
     * Only hospital has a getter, so the other fields can be seen only through toString.
     */
    public HospitalTimings getHospital() {
        return hospital;
    }

    /**
     * Joins every field into one line, where null prints as the text null and hospital prints
     * through its own toString. The ClassPojo label is fixed text, not the class name.
     */
    @Override
    public String toString() {
        return "ClassPojo [phone = " + phone + ", monday = " + monday + ", thursday = " + thursday + ", deleted_at = " + deleted_at + ", id = " + id + ", updated_at = " + updated_at + ", wednesday = " + wednesday + ", hospital_id = " + hospital_id + ", end_time = " + end_time + ", sunday = " + sunday + ", created_at = " + created_at + ", start_time = " + start_time + ", saturday = " + saturday + ", tuesday = " + tuesday + ", friday = " + friday + ", hospital = " + hospital + ", vaccination_id = " + vaccination_id + ", room = " + room + "]";
    }
}
