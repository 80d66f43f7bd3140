package controllers.marham.marhammed.utils;

import android.content.Context;

import controllers.marham.marhammed.model.appconfiguration.AppConfiguration;

/**
 * Reads the promo code switches of the stored application configuration.
 */
public class PromoCodeHelper {
    private static PromoCodeHelper instance;

    public static PromoCodeHelper getInstance() {
        if (instance == null) {
            instance = new PromoCodeHelper();
        }
        return instance;
    }

    /**
     * False without a stored configuration or while the feature is off. Programs 4 (online
     * consultation), 8 (lab), 9 (medicine) and 10 (clinic appointment) also need their own switch;
     * other programs follow the feature switch alone.
     */
    public boolean isPromoCodeEnabled(Context context, String programId) {
        AppConfiguration configuration = FileHelper.getInstance().getApplicationConfigurations(context, AppConfiguration.class);
        if (configuration == null || !configuration.isPromoCodeFeatureEnabled()) {
            return false;
        }
        if (programId == null) {
            return true;
        }
        switch (programId) {
            case "4":
                return configuration.isPromoCodeFeatureEnabledForOnlineConsultations();
            case "8":
                return configuration.isPromoCodeFeatureEnabledForLabs();
            case "9":
                return configuration.isPromoCodeFeatureEnabledForMedicine();
            case "10":
                return configuration.isPromoCodeFeatureEnabledForInClinicAppointments();
            default:
                return true;
        }
    }
}
