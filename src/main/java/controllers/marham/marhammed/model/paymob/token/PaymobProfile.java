/*
 * Mirrors a profile as a flat set of private fields, each with a plain getter and setter that
 * neither copy nor validate. Most values are Strings, including flags, counts and timestamps, so
 * callers convert them. A few are List<String> or String[], and user nests a PaymobUser. Every
 * field starts as null, so any getter can return null until its setter has run.
 */
package controllers.marham.marhammed.model.paymob.token;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PaymobProfile {
    private String activation_method;

    public String getActivation_method() {
        return activation_method;
    }

    /**
     * Returns the flag as text, so "true".equals(getActive()) avoids a NullPointerException while
     * the field is still null, whereas getActive().equals("true") would throw.
     */
    public String getActive() {
        return active;
    }

    /**
     * Like the other allow_ and can_ fields, this is a String and yields no boolean by itself;
     * Boolean.parseBoolean("True") returns true, while "yes" or "1" return false.
     */
    public String getAllow_encryption_bypass() {
        return allow_encryption_bypass;
    }

    public String getAllow_terminal_order_id() {
        return allow_terminal_order_id;
    }

    public String getAllow_transaction_notifications() {
        return allow_transaction_notifications;
    }

    public String getAllow_transfer_notifications() {
        return allow_transfer_notifications;
    }

    public String getBank_merchant_digital_status() {
        return bank_merchant_digital_status;
    }

    public String getBank_merchant_status() {
        return bank_merchant_status;
    }

    public String getBank_received_documents() {
        return bank_received_documents;
    }

    public String getCan_bill_deposit_with_card() {
        return can_bill_deposit_with_card;
    }

    public String getCan_topup_merchants() {
        return can_topup_merchants;
    }

    public String getCity() {
        return city;
    }

    /**
     * Returns the stored list, not a copy, so adding to it changes this profile and anything else
     * that holds the same list.
     */
    public List<String> getCompany_emails() {
        return company_emails;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Timestamp fields such as this one and the otp_ ones are raw text. Converting them to a date
     * type is left to the caller, and the parse format must match whatever string was assigned.
     */
    public String getCreated_at() {
        return created_at;
    }

    public List<String> getCustom_export_columns() {
        return custom_export_columns;
    }

    /**
     * Kept as text like the other fields; nothing here checks that it is a valid time.
     */
    public String getDay_start_time() {
        return day_start_time;
    }

    public String getDeactivated_by_bank() {
        return deactivated_by_bank;
    }

    public String getDelivery_status_callback() {
        return delivery_status_callback;
    }

    public String getEmail_notification() {
        return email_notification;
    }

    /**
     * A count stored as text: Integer.parseInt("3") gives 3, while null throws
     * NumberFormatException, so guard the value before parsing.
     */
    public String getFailed_attempts() {
        return failed_attempts;
    }

    public String getFilled_business_data() {
        return filled_business_data;
    }

    /**
     * The id is a String, so comparing two profiles must use equals rather than ==, which checks
     * reference identity.
     */
    public String getId() {
        return id;
    }

    public String getIs_mobadra() {
        return is_mobadra;
    }

    public String getIs_temp_password() {
        return is_temp_password;
    }

    public String getMerchant_status() {
        return merchant_status;
    }

    public String getOtp_sent_at() {
        return otp_sent_at;
    }

    public String getOtp_sent_to() {
        return otp_sent_to;
    }

    public String getOtp_validated_at() {
        return otp_validated_at;
    }

    public String getPaymob_app_merchant() {
        return paymob_app_merchant;
    }

    /**
     * permissions is returned as stored, so a contains check on it depends on exact string
     * matching, letter case included.
     */
    public List<String> getPermissions() {
        return permissions;
    }

    /**
     * Returns the array held in the field, so callers that sort or overwrite its elements alter
     * this profile's data too.
     */
    public String[] getPhones() {
        return phones;
    }

    public String getPostal_code() {
        return postal_code;
    }

    /**
     * Held as a String, so leading zeros or a plus sign survive, which a numeric type would drop.
     */
    public String getPrimary_phone_number() {
        return primary_phone_number;
    }

    public String getPrimary_phone_verified() {
        return primary_phone_verified;
    }

    public String getProfile_type() {
        return profile_type;
    }

    public String getReferral_eligible() {
        return referral_eligible;
    }

    public String getSales_owner() {
        return sales_owner;
    }

    /**
     * Both sallefny_ values are text, so parse them before adding: on Strings, "100" + "5"
     * concatenates to "1005" instead of giving 105.
     */
    public String getSallefny_amount_whole() {
        return sallefny_amount_whole;
    }

    public String getSallefny_fees_whole() {
        return sallefny_fees_whole;
    }

    public String getSector() {
        return sector;
    }

    /**
     * Handed back by reference, as with the other list getters, and its contents are not checked.
     */
    public List<String> getServer_IP() {
        return server_IP;
    }

    public String getSigned_up_through() {
        return signed_up_through;
    }

    public String getSms_sender_name() {
        return sms_sender_name;
    }

    public String getState() {
        return state;
    }

    public String getStreet() {
        return street;
    }

    public String getSuspicious() {
        return suspicious;
    }

    /**
     * Returns the nested PaymobUser or null, so chaining getUser().getId() throws
     * NullPointerException while user is unset.
     */
    public PaymobUser getUser() {
        return user;
    }

    public String getWithhold_transfers() {
        return withhold_transfers;
    }

    /**
     * These fields are declared after the getters that read them, which Java allows because
     * methods may use fields from anywhere in the class body.
     */
    private String active;
    private String allow_encryption_bypass;
    private String allow_terminal_order_id;
    private String allow_transaction_notifications;
    private String allow_transfer_notifications;
    private String bank_merchant_digital_status;
    private String bank_merchant_status;
    private String bank_received_documents;
    private String can_bill_deposit_with_card;
    private String can_topup_merchants;
    private String city;
    private List<String> company_emails;
    private String company_name;
    private String country;
    private String created_at;
    private List<String> custom_export_columns;
    private String day_start_time;
    private String deactivated_by_bank;
    private String delivery_status_callback;
    private String email_notification;
    private String failed_attempts;
    private String filled_business_data;
    private String id;
    private String is_mobadra;
    private String is_temp_password;
    private String merchant_status;
    private String otp_sent_at;
    private String otp_sent_to;
    private String otp_validated_at;
    private String paymob_app_merchant;
    private List<String> permissions;
    /**
     * The one String[] field in this class. The other collections are List<String>, whose length
     * can change, while an array's length is fixed once it is created.
     */
    private String[] phones;
    private String postal_code;
    private String primary_phone_number;
    private String primary_phone_verified;
    private String profile_type;
    private String referral_eligible;
    private String sales_owner;
    private String sallefny_amount_whole;
    private String sallefny_fees_whole;
    private String sector;
    private List<String> server_IP;
    private String signed_up_through;
    private String sms_sender_name;
    private String state;
    private String street;
    private String suspicious;
    /**
     * Holds a reference to a separate PaymobUser object. setUser shares that object rather than
     * copying it, so changes made through either reference are seen by both.
     */
    private PaymobUser user;
    private String withhold_transfers;

    /**
     * The setters below accept any value, null included, and overwrite the field with no check or
     * conversion.
     */
    public void setActivation_method(String activation_method) {
        this.activation_method = activation_method;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setAllow_encryption_bypass(String allow_encryption_bypass) {
        this.allow_encryption_bypass = allow_encryption_bypass;
    }

    public void setAllow_terminal_order_id(String allow_terminal_order_id) {
        this.allow_terminal_order_id = allow_terminal_order_id;
    }

    public void setAllow_transaction_notifications(String allow_transaction_notifications) {
        this.allow_transaction_notifications = allow_transaction_notifications;
    }

    public void setAllow_transfer_notifications(String allow_transfer_notifications) {
        this.allow_transfer_notifications = allow_transfer_notifications;
    }

    public void setBank_merchant_digital_status(String bank_merchant_digital_status) {
        this.bank_merchant_digital_status = bank_merchant_digital_status;
    }

    public void setBank_merchant_status(String bank_merchant_status) {
        this.bank_merchant_status = bank_merchant_status;
    }

    public void setBank_received_documents(String bank_received_documents) {
        this.bank_received_documents = bank_received_documents;
    }

    public void setCan_bill_deposit_with_card(String can_bill_deposit_with_card) {
        this.can_bill_deposit_with_card = can_bill_deposit_with_card;
    }

    public void setCan_topup_merchants(String can_topup_merchants) {
        this.can_topup_merchants = can_topup_merchants;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Keeps the caller's list itself, so a later change by the caller to that list is visible
     * through getCompany_emails.
     */
    public void setCompany_emails(List<String> company_emails) {
        this.company_emails = company_emails;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setCustom_export_columns(List<String> custom_export_columns) {
        this.custom_export_columns = custom_export_columns;
    }

    public void setDay_start_time(String day_start_time) {
        this.day_start_time = day_start_time;
    }

    public void setDeactivated_by_bank(String deactivated_by_bank) {
        this.deactivated_by_bank = deactivated_by_bank;
    }

    public void setDelivery_status_callback(String delivery_status_callback) {
        this.delivery_status_callback = delivery_status_callback;
    }

    public void setEmail_notification(String email_notification) {
        this.email_notification = email_notification;
    }

    /**
     * Takes the count as text, so nothing stops a non-numeric value from being stored here.
     */
    public void setFailed_attempts(String failed_attempts) {
        this.failed_attempts = failed_attempts;
    }

    public void setFilled_business_data(String filled_business_data) {
        this.filled_business_data = filled_business_data;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_mobadra(String is_mobadra) {
        this.is_mobadra = is_mobadra;
    }

    public void setIs_temp_password(String is_temp_password) {
        this.is_temp_password = is_temp_password;
    }

    public void setMerchant_status(String merchant_status) {
        this.merchant_status = merchant_status;
    }

    public void setOtp_sent_at(String otp_sent_at) {
        this.otp_sent_at = otp_sent_at;
    }

    public void setOtp_sent_to(String otp_sent_to) {
        this.otp_sent_to = otp_sent_to;
    }

    public void setOtp_validated_at(String otp_validated_at) {
        this.otp_validated_at = otp_validated_at;
    }

    public void setPaymob_app_merchant(String paymob_app_merchant) {
        this.paymob_app_merchant = paymob_app_merchant;
    }

    public void setPermissions(List<String> permissions) {
        this.permissions = permissions;
    }

    /**
     * Stores the array reference as given, so the caller and this profile share one array.
     */
    public void setPhones(String[] phones) {
        this.phones = phones;
    }

    public void setPostal_code(String postal_code) {
        this.postal_code = postal_code;
    }

    public void setPrimary_phone_number(String primary_phone_number) {
        this.primary_phone_number = primary_phone_number;
    }

    public void setPrimary_phone_verified(String primary_phone_verified) {
        this.primary_phone_verified = primary_phone_verified;
    }

    public void setProfile_type(String profile_type) {
        this.profile_type = profile_type;
    }

    public void setReferral_eligible(String referral_eligible) {
        this.referral_eligible = referral_eligible;
    }

    public void setSales_owner(String sales_owner) {
        this.sales_owner = sales_owner;
    }

    public void setSallefny_amount_whole(String sallefny_amount_whole) {
        this.sallefny_amount_whole = sallefny_amount_whole;
    }

    public void setSallefny_fees_whole(String sallefny_fees_whole) {
        this.sallefny_fees_whole = sallefny_fees_whole;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    /**
     * Like the other list setters, this stores the passed reference with null allowed, so
     * getServer_IP may later return null.
     */
    public void setServer_IP(List<String> server_IP) {
        this.server_IP = server_IP;
    }

    public void setSigned_up_through(String signed_up_through) {
        this.signed_up_through = signed_up_through;
    }

    public void setSms_sender_name(String sms_sender_name) {
        this.sms_sender_name = sms_sender_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setSuspicious(String suspicious) {
        this.suspicious = suspicious;
    }

    /**
     * Replaces the nested user as a whole; setting null makes getUser return null.
     */
    public void setUser(PaymobUser user) {
        this.user = user;
    }

    /**
     * Like every setter here it returns nothing, so calls cannot be chained.
     */
    public void setWithhold_transfers(String withhold_transfers) {
        this.withhold_transfers = withhold_transfers;
    }
}
