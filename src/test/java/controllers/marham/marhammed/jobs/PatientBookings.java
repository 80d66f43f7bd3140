package controllers.marham.marhammed.jobs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import controllers.marham.marhammed.AppHost;
import controllers.marham.marhammed.application.HostApplication;

/** A test's own patient and bookings, made through the API server stand-in as the sign-in and booking screens make them. */
final class PatientBookings {

    private PatientBookings() {
    }

    /** Signs up a new patient with this phone and signs the app in as that patient; returns the patient's id. */
    static String signUp(String phone, String name) {
        StubCalls.post("send-verification-code", "phone", phone);
        JsonObject user = StubCalls.post("get-login-detail-from-verification-code", "phone", phone, "name", name,
                "code", HostApplication.server().lastCode(phone)).getAsJsonObject("data").getAsJsonObject("userData");
        AppHost.signIn(user.get("id").getAsString(), name, phone);
        return user.get("id").getAsString();
    }

    /** Books the first free slot of the doctor's practice at the hospital, from tomorrow on; returns the appointment id. */
    static String clinic(String userId, String doctorId, String hospitalId) {
        for (LocalDate day = LocalDate.now().plusDays(1); day.isBefore(LocalDate.now().plusDays(15)); day = day.plusDays(1)) {
            JsonObject slots = StubCalls.post("get-doctor-hospital-available-days-and-slots", "dID", doctorId, "hospitalID", hospitalId,
                    "date", day.toString()).getAsJsonObject("data");
            for (String part : new String[]{"morning", "afternoon", "evening"}) {
                JsonArray free = slots.getAsJsonArray(part);
                if (free.size() > 0) {
                    JsonObject slot = free.get(0).getAsJsonObject();
                    return StubCalls.post("add-patient-appointment-request", "dID", doctorId, "doctorHospitalID", slot.get("doctorHospitalId").getAsString(),
                            "date", day.toString(), "time", slot.get("slot").getAsString(), "userID", userId)
                            .getAsJsonObject("data").get("appointmentId").getAsString();
                }
            }
        }
        throw new AssertionError("doctor " + doctorId + " has no free slot");
    }

    /** Books a video consultation with the doctor now; returns its id. */
    static String video(String userId, String doctorId) {
        return StubCalls.post("book-online-consultation", "dID", doctorId, "loggedInUserId", userId)
                .getAsJsonObject("data").get("apptID").getAsString();
    }

    /** The appointment as the server now describes it. */
    static JsonObject appointment(String id) {
        return StubCalls.post("getappointmentdetail", "apptID", id).getAsJsonObject("data");
    }
}
