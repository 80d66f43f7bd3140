/*
 * Receiver for a chosen corporate influx doctor entry and for a request to retry.
 */
package controllers.marham.marhammed.listeners.callbacks.corporate;

import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;

public interface CorporateInfluxDoctorListener {
        void onDoctorSelected(CorporateInfluxDoctors item);
        void onRetry();
    }
