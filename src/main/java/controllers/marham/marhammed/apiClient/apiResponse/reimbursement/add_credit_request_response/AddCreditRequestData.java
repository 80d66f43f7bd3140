/*
 * Record of one credit request: the user and family member ids, the requested amount, a balance, a
 * numeric status, audit fields and its own id. Every field is private and reached only through a
 * matching getter and setter, none of which check or convert values.
 */
package controllers.marham.marhammed.apiClient.apiResponse.reimbursement.add_credit_request_response;

import androidx.annotation.Keep;

@Keep
public class AddCreditRequestData {

    private String user_id;
    private String user_family_member_id;
    /**
     * A String while current_opd_balance is an int, so comparing or subtracting the two needs a
     * parse first.
     */
    private String opd_amount;
    private int current_opd_balance;
    /**
     * A numeric code whose values are not defined anywhere in this class.
     */
    private int claim_status;
    private String updated_by;
    private String updated_at;
    private String created_at;
    private int id;

    /**
     * Takes all nine fields in declaration order. Neighbouring parameters share types (three
     * Strings, then two ints, then three Strings, then an int), so swapped arguments still compile
     * without warning.
     */
    public AddCreditRequestData(String user_id, String user_family_member_id, String opd_amount, int current_opd_balance, int claim_status, String updated_by, String updated_at, String created_at, int id) {
        this.user_id = user_id;
        this.user_family_member_id = user_family_member_id;
        this.opd_amount = opd_amount;
        this.current_opd_balance = current_opd_balance;
        this.claim_status = claim_status;
        this.updated_by = updated_by;
        this.updated_at = updated_at;
        this.created_at = created_at;
        this.id = id;
    }


    public int getClaim_status() {
        return claim_status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getCurrent_opd_balance() {
        return current_opd_balance;
    }

    public int getId() {
        return id;
    }

    public String getOpd_amount() {
        return opd_amount;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getUpdated_by() {
        return updated_by;
    }

    public String getUser_family_member_id() {
        return user_family_member_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setClaim_status(int claim_status) {
        this.claim_status = claim_status;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCurrent_opd_balance(int current_opd_balance) {
        this.current_opd_balance = current_opd_balance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOpd_amount(String opd_amount) {
        this.opd_amount = opd_amount;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setUpdated_by(String updated_by) {
        this.updated_by = updated_by;
    }

    public void setUser_family_member_id(String user_family_member_id) {
        this.user_family_member_id = user_family_member_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
