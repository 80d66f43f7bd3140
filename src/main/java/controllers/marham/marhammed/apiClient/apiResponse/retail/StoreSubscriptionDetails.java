/*
 * Holds the record returned after storing a subscription: ids, amount, order and referral values,
 * an access token, timestamps, a wallet detail string and two UserProfile objects, one for the
 * user and one for the corporate user. Each accessor reads or writes only its own field, with no
 * checks, conversion or fallback between related fields. @Keep keeps names intact for reflection,
 * and Serializable lets the whole object, with both profiles, go through Java serialization.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.UserProfile;

import java.io.Serializable;

@Keep
public class StoreSubscriptionDetails implements Serializable {
    public int id;
    public int user_id;
    public int corporate_package_id;
    public int plan_id;
    /**
     * Int amounts default to 0 when never assigned, the same value as a real zero.
     */
    public int amount;
    public int program_id;
    public int status;
    public int added_by;
    public int updated_by;
    /**
     * orderId, marhamReferralAmount and programId are camelCase while the rest are snake_case;
     * renaming any of them changes the name reflection sees.
     */
    public int orderId;
    public int marhamReferralAmount;
    public String access_token;
    public String created_at;
    public String updated_at;
    /**
     * user and corporate_user are separate references; either may be null, and one never fills the
     * other.
     */
    public UserProfile user;
    public UserProfile corporate_user;
    /**
     * Here wallet_amount_detail is a plain String, while RetailSubscription types the field of the
     * same name as WalletDetailData; copying between them needs a conversion.
     */
    public String wallet_amount_detail;
    /**
     * programId and program_id are distinct fields; getProgramId and getProgram_id each return
     * only their own value.
     */
    public int programId;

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

    public UserProfile getCorporate_user() {
        return corporate_user;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getId() {
        return id;
    }

    public int getMarhamReferralAmount() {
        return marhamReferralAmount;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPlan_id() {
        return plan_id;
    }

    public int getProgramId() {
        return programId;
    }

    public int getProgram_id() {
        return program_id;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public int getUpdated_by() {
        return updated_by;
    }

    public UserProfile getUser() {
        return user;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getWallet_amount_detail() {
        return wallet_amount_detail;
    }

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

    public void setCorporate_user(UserProfile corporate_user) {
        this.corporate_user = corporate_user;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMarhamReferralAmount(int marhamReferralAmount) {
        this.marhamReferralAmount = marhamReferralAmount;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setPlan_id(int plan_id) {
        this.plan_id = plan_id;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public void setProgram_id(int program_id) {
        this.program_id = program_id;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setWallet_amount_detail(String wallet_amount_detail) {
        this.wallet_amount_detail = wallet_amount_detail;
    }
}
