/*
 * Describes one subscription plan tied to a clinic: price, discounted price, length in days, title
 * and description. All values are strings behind plain accessors.
 */
package controllers.marham.marhammed.model.novo;

import androidx.annotation.Keep;

@Keep
public class NovoSubscriptionPlan {

    /**
     * discounted_amount and amount are both strings, so comparing or subtracting them needs
     * parsing; each is null until set.
     */
    private String discounted_amount;

    private String clinic_id;

    private String amount;

    /**
     * duration_in_days is text too and must be parsed before any date arithmetic; for example,
     * "30" becomes 30 days.
     */
    private String duration_in_days;

    private String description;

    private String id;

    private String title;

    public String getAmount() {
        return amount;
    }

    public String getClinic_id() {
        return clinic_id;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscounted_amount() {
        return discounted_amount;
    }

    public String getDuration_in_days() {
        return duration_in_days;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setClinic_id(String clinic_id) {
        this.clinic_id = clinic_id;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscounted_amount(String discounted_amount) {
        this.discounted_amount = discounted_amount;
    }

    public void setDuration_in_days(String duration_in_days) {
        this.duration_in_days = duration_in_days;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Lists all seven fields, but starts with amount and duration_in_days rather than
        // following declaration order.
        return "ClassPojo [amount = " + amount + ", duration_in_days = " + duration_in_days + ", discounted_amount = " + discounted_amount + ", description = " + description + ", id = " + id + ", title = " + title + ", clinic_id = " + clinic_id + "]";
    }

}
