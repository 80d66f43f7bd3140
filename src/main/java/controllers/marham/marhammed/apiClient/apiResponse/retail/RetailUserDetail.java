/*
 * Extends UserProfile with the user's retail subscription state: two flags, day and consultation
 * counters, three date strings and a package name. Accessors only read or write their own field,
 * and no method derives one value from another. Remaining and total counts therefore agree only if
 * whoever sets them keeps them consistent; for example, remaining days is never recomputed from
 * the start and end dates.
 */
package controllers.marham.marhammed.apiClient.apiResponse.retail;

import androidx.annotation.Keep;

import controllers.marham.marhammed.apiClient.dataModels.UserProfile;

import java.io.Serializable;

@Keep
public class RetailUserDetail extends UserProfile implements Serializable {
    /**
     * Boxed Boolean, so it can be null; the getter then returns null, and unboxing that in a
     * condition throws NullPointerException.
     */
    public Boolean isRetailUser;

    public Boolean isSubscriptionActive;

    /**
     * int counters default to 0 when unset; a 0 here may mean either none left or never filled.
     */
    public int subscriptionRemainingDays;

    public int subscriptionTotalDays;

    /**
     * subscriptionEndedAt, subscriptionStartAt and subscriptionEndAt are three separate raw
     * Strings; nothing parses or orders them.
     */
    public String subscriptionEndedAt;

    public String subscriptionStartAt;

    public String subscriptionEndAt;

    public int remainingConsultations;

    public int totalConsultations;

    public String subscriptionPackage;

    public Boolean getIsRetailUser() {
        return isRetailUser;
    }

    public Boolean getIsSubscriptionActive() {
        return isSubscriptionActive;
    }

    public int getRemainingConsultations() {
        return remainingConsultations;
    }

    public String getSubscriptionEndAt() {
        return subscriptionEndAt;
    }

    public String getSubscriptionEndedAt() {
        return subscriptionEndedAt;
    }

    public String getSubscriptionPackage() {
        return subscriptionPackage;
    }

    public int getSubscriptionRemainingDays() {
        return subscriptionRemainingDays;
    }

    public String getSubscriptionStartAt() {
        return subscriptionStartAt;
    }

    public int getSubscriptionTotalDays() {
        return subscriptionTotalDays;
    }

    public int getTotalConsultations() {
        return totalConsultations;
    }

    /**
     * The parameter name differs from the field, so the assignment needs no this qualifier.
     */
    public void setIsRetailUser(Boolean retailUser) {
        isRetailUser = retailUser;
    }

    public void setIsSubscriptionActive(Boolean subscriptionActive) {
        isSubscriptionActive = subscriptionActive;
    }

    public void setRemainingConsultations(int remainingConsultations) {
        this.remainingConsultations = remainingConsultations;
    }

    public void setSubscriptionEndAt(String subscriptionEndAt) {
        this.subscriptionEndAt = subscriptionEndAt;
    }

    public void setSubscriptionEndedAt(String subscriptionEndedAt) {
        this.subscriptionEndedAt = subscriptionEndedAt;
    }

    public void setSubscriptionPackage(String subscriptionPackage) {
        this.subscriptionPackage = subscriptionPackage;
    }

    public void setSubscriptionRemainingDays(int subscriptionRemainingDays) {
        this.subscriptionRemainingDays = subscriptionRemainingDays;
    }

    public void setSubscriptionStartAt(String subscriptionStartAt) {
        this.subscriptionStartAt = subscriptionStartAt;
    }

    public void setSubscriptionTotalDays(int subscriptionTotalDays) {
        this.subscriptionTotalDays = subscriptionTotalDays;
    }

    public void setTotalConsultations(int totalConsultations) {
        this.totalConsultations = totalConsultations;
    }
}
