/*
 * Shared reports contract: list, loading and empty states, a failure state, clearing the attached
 * image, access to its View, and API hooks.
 */
package controllers.marham.marhammed.listeners;

import android.view.View;

import controllers.marham.marhammed.model.SharedReports;

import java.util.List;

public interface SharedReportsView {
    void showEmptyReports();
    void setViewsAfterCallingApi();
    void setViewsIfFailure();
    void setViewsBeforeCallingAPI();
    void showSharedReports(List<SharedReports> response);
    void clearAttachedImage();
    void showReportsLoading();
    void showReportsList();
    View getReportsView();
}
