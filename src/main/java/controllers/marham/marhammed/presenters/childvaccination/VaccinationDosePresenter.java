/*
 * Loads the vaccination slots for one tab of the vaccination detail screen. setVaccination must be
 * called before fetchDoses, because fetchDoses reads a field of that vaccination; the request also
 * sends the fragment's selectedLocation. The response comes back under code 29. On success it
 * refills the doses list and tells the view and the fragment to show the results. Otherwise it
 * switches the view to its empty state or its retry state.
 */
package controllers.marham.marhammed.presenters.childvaccination;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.SlotListResponse;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.VaccinationSlot;
import controllers.marham.marhammed.fragments.vaccination.VaccinationFragment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.t.commonViews.ThreeActionView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VaccinationDosePresenter extends ServerResponse implements ServerResponseCallback {
    /**
     * getDoses hands out this live list, and onSuccess replaces its contents in place.
     */
    private List<VaccinationSlot> doses;
    private VaccinationFragment fragment;
    private ReminderDetails vaccination;
    private ThreeActionView view;
    private ResponseCallback<ServerResponse> responseHandler;

    public VaccinationDosePresenter(VaccinationFragment fragment, ThreeActionView view) {
        this.doses = new ArrayList();
        this.fragment = fragment;
        this.view = view;
    }

    public void fetchDoses() {
        this.view.showLoadingState();
        HashMap<String, String> data = new HashMap<>();
        // Throws NullPointerException if setVaccination has not been called with a non-null value.
        data.put("vaccinationID", this.vaccination.getDate());
        data.put("location", this.fragment.selectedLocation);
        // The fragment's context is read when the request starts.
        this.responseHandler = new ResponseCallback<>(this, this.fragment.getContext(), 29);
        new MarhamApiClient().fetchVaccinationStatus(data).enqueue(this.responseHandler);
    }

    public List<VaccinationSlot> getDoses() {
        return this.doses;
    }

    public void setVaccination(ReminderDetails vaccination) {
        this.vaccination = vaccination;
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 29) {
            VaccinationFragment vaccinationFragment = this.fragment;
            // When no fragment was supplied, the method returns without touching the view.
            if (vaccinationFragment == null) {
                return;
            }
            // Any status other than "Success!" leads to the empty state.
            if (response.getReturn_status().equals("Success!")) {
                SlotListResponse slotListResponse = (SlotListResponse) response;
                // Clear and then addAll, so the list holds only the slots from this response.
                this.doses.clear();
                this.doses.addAll(slotListResponse.getHolder().getSlots());
                this.view.hideProgressBar();
                vaccinationFragment.showHospitals();
                return;
            }
            this.view.showEmptyState();
        }
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 29) {
            // Failures are reported only when a fragment is present, the same rule onSuccess uses.
            if (this.fragment != null) {
                this.view.showAPIError(R.string.failed_to_connect);
                this.view.showRetryState();
            }
        }
    }
}
