/*
 * Supplies the vaccination video link from the dashboard object that FileHelper loads when this
 * presenter is built.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.ExtendedView;

public class VaccinationVideoPresenter {
    private Context context;
    private MarhamDashboard dashboard;

    public VaccinationVideoPresenter(Context context, ExtendedView view) {
        this.context = context;
        dashboard = FileHelper.getInstance().getMarhamDashboardObject(context);
    }

    /**
     * If reading the link throws, for example on a null dashboard, a short toast is shown and a
     * fixed fallback string is returned; a null link is returned unchanged.
     */
    public String getVideoUrl() {
        try {
            return dashboard.getChildVaccinationVideoURL();
        } catch (Exception e) {
            Toast.makeText(context, "Could not get Link", Toast.LENGTH_SHORT).show();
            return "FzRya2eEG9g";
        }
    }
}
