/*
 * Report screen contract: a single PatientReports, its images and shared images as ReportImages
 * lists, a patient summary response, showing content, closing the screen, access to the reports
 * View, and API hooks.
 */
package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.apiClient.apiResponse.NewPatientSummaryServerResponse;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.model.ReportImages;

import java.util.List;

public interface ReportsView {
    void showReport(PatientReports report);
    void showImages(List<ReportImages> images);
    void closeScreen();
    void showSummary(NewPatientSummaryServerResponse response);
    void showReportContent();
    void showSharedImages(List<ReportImages> images);
    View getReportsView();
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
}
