/*
 * Holds the child passed to the pending vaccination count screen, which loadChild reads from that
 * activity's intent; the view argument is not kept.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.activities.childvaccination.PendingVaccinationCountActivity;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.MarkerView;

public class PendingVaccinationDetailPresenter {

    private Context context;
    private ChildVaccinationInfo child;

    public PendingVaccinationDetailPresenter(Context context, MarkerView view) {
        this.context = context;
    }

    public ChildVaccinationInfo getChild() {
        return child;
    }

    public void loadChild() {
        // Reads the entry stored under ChildVaccinationInfo's canonical class name; if the extras
        // are absent, this throws NullPointerException.
        child = (ChildVaccinationInfo) ((PendingVaccinationCountActivity) context).getIntent().getExtras().get(ChildVaccinationInfo.class.getCanonicalName());
        child.getChild();
    }
}
