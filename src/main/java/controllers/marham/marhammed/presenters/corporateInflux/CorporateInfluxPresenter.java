/*
 * Drives a screen that lists specialities and pages of doctors for each speciality, and builds the
 * text and action codes for a queue dialog. loadSpecialities requests the specialities under code
 * 144. On success an "All" entry with id 0 is placed first, the list is shown and stored, and the
 * first page of doctors for that entry is requested under code 139. loadDoctors records the
 * requested page in the shared page field. onSuccess reads that field to decide between replacing
 * the doctor list on page 1 and appending after removing the placeholder row. The view is handed
 * this same doctors list on every update.
 */
package controllers.marham.marhammed.presenters.corporateInflux;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement.CorporateInfluxQueueManagementData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityData;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialities.CorporateInfluxSpecialityParent;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxDoctors;
import controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.specialityWiseDoctors.CorporateInfluxSpecialityWiseDoctorParent;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.ResponseCallback2;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.t.corporateInflux.CorporateInfluxDoctorsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CorporateInfluxPresenter extends ServerResponse2 implements ServerResponse2Callback {

    /**
     * Holds the loaded doctors, plus a trailing placeholder with id -1 while a later page is
     * loading.
     */
    private final ArrayList<CorporateInfluxDoctors> doctors;
    /**
     * Filled by addSpecialities, which appends to whatever the list already holds.
     */
    private ArrayList<CorporateInfluxSpecialityData> specialities;
    private final Context context;
    private final Activity activity;
    /**
     * The most recently enqueued callback, kept so that a new first-page load can cancel it.
     */
    private ResponseCallback2<ServerResponse2> responseHandler;
    private CorporateInfluxDoctorsView view;
    /**
     * True while the placeholder row sits at the end of doctors; it prevents a second placeholder
     * from being added.
     */
    private boolean loadingItemAdded;
    /**
     * Set from outside through setLoadingMore; it decides whether a first-page load shows the
     * doctors-loading view.
     */
    private boolean loadingMore = false;
    /**
     * Public, and overwritten by both loadDoctors and the specialities branch of onSuccess.
     */
    public int page = 1;

    public CorporateInfluxPresenter(Activity activity, Context context, CorporateInfluxDoctorsView view) {
        this.context = context;
        this.view = view;
        this.doctors = new ArrayList<>();
        this.specialities = new ArrayList<>();
        this.loadingItemAdded = false;
        this.activity = activity;
    }

    public void expandBottomSheet(Dialog corporateInfluxBookingDialog) {
        View bottomSheet = corporateInfluxBookingDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Caps the sheet at 80% of the display height before passing STATE_EXPANDED to setState. For
        // example, 2000 px gives 1600 px.
        int maxHeight = (int) (height * 0.8);
        layoutParams.height = maxHeight;
        bottomSheet.setLayoutParams(layoutParams);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public String getQueueMessage(CorporateInfluxQueueManagementData data, CorporateInfluxDoctors doctor) {
        String message;
        // Types 1 and 2 share the token message and type 3 uses the appointment; only the fallback
        // branch reads the doctor argument.
        if(data.getType() == 1 || data.getType() == 2) {
            message = context.getString(R.string.you_are_already_in_queue) + " " + data.getToken().getSpecialityName() + ".\n" +
                    context.getString(R.string.patient_no) + " " + data.getToken().getNumber() + "\n" +
                    context.getString(R.string.estimated_time_2) +" " + data.getToken().getEstimatedTime();
        } else if(data.getType() == 3){
            message = context.getString(R.string.your) + " " + data.getAppointment().getSpecialityName() + " " +
                    context.getString(R.string.please_connect_to_avoid_expiry);
        } else {
            message = context.getString(R.string.want_to_connect_with_available) + " " +
                    doctor.getDoctorSpeciality()+"?";
        }

        return message;
    }

    public int getQueueAction(CorporateInfluxQueueManagementData data) {
        // Follows the same branches as getQueueMessage: types 1 or 2 give 6, type 3 gives 7, and
        // any other type gives 4.
        if(data.getType() == 1 || data.getType() == 2) {
            return 6;
        } else if(data.getType() == 3){
            return 7;
        } else {
            return 4;
        }
    }

    public int getPage() {
        return page;
    }

    public void loadSpecialities() {
        view.showProgress();
        // The callback is stored in responseHandler, so a first-page loadDoctors made while this
        // call is pending cancels it.
        new MarhamApiClient(context).fetchSpecialityCorporate(FileHelper.getInstance().getCurrentLoggedInUserId(context))
                .enqueue(responseHandler = new ResponseCallback2<>(this, context, 144));
    }

    public ArrayList<CorporateInfluxSpecialityData> getSpecialities() {
        return specialities;
    }

    public void loadDoctors(int page, int specialityId) {
        // The first page calls showDoctorsLoading only while loadingMore is set. Later pages append one
        // placeholder row, and the flag keeps repeated calls to a single row.
        if (page == 1) {
            showLoadingIfNeeded();
        } else {
            if (!loadingItemAdded) {
                addLoadingItem();
                loadingItemAdded = true;
            }
        }

        if (responseHandler != null) {
            // Only a first-page load cancels the previous call; loads for later pages leave it
            // running.
            if(page == 1) responseHandler.cancel();
        }

        // Stored before the request so that the code-139 branch of onSuccess knows which page the
        // response belongs to.
        this.page = page;

        MarhamApiClient apiClient = new MarhamApiClient(context);
        HashMap<String, String> data = new HashMap<>();
        data.put("page", String.valueOf(page));
        data.put("specialityId", String.valueOf(specialityId));
        data.put("userId", FileHelper.getInstance().getCurrentLoggedInUserId(context));

        responseHandler = new ResponseCallback2<>(this,context, 139);
        apiClient.fetchSpecialityWiseDoctors(data).enqueue(responseHandler);
    }

    private List<CorporateInfluxSpecialityData> prependAllSpeciality(List<CorporateInfluxSpecialityData> data) {

        CorporateInfluxSpecialityData allObj = new CorporateInfluxSpecialityData();
        // Id 0 is the value onSuccess passes as specialityId for the first doctor load.
        allObj.setId(0);
        allObj.setName("All");

        List<CorporateInfluxSpecialityData> returnedData = new ArrayList<>();
        returnedData.add(allObj);
        returnedData.addAll(data);


        return returnedData;
    }

    private void addSpecialities(List<CorporateInfluxSpecialityData> specialities) {
        this.specialities.addAll(specialities);
    }

    // a doctor with id -1 stands for the loading row at the end of the list
    private void addLoadingItem() {
        // Builds a blank doctor from an empty Parcel; the id set below is what marks it as the
        // placeholder.
        Parcel parcel = Parcel.obtain();
        CorporateInfluxDoctors doctor = CorporateInfluxDoctors.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        doctor.setDoctorId(-1);
        doctors.add(doctor);
        view.insertItemRecyclerView(doctors);
    }

    public void resetLoadingItemFlag() {
        loadingItemAdded = false;
    }

    public void setLoadingMore(boolean b) {
        loadingMore = b;
    }

    private void showLoadingIfNeeded() {
        if(loadingMore) view.showDoctorsLoading();
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        if (response.getRequestCode() == 144) {
            List<CorporateInfluxSpecialityData> data = prependAllSpeciality(((CorporateInfluxSpecialityParent) response).getData());
            view.showSpecialities(data);
            addSpecialities(data);
            // data.get(0) is always the prepended "All" entry, so the first doctor load asks for
            // page 1 with specialityId 0.
            page = 1;
            loadDoctors(1, data.get(0).getId());
        } else if (response.getRequestCode() == 139) {
            page = getPage();
            // Page 1 starts a new list: the old doctors are cleared and the view switches to
            // content.
            if (page == 1) {
                doctors.clear();
                view.showContent();
            } else {
                // The placeholder is removed before new doctors are appended, so it never ends up
                // in the middle of the list.
                if(loadingItemAdded && doctors.size() > 0) {
                    doctors.remove(doctors.size() - 1);
                    loadingItemAdded = false;
                    view.removeItemRecyclerView(doctors);
                }


            }
            CorporateInfluxSpecialityWiseDoctorParent parent = (CorporateInfluxSpecialityWiseDoctorParent) response;
            // An empty or missing page returns early; on page 1 the list has already been cleared,
            // but setDoctorList is not called.
            if(parent.getData() == null || parent.getData().getDoctors() == null ||
                    parent.getData().getDoctors().size() <= 0) return;

            doctors.addAll(parent.getData().getDoctors());
            // Page 1 passes the total page count along with the list; later pages only refresh the
            // existing list.
            if(page == 1) {
                view.setDoctorList(doctors, parent.getData().getTotalPages());
            } else {
                view.showDoctors(doctors);
            }

        }
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        // A failed specialities load is only logged before the content view is shown below.
        if (response.getRequestCode() == 144) {
            Log.d("response", response.getMessage());
        }
        // Removes the placeholder the same way the success path does, so a failed later page does
        // not leave a loading row behind.
        if (response.getRequestCode() == 139 && page != 1 && loadingItemAdded && doctors.size() > 0) {
            doctors.remove(doctors.size() - 1);
            loadingItemAdded = false;
            view.removeItemRecyclerView(doctors);
        }
        // Every failure, whatever its request code, ends by showing the content view.
        view.showContent();
    }
}
