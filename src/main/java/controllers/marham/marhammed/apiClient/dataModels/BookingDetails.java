/*
 * Holds one appointment booking and carries it between Android components as a Parcelable. Its one
 * constructor is protected and reads a Parcel, and CREATOR calls it to rebuild instances, after
 * which callers fill or change fields through setters and read them through getters. writeToParcel
 * and the Parcel constructor share one fixed field order, so adding, removing or moving a field
 * means changing both in the same way. Some setters write more than one field: setDate stores a
 * formatted string plus three numeric parts, and setReason and setPaymentMethod also reset count.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import android.os.Parcel;
import android.os.Parcelable;

import controllers.marham.marhammed.utils.AppUtils;

import java.util.List;

public class BookingDetails implements Parcelable {

    /**
     * Simple class name for use as a log tag; being static, it is not written to the parcel.
     */
    public static final String TAG = BookingDetails.class.getSimpleName();
    private String doctorId;
    private String doctorName;
    private String hospitalId;
    private String hospitalName;
    private String patientId;
    private String speciality;
    private String patientName;
    private String specialityName;
    /**
     * Both lists travel as string lists; a null list is written with a null marker and
     * createStringArrayList reads it back as null, so null survives the round trip.
     */
    private List<String> slotTimes;
    private List<String> bookedSlots;
    private String phoneNumber;
    private String email;
    private String date;
    /**
     * Numeric day, month and year kept next to the formatted date string; after setDate the month
     * is one-based.
     */
    private int day;
    private int month;
    private int year;
    private String reference;
    private String price;
    private String discount;
    private String appointmentNumber;
    private String slotStart;
    private String slotEnd;
    private String slotStartLabel;
    private String slotEndLabel;
    private String notes;
    /**
     * Stored as a string, and setReason and setPaymentMethod both reset it to "0".
     */
    private String count;
    private String paymentMethod;
    private String reason;
    private String status;
    private String extraOne;
    private String extraTwo;
    /**
     * The five flags from here on are parcelled as one byte each, 1 for true and 0 for false.
     */
    private boolean followUp;
    private boolean cancelled;
    private boolean rescheduled;
    private boolean emergency;
    private boolean online;
    private String createdAt;
    private String updatedAt;
    private String token;
    private String bookingId;
    private String time;
    private String clinic;
    private String address;
    private String latitude;
    private String longitude;
    private String statusCode;
    private String statusText;
    private String cancelDisabled;

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel data carries no field
     * names, so a mismatch does not fail here; it shifts later values into the wrong fields or
     * misreads their types. Any nonzero byte counts as true for the flags.
     */
    protected BookingDetails(Parcel in) {
        doctorId = in.readString();
        doctorName = in.readString();
        hospitalId = in.readString();
        hospitalName = in.readString();
        patientId = in.readString();
        speciality = in.readString();
        patientName = in.readString();
        specialityName = in.readString();
        // Builds a new ArrayList from the parcel, or null when a null list was written.
        slotTimes = in.createStringArrayList();
        bookedSlots = in.createStringArrayList();
        phoneNumber = in.readString();
        email = in.readString();
        date = in.readString();
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        reference = in.readString();
        price = in.readString();
        discount = in.readString();
        appointmentNumber = in.readString();
        slotStart = in.readString();
        slotEnd = in.readString();
        slotStartLabel = in.readString();
        slotEndLabel = in.readString();
        notes = in.readString();
        count = in.readString();
        paymentMethod = in.readString();
        reason = in.readString();
        status = in.readString();
        extraOne = in.readString();
        extraTwo = in.readString();
        // Flags are read in the same order they are written: followUp, cancelled, rescheduled,
        // emergency, online.
        followUp = in.readByte() != 0;
        cancelled = in.readByte() != 0;
        rescheduled = in.readByte() != 0;
        emergency = in.readByte() != 0;
        online = in.readByte() != 0;
        createdAt = in.readString();
        updatedAt = in.readString();
        token = in.readString();
        bookingId = in.readString();
        time = in.readString();
        clinic = in.readString();
        address = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        statusCode = in.readString();
        statusText = in.readString();
        cancelDisabled = in.readString();
    }

    /**
     * Required by the Parcelable contract: the platform looks up this public static field to
     * rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<BookingDetails> CREATOR = new Creator<BookingDetails>() {
        @Override
        public BookingDetails createFromParcel(Parcel in) {
            return new BookingDetails(in);
        }

        @Override
        public BookingDetails[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null.
            return new BookingDetails[size];
        }
    };

    public void setHospitalId(String hospitalId) {
        this.hospitalId = hospitalId;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show up here and in
     * the next parcel write.
     */
    public void setSlotTimes(List<String> slotTimes) {
        this.slotTimes = slotTimes;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    public void setSpecialityName(String specialityName) {
        this.specialityName = specialityName;
    }

    /**
     * Sets the raw start and end values together with their display labels, so all four slot
     * fields change in one call.
     */
    public void setSlotRange(String start, String end, String labelStart, String labelEnd) {
        this.slotStart = start;
        this.slotEnd = end;
        this.slotStartLabel = labelStart;
        this.slotEndLabel = labelEnd;
    }

    public void setAppointmentNumber(String appointmentNumber) {
        this.appointmentNumber = appointmentNumber;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    /**
     * Price and discount are kept as the given strings; nothing is parsed or computed here.
     */
    public void setPriceAndDiscount(String price, String discount) {
        this.price = price;
        this.discount = discount;
    }

    public void setRescheduled(boolean rescheduled) {
        this.rescheduled = rescheduled;
    }

    /**
     * Besides storing the reason, resets count to "0", the same side effect setPaymentMethod has.
     */
    public void setReason(String reason) {
        this.reason = reason;
        this.count = "0";
    }

    public String getNotes() {
        return notes;
    }

    public String getToken() {
        return token;
    }

    public String getBookingId() {
        return bookingId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getCancelDisabled() {
        return cancelDisabled;
    }

    public void setClinic(String clinic) {
        this.clinic = clinic;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDate() {
        return date;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getSpeciality() {
        return speciality;
    }

    public String getStatus() {
        return status;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getSpecialityName() {
        return specialityName;
    }

    public String getSlotStart() {
        return slotStart;
    }

    public String getPrice() {
        return price;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Takes a zero-based month, as the +1 below shows: month 11 is stored as 12, while formatDate
     * receives the unchanged 11. Arguments arrive in day, month, year order but go to formatDate
     * as year, month, day.
     */
    public void setDate(int dayOfMonth, int month, int year) {
        this.date = AppUtils.getInstance().formatDate(year, month, dayOfMonth);
        this.day = dayOfMonth;
        this.month = month + 1;
        this.year = year;
    }

    public void setFollowUp(boolean followUp) {
        this.followUp = followUp;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    /**
     * Also resets count to "0", as setReason does.
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
        this.count = "0";
    }

    public void setSpeciality(String speciality) {
        this.speciality = speciality;
    }

    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every instance field in the order the Parcel constructor reads them; TAG and CREATOR
     * are static and not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeString(hospitalId);
        dest.writeString(hospitalName);
        dest.writeString(patientId);
        dest.writeString(speciality);
        dest.writeString(patientName);
        dest.writeString(specialityName);
        // A null list is written as a null marker, which the reading side turns back into null.
        dest.writeStringList(slotTimes);
        dest.writeStringList(bookedSlots);
        dest.writeString(phoneNumber);
        dest.writeString(email);
        dest.writeString(date);
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeString(reference);
        dest.writeString(price);
        dest.writeString(discount);
        dest.writeString(appointmentNumber);
        dest.writeString(slotStart);
        dest.writeString(slotEnd);
        dest.writeString(slotStartLabel);
        dest.writeString(slotEndLabel);
        dest.writeString(notes);
        dest.writeString(count);
        dest.writeString(paymentMethod);
        dest.writeString(reason);
        dest.writeString(status);
        dest.writeString(extraOne);
        dest.writeString(extraTwo);
        // Each flag becomes one byte, 1 for true and 0 for false, matching the readByte() != 0
        // checks in the constructor.
        dest.writeByte((byte) (followUp ? 1 : 0));
        dest.writeByte((byte) (cancelled ? 1 : 0));
        dest.writeByte((byte) (rescheduled ? 1 : 0));
        dest.writeByte((byte) (emergency ? 1 : 0));
        dest.writeByte((byte) (online ? 1 : 0));
        dest.writeString(createdAt);
        dest.writeString(updatedAt);
        dest.writeString(token);
        dest.writeString(bookingId);
        dest.writeString(time);
        dest.writeString(clinic);
        dest.writeString(address);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(statusCode);
        dest.writeString(statusText);
        dest.writeString(cancelDisabled);
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }
}
