/*
 * Keeps the child passed to the pending vaccination screen and the vaccination in focus. The
 * vaccination starts as the child's own ReminderDetails and setVaccination can replace it. Both
 * getters return null until loadChild runs, and the context must be PendingVaccinationActivity.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import android.content.Context;

import controllers.marham.marhammed.activities.childvaccination.PendingVaccinationActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.ExtendedStatusView;

public class PendingVaccinationPresenter {

    private Context context;
    private ChildVaccinationInfo child;
    private ReminderDetails vaccination;

    public PendingVaccinationPresenter(Context context, ExtendedStatusView view) {
        this.context = context;
    }

    public ChildVaccinationInfo getChild() {
        return child;
    }

    public ReminderDetails getVaccination() {
        return vaccination;
    }

    public void loadChild() {
        child = (ChildVaccinationInfo) ((PendingVaccinationActivity) context).getIntent().getExtras().get(ChildVaccinationInfo.class.getCanonicalName());
        // The first vaccination is taken from the child, so loadChild overwrites any value set
        // earlier through setVaccination.
        vaccination = child.getChild();
    }

    public void setVaccination(ReminderDetails vaccination) {
        this.vaccination = vaccination;
    }
}
