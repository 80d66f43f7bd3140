/*
 * Loads a paged list of doctors for one hospital search and keeps the growing list in doctors,
 * which the view renders. For page 1 the view is reset to its loading state; for later pages a
 * placeholder item with id "-1" is appended to show a loading row. Every code-38 reply removes
 * that placeholder before it appends results or reports a failure. setSearchId and setSearchKey
 * must be called before loadPage, because both are sent as they stand. Replies are handled only
 * while a view is attached, and code 106 replies report an SMS inquiry by dialog or toast.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.os.Parcel;
import android.widget.Toast;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.AllHospitalsOfDoctosReponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.t.hospitalViews.DoctorInfoRecyclerView;
import controllers.marham.marhammed.fragments.hospital.DoctorsOfHospitalFragment;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.InquiryRequestManager;

import java.util.ArrayList;
import java.util.List;

public class DoctorListPresenter extends ServerResponse implements
        ServerResponseCallback, InquiryRequestManager.InquiryCallback {

    /**
     * Page number of the request in flight; it is set before each call and read by the reply
     * handlers to choose between replacing the list and appending to it.
     */
    public int currentPage;
    private String searchName;
    private ResponseCallback<ServerResponse> callback;
    private Boolean inProgress = false;
    private String searchId;
    private String searchKey;
    /**
     * The same list instance is kept and handed to the view on every change; it is cleared only
     * when page 1 succeeds.
     */
    private List<DoctorInfo> doctors = new ArrayList<>();
    private DoctorsOfHospitalFragment host;
    private DoctorInfoRecyclerView listView;

    public DoctorListPresenter(DoctorsOfHospitalFragment host, DoctorInfoRecyclerView listView) {
        this.host = host;
        this.listView = listView;
    }


    private void addLoadingItem() {
        // The item is built from a freshly obtained Parcel so no real doctor data is needed, and
        // the parcel is recycled straight after.
        Parcel parcel = Parcel.obtain();
        DoctorInfo tempItem = DoctorInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        tempItem.setDlID("-1");  // placeholder item that shows the loading circle at the bottom of the list view
        doctors.add(tempItem);
        listView.insertItemRecyclerView(doctors);
    }

    private void fetchDoctors(int page) {
        // Page 1 resets the screen instead of adding a placeholder, so the reply handlers remove a
        // trailing item only for later pages.
        if (page == 1) listView.setViewsBeforeCallingAPI();
        else addLoadingItem();
        // Set before enqueueing so the handlers see the page this call asked for.
        setCurrentPage(page);
        // The page is sent as a string, and the reply is matched by code 38.
        new ApiClient().fetchHospitalsOfDoctors(searchId, String.valueOf(page), searchKey)
                .enqueue(callback = new ResponseCallback<>(DoctorListPresenter.this, host
                        .getContext(), 38));
    }

    public void loadPage(int page) {
        fetchDoctors(page);

    }

    public void detachView() {
        listView = null;
    }

    public String getSearchName() {
        return this.searchName;
    }

    public void onSearchReset(String searchName) {
        this.searchName = searchName;
    }


    public int getCurrentPage() {
        return this.currentPage;
    }

    public List<DoctorInfo> getDoctors() {
        return this.doctors;
    }

    @Override
    public void onFailure(ServerResponse response) {
        // After detachView every reply is dropped, including code 106 toasts.
        if (listView == null) return;
        int requestCode = response.getRequestCode();
        if (requestCode == 38) {
            currentPage = getCurrentPage();

            if (currentPage == 1) listView.setViewsIncaseOfInternetFailure();

            else {
                // Drops the trailing placeholder; with 20 doctors plus the loading row (21 items),
                // this removes index 20 and leaves the 20 doctors.
                doctors.remove(doctors.size() - 1);
                listView.removeItemRecyclerView(doctors);
            }


        } else if (requestCode == 106) {
            Toast.makeText(host.getContext(), response.getReturn_status(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (listView == null) return;
        int requestCode = response.getRequestCode();
        if (requestCode == 38) {
            currentPage = getCurrentPage();
            if (response.getReturn_status()
                    .equals("Success!")) {
                AllHospitalsOfDoctosReponse thisrespnse = (AllHospitalsOfDoctosReponse) response;


                // Page 1 replaces the list, while later pages drop the placeholder and then
                // append. For example, 20 existing items plus a page of 20 new ones leaves 40.
                if (currentPage == 1) {
                    doctors.clear();
                    listView.setViewsIfSuccess();
                } else
                    doctors.remove(doctors.size() - 1);

                doctors.addAll(thisrespnse.getData());
                listView.updateRecyclerView(doctors);
            } else if (response.getReturn_status()
                    .equals("Failed")) {

                // A "Failed" status on page 1 shows the failure view. A status that is neither
                // "Success!" nor "Failed" leaves both the view and the placeholder unchanged.
                if (currentPage == 1) listView.setViewsIfFailure();
                else {
                    doctors.remove(doctors.size() - 1);
                    listView.removeItemRecyclerView(doctors);
                }
            }
        } else if (requestCode == 106) {
            // Code 106 carries the result of sendSmsInquiry: a thank-you dialog on success, and a
            // toast otherwise.
            if (response.getReturn_status().equals("Success!")) {
                listView.showThankYouDialog();
            } else {
                Toast.makeText(host.getContext(), "Failed to send sms", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public Boolean getInProgress() {
        return inProgress;
    }

    public void setInProgress(Boolean inProgress) {
        this.inProgress = inProgress;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public void sendSmsInquiry(NumberInquiryParam params) {
        // This presenter is passed as the InquiryCallback for the request.
        InquiryRequestManager.getInstance().submitInquiry(host.getContext(), params, this);
    }

    public void onInquirySent(String message) {
    }
}
