package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.MarkerViewTwo;

/**
 * Holds the dashboard object that FileHelper keeps, as it was when the presenter was built.
 */
public class DashboardPresenter {
    private MarhamDashboard dashboard;

    public DashboardPresenter(Context fragmentContext, MarkerViewTwo view) {
        dashboard = FileHelper.getInstance().getMarhamDashboardObject(fragmentContext);
    }

    public MarhamDashboard getDashboard() {
        return dashboard;
    }
}
