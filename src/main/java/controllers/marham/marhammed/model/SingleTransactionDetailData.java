/*
 * Holds the details of one transaction and the order behind it, all as strings. These cover who
 * the money went from and to, the amount and type, the order's id, title, amount, status and date
 * and time parts, the service, program, patient, doctor and hospital, and two wallet flags. Every
 * field has a getter. Every field except order_amount also has a setter. The class is not
 * Serializable and has no toString.
 */
package controllers.marham.marhammed.model;

import androidx.annotation.Keep;

@Keep
public class SingleTransactionDetailData {

    /**
     * Visibility flag kept as text, so a check must compare strings, not booleans.
     */
    private String walletVisible;

    /**
     * Also text, so a yes/no test depends on the exact string the source sends.
     */
    private String is_withdrawable;

    private String transaction_from;

    private String order_status;

    private String service_name;

    /**
     * Transaction amount, separate from order_amount; nothing here ties the two together or parses
     * either as a number.
     */
    private String amount;

    private String transaction_type;

    /**
     * Kept apart from order_time and order_date_time; none of the three is built from the others
     * here.
     */
    private String order_date;

    private String order_time;

    /**
     * Pairs with transaction_date; the two are stored separately and never combined in this class.
     */
    private String transaction_time;

    private String transaction_to;

    private String order_title;

    private String order_amount;

    private String program_id;

    private String order_date_time;

    private String patient_name;

    private String order_id;

    private String doctor_name;

    /**
     * Stored as a string, so leading zeros or a plus sign are kept as given.
     */
    private String patient_phone;

    private String transaction_date;

    private String hospital_name;

    public String getWalletVisible ()
    {
        return walletVisible;
    }

    public void setWalletVisible (String walletVisible)
    {
        this.walletVisible = walletVisible;
    }

    public String getIs_withdrawable ()
    {
        return is_withdrawable;
    }

    public void setIs_withdrawable (String is_withdrawable)
    {
        this.is_withdrawable = is_withdrawable;
    }

    public String getTransaction_from ()
    {
        return transaction_from;
    }

    public void setTransaction_from (String transaction_from)
    {
        this.transaction_from = transaction_from;
    }

    public String getOrder_status ()
    {
        return order_status;
    }

    public void setOrder_status (String order_status)
    {
        this.order_status = order_status;
    }

    public String getService_name ()
    {
        return service_name;
    }

    public void setService_name (String service_name)
    {
        this.service_name = service_name;
    }

    public String getAmount ()
    {
        return amount;
    }

    public void setAmount (String amount)
    {
        this.amount = amount;
    }

    public String getTransaction_type ()
    {
        return transaction_type;
    }

    public void setTransaction_type (String transaction_type)
    {
        this.transaction_type = transaction_type;
    }

    public String getOrder_date ()
    {
        return order_date;
    }

    public void setOrder_date (String order_date)
    {
        this.order_date = order_date;
    }

    public String getOrder_time ()
    {
        return order_time;
    }

    public void setOrder_time (String order_time)
    {
        this.order_time = order_time;
    }

    public String getTransaction_time ()
    {
        return transaction_time;
    }

    public void setTransaction_time (String transaction_time)
    {
        this.transaction_time = transaction_time;
    }

    public String getTransaction_to ()
    {
        return transaction_to;
    }

    public void setTransaction_to (String transaction_to)
    {
        this.transaction_to = transaction_to;
    }

    public String getOrder_title ()
    {
        return order_title;
    }

    public void setOrder_title (String order_title)
    {
        this.order_title = order_title;
    }

    /**
     * Returns whatever is in order_amount. No setter is declared, so this value is null unless the
     * field is filled without one.
     */
    public String getOrder_amount ()
    {
        return order_amount;
    }

    public String getProgram_id ()
    {
        return program_id;
    }

    public void setProgram_id (String program_id)
    {
        this.program_id = program_id;
    }

    public String getOrder_date_time ()
    {
        return order_date_time;
    }

    public void setOrder_date_time (String order_date_time)
    {
        this.order_date_time = order_date_time;
    }

    public String getPatient_name ()
    {
        return patient_name;
    }

    public void setPatient_name (String patient_name)
    {
        this.patient_name = patient_name;
    }

    public String getOrder_id ()
    {
        return order_id;
    }

    public void setOrder_id (String order_id)
    {
        this.order_id = order_id;
    }

    public String getDoctor_name ()
    {
        return doctor_name;
    }

    public void setDoctor_name (String doctor_name)
    {
        this.doctor_name = doctor_name;
    }

    public String getPatient_phone ()
    {
        return patient_phone;
    }

    public void setPatient_phone (String patient_phone)
    {
        this.patient_phone = patient_phone;
    }

    public String getTransaction_date ()
    {
        return transaction_date;
    }

    public void setTransaction_date (String transaction_date)
    {
        this.transaction_date = transaction_date;
    }

    public String getHospital_name ()
    {
        return hospital_name;
    }

    public void setHospital_name (String hospital_name)
    {
        this.hospital_name = hospital_name;
    }

}
