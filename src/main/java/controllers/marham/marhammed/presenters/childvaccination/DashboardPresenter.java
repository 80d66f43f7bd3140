package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.commonViews.MarkerViewTwo;

/**
 * Keeps no state. Construction only runs the FileHelper dashboard lookup for the given context.
 */
public class DashboardPresenter {
    public DashboardPresenter(Context fragmentContext, MarkerViewTwo view) {
        FileHelper.getInstance().getMarhamDashboardObject(fragmentContext);
    }
}
