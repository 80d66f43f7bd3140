/*
 * Describes one subscription record: order, payment, plan, amount, appointment wishes, timestamps
 * and a status, almost all stored as strings. The status field pairs with the string codes
 * declared below, so callers compare getStatus() against those constants. Several fields, such as
 * payment_status, patient_name, subscription_period and show_renewal_prompt, have getters but no
 * setters, so code that builds an instance by hand cannot fill them.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class NovoSubscription {
    private String status;

    private String orderId;

    private String payment_status;

    private String updated_at;

    private String plan_id;

    private String created_at;

    private String patient_name;

    /**
     * amount is text, so any arithmetic needs parsing first, and a null or non-numeric value would
     * fail at that step.
     */
    private String amount;

    private String user_id;

    private String access_token;

    private String updated_by;

    private String desired_appointment_time;

    private String id;

    private String desired_appointment_date;

    private String subscription_period;
    private String programId;

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    /**
     * show_renewal_prompt is a primitive boolean, so it reads false when never set.
     */
    private boolean show_renewal_prompt;

    /**
     * marhamReferralAmount is an int, unlike the string amount above, and it reads 0 when never
     * set.
     */
    private int marhamReferralAmount;

    public int getMarhamReferralAmount() {
        return marhamReferralAmount;
    }

    public void setMarhamReferralAmount(int marhamReferralAmount) {
        this.marhamReferralAmount = marhamReferralAmount;
    }

    // Subscription status values
    public static final String NOT_STARTED = "1";
    /**
     * The codes are strings to match the String status field; compare them with equals, since ==
     * checks identity and can miss an equal string read from elsewhere.
     */
    public static final String ACTIVE = "2";
    public static final String CANCELLED = "3";
    public static final String COMPLETED = "4";
    public static final String NOT_INTERESTED = "5";

    public String getAccess_token() {
        return access_token;
    }

    public String getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getDesired_appointment_date() {
        return desired_appointment_date;
    }

    public String getDesired_appointment_time() {
        return desired_appointment_time;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscription_period() {
        return subscription_period;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUser_id() {
        return user_id;
    }

    public boolean getShow_renewal_prompt() {
        return show_renewal_prompt;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDesired_appointment_date(String desired_appointment_date) {
        this.desired_appointment_date = desired_appointment_date;
    }

    public void setDesired_appointment_time(String desired_appointment_time) {
        this.desired_appointment_time = desired_appointment_time;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPlan_id(String plan_id) {
        this.plan_id = plan_id;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

}
