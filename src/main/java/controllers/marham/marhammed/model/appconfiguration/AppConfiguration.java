/*
 * Holds app-wide settings: one general promo-code switch, four per-area promo-code switches and a
 * Google API key string, each exposed by a read-only getter. Nothing here ties the switches
 * together, so whether the general flag gates the per-area ones is left to callers.
 */
package controllers.marham.marhammed.model.appconfiguration;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AppConfiguration implements Serializable {

    /**
     * Booleans default to false, so any flag never filled in stays off.
     */
    private boolean isPromoCodeFeatureEnabled;
    private boolean isPromoCodeFeatureEnabledForOnlineConsultations;
    private boolean isPromoCodeFeatureEnabledForInClinicAppointments;
    private boolean isPromoCodeFeatureEnabledForLabs;
    private boolean isPromoCodeFeatureEnabledForMedicine;
    /**
     * Stays null when never filled in; getGoogleAPIKey returns it unchanged.
     */
    private String googleApiKey;

    public String getGoogleAPIKey() {
        return googleApiKey;
    }

    public boolean isPromoCodeFeatureEnabled() {
        return isPromoCodeFeatureEnabled;
    }

    public boolean isPromoCodeFeatureEnabledForInClinicAppointments() {
        return isPromoCodeFeatureEnabledForInClinicAppointments;
    }

    public boolean isPromoCodeFeatureEnabledForLabs() {
        return isPromoCodeFeatureEnabledForLabs;
    }

    public boolean isPromoCodeFeatureEnabledForMedicine() {
        return isPromoCodeFeatureEnabledForMedicine;
    }

    public boolean isPromoCodeFeatureEnabledForOnlineConsultations() {
        return isPromoCodeFeatureEnabledForOnlineConsultations;
    }
}
