/*
 * Flat record of one subscription's details that extends ServerResponse2, so it also carries those
 * fields. The fields keep the snake_case names of the payload and mix types: created_at and
 * updated_at are Date, while started_at and end_at are String. Several nullable entries are
 * Object, so any value shape fits.
 */
package controllers.marham.marhammed.model.friendsAndFamily;

import controllers.marham.marhammed.model.ServerResponse2;

import java.util.Date;

public class FnFSubscriptionDetailsData  extends ServerResponse2  {
    public int payment_method_id;
    public Date updated_at;
    public int amount;
    public int no_of_consultations;
    public Object desired_appointment_date;
    public String end_at;
    public Date created_at;
    public Object desired_appointment_time;
    public String access_token;
    public int payment_status;
    public int remaining_consultations;
    public String wallet_amount_detail;
    public Object online_clinic_id;
    public int added_by;
    public int plan_id;
    public int id;
    public int corporate_package_id;
    public Object ended_at;
    /**
     * Plain ints read 0 when unset.
     */
    public int subscriptionRemainingDays;
    public int status;
    public int updated_by;
    public Object wallet_amount;
    public int payment_id;
    public Object deleted_at;
    public int program_id;
    public int user_id;
    public String started_at;
}
