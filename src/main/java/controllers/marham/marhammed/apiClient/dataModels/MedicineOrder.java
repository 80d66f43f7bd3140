/*
 * Holds one medicine order as plain mutable state: nineteen private String fields, including an
 * orderTitle, reached through getters and setters, and eight public fields (six int, two String)
 * that callers can use directly or through accessors. Each getter returns one field and each
 * setter overwrites one, with no checks or conversion. getStatus/setStatus and
 * getDeliveryStatus/setDeliveryStatus are second names for the delivery status id and title. The
 * class is Serializable without a declared serialVersionUID, so changing its fields changes the
 * computed id, and instances serialized before the change can no longer be read back.
 */
package controllers.marham.marhammed.apiClient.dataModels;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class MedicineOrder implements Serializable {

    /**
     * Paid and payment-enabled flags, quantity and total are Strings, so callers must parse them
     * themselves. Every String field starts as null until set, so callers must also guard against
     * null.
     */
    private String isPaid;
    private String patientName;
    private String id;
    private String orderQuantity;
    private String orderId;
    private String deliveryStatusId;
    private String isOnlinePaymentEnabled;
    private String formattedDate;
    private String created_at;
    private String deliveryStatusTitle;
    private String paymentStatusId;
    private String formattedTime;
    private String programId;
    private String picture;
    private String paymentStatusTitle;
    private String total;
    private String type;
    private String orderTitle;
    private String _month;

    /**
     * These fields are public and can be changed without the setters. Ints default to 0 and
     * Strings to null, so 0 does not show whether a value was ever supplied.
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
     * Returns deliveryStatusTitle, the same field getDeliveryStatusTitle returns, so a value
     * stored through either title setter comes back here.
     */
    public String getDeliveryStatus() {
        return deliveryStatusTitle;
    }

    /**
     * Returns deliveryStatusId, not a title; it always equals getDeliveryStatusId.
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

    /**
     * The only field this class has that LabOrder lacks. It is included in toString, unlike most
     * other fields.
     */
    public String getOrderTitle() {
        return orderTitle;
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
     * Writes deliveryStatusTitle, sharing it with setDeliveryStatusTitle. When both are called,
     * the later call wins.
     */
    public void setDeliveryStatus(String status) {
        this.deliveryStatusTitle = status;
    }
    /**
     * Writes deliveryStatusId, so it and setDeliveryStatusId overwrite each other.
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

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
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
        // Prints thirteen fields and labels the delivery status title and id as deliveryStatus and
        // status. orderQuantity, total, type, _month, both payment status fields and all public
        // fields are omitted.
        return "ClassPojo [patientName = " + patientName + ", orderId = " + orderId + ", created_at = " + created_at + ", formattedTime = " + formattedTime + ", picture = " + picture + ", isPaid = " + isPaid + ", isOnlinePaymentEnabled = " + isOnlinePaymentEnabled + ", formattedDate = " + formattedDate + ", id = " + id + ", orderTitle = " + orderTitle + ", programId = " + programId + ", deliveryStatus = " + deliveryStatusTitle + ", status = " + deliveryStatusId + "]";
    }
}
