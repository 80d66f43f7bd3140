package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.model.PrescriptionFiles;

import java.util.List;

/**
 * setViewsBeforeCallingAPI comes before the request, and setViewsAfterCallingApi runs on success
 * and on error alike. The loaded and error handlers therefore need not restore views themselves.
 * The loaded callback also covers empty data, so an empty response does not go to
 * onPatientSummaryError.
 */
public interface PatientSummaryListener {
    /**
     * This function is triggered before the patient summary is requested
     */
    void setViewsBeforeCallingAPI();

    /**
     * This function is triggered whenever the patient summary server response has arrived whether
     * successfully or with an error
     */
    void setViewsAfterCallingApi();

    /**
     * This function is only triggered whenever the error occurs while loading patient summary
     */
    void onPatientSummaryError();

    /**
     * This function sets the data whenever the patient summary call responds with data whether empty or not
     */
    void onPatientSummaryLoaded(NewPatientSummaryServerResponse encountersSummaryData);

    /**
     * This function hides the medicine delivery button
     */
    void hideMedicineDeliveryButton();

    /**
     * This function hides the home sample button
     */
    void hideHomeSampleButton();

    /**
     * This is to show UI when the data source is empty
     */
    void showPrescriptionEmpty();

    /**
     * This function receives the prescription files for the encounter
     */
    void onPrescriptionFilesLoaded(List<PrescriptionFiles> prescriptionFiles);

    /**
     * The function is called when the patient summary request itself fails
     */
    void showSummaryUnavailable();

}
