/*
 * Holds one lab order as plain mutable state: twenty private String fields reached through getters
 * and setters, and eight public fields (six int, two String) that callers can read or write
 * directly or through accessors. No method computes anything. Each getter returns one field and
 * each setter overwrites one. getStatus/setStatus and getDeliveryStatus/setDeliveryStatus are
 * second names for the delivery status id and title. The class implements Serializable without
 * declaring a serialVersionUID, so Java computes one from the class shape, and adding, removing or
 * retyping a field makes instances serialized before the change fail to load.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class LabOrder implements Serializable {

    /**
     * Flags, counts and money values such as isPaid, orderQuantity and total are stored as
     * Strings, so callers must parse them themselves. Every String field is null until it is set,
     * so callers must also handle null.
     */
    private String isPaid;
    private String patientName;
    private String id;
    private String orderQuantity;
    private String orderId;
    private String deliveryStatusId;
    private String isOnlinePaymentEnabled;
    private String formattedDate;
    private String labId;
    private String created_at;
    private String deliveryStatusTitle;
    private String labName;
    private String paymentStatusId;
    private String formattedTime;
    private String programId;
    private String picture;
    private String paymentStatusTitle;
    private String total;
    private String type;
    private String _month;

    /**
     * These fields are public, so code can bypass the accessors below. An unset int reads as 0 and
     * an unset String as null, so a 0 here cannot be told apart from a value that was never
     * supplied.
     */
    public int min_order_size;
    public int amount;
    public String expire_at;
    public String added_at;
    public int monthly_frequency_available;
    public int monthly_frequency;
    public int monthly_used_amount;
    public int max_util_limit;


    public String getAdded_at() {
        return added_at;
    }

    public int getAmount() {
        return amount;

    }

    public String getCreated_at() {
        return created_at;
    }
    /**
     * Returns deliveryStatusTitle, the same value as getDeliveryStatusTitle. A title stored
     * through either setDeliveryStatus or setDeliveryStatusTitle shows up here.
     */
    public String getDeliveryStatus() {
        return deliveryStatusTitle;
    }
    /**
     * Returns deliveryStatusId, not a title, so it always matches getDeliveryStatusId.
     */
    public String getStatus() {
        return deliveryStatusId;
    }

    public String getDeliveryStatusId() {
        return deliveryStatusId;
    }

    public String getDeliveryStatusTitle() {
        return deliveryStatusTitle;
    }

    public String getExpire_at() {
        return expire_at;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getId() {
        return id;
    }

    public String getIsOnlinePaymentEnabled() {
        return isOnlinePaymentEnabled;
    }

    public String getIsPaid() {
        return isPaid;
    }

    public String getLabId() {
        return labId;
    }

    public String getLabName() {
        return labName;
    }

    /**
     * The getters for the public int fields return the field unchanged, so they give the same 0
     * default as reading the field directly.
     */
    public int getMax_util_limit() {
        return max_util_limit;
    }

    public int getMin_order_size() {
        return min_order_size;
    }

    public int getMonthly_frequency() {
        return monthly_frequency;
    }

    public int getMonthly_frequency_available() {
        return monthly_frequency_available;
    }

    public int getMonthly_used_amount() {
        return monthly_used_amount;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderQuantity() {
        return orderQuantity;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPaymentStatusId() {
        return paymentStatusId;
    }

    public String getPaymentStatusTitle() {
        return paymentStatusTitle;
    }

    public String getPicture() {
        return picture;
    }

    public String getProgramId() {
        return programId;
    }

    public String getTotal() {
        return total;
    }

    public String getType() {
        return type;
    }

    public String get_month() {
        return _month;
    }

    public void setAdded_at(String added_at) {
        this.added_at = added_at;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
    /**
     * Writes deliveryStatusTitle, the same field setDeliveryStatusTitle writes. When both are
     * called, the later call's value is kept.
     */
    public void setDeliveryStatus(String status) {
        this.deliveryStatusTitle = status;
    }
    /**
     * Writes deliveryStatusId, the same field as setDeliveryStatusId, so the two setters replace
     * each other's value.
     */
    public void setStatus(String status) {
        this.deliveryStatusId = status;
    }

    public void setDeliveryStatusId(String deliveryStatusId) {
        this.deliveryStatusId = deliveryStatusId;
    }

    public void setDeliveryStatusTitle(String deliveryStatusTitle) {
        this.deliveryStatusTitle = deliveryStatusTitle;
    }

    public void setExpire_at(String expire_at) {
        this.expire_at = expire_at;
    }

    public void setFormattedDate(String formattedDate) {
        this.formattedDate = formattedDate;
    }

    public void setFormattedTime(String formattedTime) {
        this.formattedTime = formattedTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsOnlinePaymentEnabled(String isOnlinePaymentEnabled) {
        this.isOnlinePaymentEnabled = isOnlinePaymentEnabled;
    }

    public void setIsPaid(String isPaid) {
        this.isPaid = isPaid;
    }

    public void setLabId(String labId) {
        this.labId = labId;
    }

    public void setLabName(String labName) {
        this.labName = labName;
    }

    public void setMax_util_limit(int max_util_limit) {
        this.max_util_limit = max_util_limit;
    }

    public void setMin_order_size(int min_order_size) {
        this.min_order_size = min_order_size;
    }

    public void setMonthly_frequency(int monthly_frequency) {
        this.monthly_frequency = monthly_frequency;
    }

    public void setMonthly_frequency_available(int monthly_frequency_available) {
        this.monthly_frequency_available = monthly_frequency_available;
    }

    public void setMonthly_used_amount(int monthly_used_amount) {
        this.monthly_used_amount = monthly_used_amount;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderQuantity(String orderQuantity) {
        this.orderQuantity = orderQuantity;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public void setPaymentStatusId(String paymentStatusId) {
        this.paymentStatusId = paymentStatusId;
    }

    public void setPaymentStatusTitle(String paymentStatusTitle) {
        this.paymentStatusTitle = paymentStatusTitle;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void set_month(String _month) {
        this._month = _month;
    }

    @Override
    public String toString() {
        // Prints twelve fields. orderQuantity, total, type, _month, both payment status fields,
        // both delivery status fields and all eight public fields are left out, so log output does
        // not show them.
        return "ClassPojo [isPaid = " + isPaid + ", patientName = " + patientName + ", isOnlinePaymentEnabled = " + isOnlinePaymentEnabled + ", orderId = " + orderId + ", formattedDate = " + formattedDate + ", labId = " + labId + ", created_at = " + created_at + ", labName = " + labName + ", formattedTime = " + formattedTime + ", id = " + id + ", programId = " + programId + ", picture = " + picture + "]";
    }
}
