/*
 * Holds one subscription record: ids, amount, payment and status codes, requested appointment
 * slot, period and date strings, an access token, wallet values and the subscribing user's
 * UserProfile. Each accessor reads or writes exactly one field with no checks, so every value is
 * whatever was last assigned, or the Java default when nothing was. As with the other records
 * here, @Keep keeps names intact for reflection and Serializable allows passing the whole object,
 * including the nested UserProfile and WalletDetailData references, through Java serialization.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.UserProfile;
import controllers.marham.marhammed.model.WalletDetailData;

import java.io.Serializable;

@Keep
public class RetailSubscription implements Serializable {
    public int id;
    public int user_id;
    public int corporate_package_id;
    public int plan_id;
    /**
     * amount is a whole int, 0 when unset; no currency or scale is applied here.
     */
    public int amount;
    public int program_id;
    /**
     * payment_status and status are separate int codes; this class defines no constants for them
     * and never checks their values.
     */
    public int payment_status;
    public int status;
    public String patient_name;
    public String desired_appointment_date;
    public String desired_appointment_time;
    /**
     * subscription_period is a String, so any numeric use needs parsing by the caller.
     */
    public String subscription_period;
    /**
     * ended_at and end_at (declared lower down) are two separate fields with their own accessors;
     * setting one leaves the other unchanged.
     */
    public String ended_at;
    public String started_at;
    public String payment_id;
    public String payment_method_id;
    public String online_clinic_id;

    public int added_by;
    public int updated_by;
    /**
     * deleted_at is typed Object, so it holds any value assigned to it; getDeleted_at returns it
     * unconverted, and callers must check its type before casting.
     */
    public Object deleted_at;
    public String end_at;
    public String access_token;
    /**
     * wallet_amount_detail and wallet_amount are independent; updating the structured detail does
     * not refresh the String amount, or the reverse.
     */
    public WalletDetailData wallet_amount_detail;
    public String wallet_amount;

    public String subscription_package_name;

    public String getAccess_token() {
        return access_token;
    }

    public int getAdded_by() {
        return added_by;
    }

    public int getAmount() {
        return amount;
    }

    public int getCorporate_package_id() {
        return corporate_package_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Object getDeleted_at() {
        return deleted_at;
    }

    public String getDesired_appointment_date() {
        return desired_appointment_date;
    }

    public String getDesired_appointment_time() {
        return desired_appointment_time;
    }

    public String getEnd_at() {
        return end_at;
    }

    public String getEnded_at() {
        return ended_at;
    }

    public int getId() {
        return id;
    }

    public String getOnline_clinic_id() {
        return online_clinic_id;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public String getPayment_id() {
        return payment_id;
    }

    public String getPayment_method_id() {
        return payment_method_id;
    }

    public int getPayment_status() {
        return payment_status;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getProgram_id() {
        return program_id;
    }

    public String getStarted_at() {
        return started_at;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns subscription_package_name; this field is reached only through getSubscriptionPackage
     * and setSubscriptionPackage, not a snake_case accessor.
     */
    public String getSubscriptionPackage() {
        return subscription_package_name;
    }

    public String getSubscription_period() {
        return subscription_period;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUpdated_by() {
        return updated_by;
    }

    /**
     * Reads the user field declared further down; it is null until set or filled.
     */
    public UserProfile getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getWallet_amount() {
        return wallet_amount;
    }

    public WalletDetailData getWallet_amount_detail() {
        return wallet_amount_detail;
    }

    /**
     * These fields sit after the getters but are ordinary members of the same class; declaration
     * order has no effect on Java.
     */
    public String created_at;
    public String updated_at;
    public UserProfile user;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAdded_by(int added_by) {
        this.added_by = added_by;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCorporate_package_id(int corporate_package_id) {
        this.corporate_package_id = corporate_package_id;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDeleted_at(Object deleted_at) {
        this.deleted_at = deleted_at;
    }

    public void setDesired_appointment_date(String desired_appointment_date) {
        this.desired_appointment_date = desired_appointment_date;
    }

    public void setDesired_appointment_time(String desired_appointment_time) {
        this.desired_appointment_time = desired_appointment_time;
    }

    public void setEnd_at(String end_at) {
        this.end_at = end_at;
    }

    public void setEnded_at(String ended_at) {
        this.ended_at = ended_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnline_clinic_id(String online_clinic_id) {
        this.online_clinic_id = online_clinic_id;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public void setPayment_method_id(String payment_method_id) {
        this.payment_method_id = payment_method_id;
    }

    public void setPayment_status(int payment_status) {
        this.payment_status = payment_status;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public void setStarted_at(String started_at) {
        this.started_at = started_at;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The parameter name differs from the field, but the value goes into
     * subscription_package_name.
     */
    public void setSubscriptionPackage(String Subscription_Package) {
        this.subscription_package_name = Subscription_Package;
    }

    public void setSubscription_period(String subscription_period) {
        this.subscription_period = subscription_period;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(int updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser(UserProfile user) {
        this.user = user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setWallet_amount(String wallet_amount) {
        this.wallet_amount = wallet_amount;
    }

    public void setWallet_amount_detail(WalletDetailData wallet_amount_detail) {
        this.wallet_amount_detail = wallet_amount_detail;
    }
}
