/*
 * Drives a doctor profile screen. It reads the launching intent, requests the profile with the
 * doctor id, user id, device token and language, and then hands the reply to the DoctorProfileView
 * one section at a time. It also adds the doctor to or removes the doctor from the user's doctor
 * list, and it submits number inquiries through InquiryRequestManager. Every reply comes back
 * through an overloaded onSuccess/onFailure and is routed by the integer request code its handler
 * was created with. readIntentExtras must run before showApptPhones, and before a code-63 reply
 * arrives, because both read intentDoctor.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.DoctorProfileActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.NewDoctorProfileServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.Hospital;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.contracts.DoctorProfileView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.myDoctor.AddMyDoctorRequestBody;
import controllers.marham.marhammed.model.myDoctor.DeleteMyDoctorObject;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.net.ServerResponse2Handler;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.InquiryRequestManager;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;
import java.util.List;

/**
 * Two callback shapes meet here. ServerResponse replies (profile code 10, plus 63 and 106) arrive
 * through one onSuccess/onFailure pair. ServerResponse2 replies (add 153, delete 155) arrive
 * through the other pair. The presenter also passes itself to submitInquiry as the
 * InquiryCallback.
 */
public class DoctorProfilePresenter implements ServerResponseCallback,
        InquiryRequestManager.InquiryCallback, ServerResponse2Callback {

    private DoctorProfileView view;
    private Context context;
    /**
     * Read only in the code-63 branch of onSuccess, which stores it through FileHelper before
     * reloading the profile.
     */
    private String fcmToken;

    /**
     * doctorDetails comes from a successful profile reply. intentDoctor is the parcelable read by
     * readIntentExtras.
     */
    private DoctorInfo doctorDetails, intentDoctor;
    /**
     * hospitals, diseases and services are assigned only when the reply holds a non-empty list.
     * Otherwise they keep their previous value, which is null before the first such reply.
     */
    private List<Hospital> hospitals;
    private List<Diseases> diseases;
    private List<Service> services;

    /**
     * Set from the intent's OPENED_VIA_MY_DOCTORS_LISTING boolean and stays false when the bundle
     * lacks it.
     */
    public boolean openedViaMyDoctors;
    private VideoConsultanceModel videoConsultance;
    /**
     * These flags are only stored and returned through their setters and getters; nothing in this
     * class acts on them.
     */
    private boolean scrollPending, pendingAction;
    /**
     * Replaced by each loadDoctorProfile call, so getProfileCallback returns the handler of the
     * latest request.
     */
    private ResponseCallback<ServerResponse> profileCallback;
    private String openedVia;
    private boolean feeVisible;
    public boolean scrollToAboutMe;
    private boolean isMyDoctor;

    /**
     * All flags start false and openedVia starts at "0", so the getters give defined values even
     * before readIntentExtras runs.
     */
    public DoctorProfilePresenter(Context context, DoctorProfileView view) {
        this.view = view;
        this.context = context;
        openedVia = "0";
        videoConsultance = new VideoConsultanceModel();
        scrollPending = false;
        pendingAction = false;
        feeVisible = false;
        isMyDoctor = false;
        openedViaMyDoctors = false;
    }

    public void setScrollPending(boolean scrollPending) {
        this.scrollPending = scrollPending;
    }

    /**
     * intentDoctor is set only by readIntentExtras; calling this first would dereference null. The
     * appointment phone list is handed to view.showLanguages.
     */
    public void showApptPhones() {
        List<String> phoneNumbers = intentDoctor.getApptPhoneList();
        view.showLanguages(phoneNumbers);
    }

    public void inquireNumber(NumberInquiryParam param) {
        // create Inquiry request
        InquiryRequestManager.getInstance().submitInquiry(context, param, this);
    }

    /**
     * The body pairs the logged-in user id with the doctor id. Code 153 makes the reply land in
     * handleAddDoctorResponse via onSuccess(ServerResponse2).
     */
    public void addMyDoctor(String doctorId) {
        ApiClient apiClient = new ApiClient(context);
        apiClient.addMyDoctor(buildAddRequest(doctorId))
                 .enqueue(new ServerResponse2Handler<>(this, context, 153));
    }

    private AddMyDoctorRequestBody buildAddRequest(String doctorId) {
        AddMyDoctorRequestBody body = new AddMyDoctorRequestBody();
        body.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        body.doctor_id = doctorId;
        return body;
    }

    /**
     * Same flow as addMyDoctor, but it sends the dlId, and code 155 routes the reply to
     * handleDeleteDoctorResponse.
     */
    public void deleteMyDoctor(String dlId) {
        ApiClient apiClient = new ApiClient(context);
        apiClient.deleteMyDoctor(buildDeleteRequest(dlId))
                 .enqueue(new ServerResponse2Handler<>(this, context, 155));
    }

    private DeleteMyDoctorObject buildDeleteRequest(String dlId) {
        DeleteMyDoctorObject object = new DeleteMyDoctorObject();
        object.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        object.dlID = dlId;
        return object;
    }

    public List<Diseases> getDiseases() {
        return diseases;
    }

    public Context getContext() {
        return context;
    }

    public DoctorInfo getDoctorDetails() {
        return doctorDetails;
    }

    /**
     * Puts the view into its loading state before any request is built, so every reply path for
     * code 10 must end it with setViewsAfterCallingApi. Parameter keys are string resources; the
     * page is always "0" and deviceType is always "1".
     */
    public void loadDoctorProfile(String doctorId) {

        view.setViewsBeforeCallingApi();

        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(context.getString(R.string.dID), doctorId);
        paramsMap.put(context.getString(R.string.page_key), "0");
        paramsMap.put(context.getString(R.string.loggedInUserId), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        paramsMap.put(context.getString(R.string.devicetoken), FileHelper.getInstance().getFCMtoken(context));
        paramsMap.put(context.getString(R.string.deviceType), "1");
        // The language key is "ur" when the IS_URDU_KEY preference is true, and "en" otherwise,
        // including when the preference was never set.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(context, Constants.IS_URDU_KEY, false)) {
            paramsMap.put(context.getString(R.string.language), "ur");
        } else {
            paramsMap.put(context.getString(R.string.language), "en");

        }

        ApiClient apiClient = new ApiClient();
        apiClient.fetchDoctorProfile(paramsMap)
                 .enqueue(profileCallback = new ResponseCallback<ServerResponse>(this, context, 10));
    }

    public DoctorInfo getIntentDoctor() {
        return intentDoctor;
    }

    /**
     * Linear scan that returns the first hospital whose type equals mainHospital, or null when
     * none matches. For example, with types X and Y, an argument of Y returns the second entry.
     * hospitals is non-null only after a profile reply that carried at least one hospital.
     */
    public Hospital findHospitalByType(String mainHospital) {
        Hospital h = null;
        for (int i = 0; i < hospitals.size(); i++) {
            h = hospitals.get(i);
            if (h.getHospitalType().equals(mainHospital))
                return h;
        }
        return null;
    }

    public String getOpenedVia() {
        return openedVia;
    }

    public ResponseCallback<ServerResponse> getProfileCallback() {
        return profileCallback;
    }

    public List<Service> getServices() {
        return services;
    }

    public VideoConsultanceModel getVideoConsultance() {
        return videoConsultance;
    }

    /**
     * For code 10 the loading state is ended and the server message is shown. For code 106 only
     * the message is shown. Any other code is ignored.
     */
    @Override
    public void onFailure(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 10:
                view.setViewsAfterCallingApi();
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;

            case 106:
                Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {

        switch (serverResponse.getRequestCode()) {
            case 10:
                // first ensure status is success, then process data
                if (serverResponse.getReturn_status().equals("Success!")) {
                    NewDoctorProfileServerResponse response = (NewDoctorProfileServerResponse) serverResponse;

                    // Set Doctor Details
                    if (response.getData().getDetails() != null) {
                        doctorDetails = response.getData().getDetails();
                        view.showDoctorHeader(doctorDetails);
                        view.showDoctorCard(doctorDetails);
                        view.showDoctorSummary(response.getData());

                        if (response.getData().getFaqs() != null) {
                            view.showFaqs(response.getData().getFaqs());
                        }

                    }

                    // ******************_______________Profile_______________**************************

                    view.setViewsAfterCallingApi();
                    view.showDoctorProfile(response.getData());

                    // ******************_______________Hospitals_______________**************************

                    if (response.getData().getHospitals() != null && !response.getData().getHospitals().isEmpty()) {
                        this.hospitals = response.getData().getHospitals();
                        view.showHospitals(response.getData().getHospitals());
                    } else {
                        view.hideHospitals();
                    }

                    // ******************_______________Reviews_______________**************************

                    if (response.getData().getReviews() != null && !response.getData().getReviews().isEmpty()) {
                        // The satisfaction score is read from getDetails() here, outside the
                        // details null check above.
                        view.showReviews(response.getData().getReviews(), response.getData().getDetails().getSatisfactionScore());
                    } else {
                        view.hideSimilarDoctors();
                    }

                    // ******************_______________Diseases_______________**************************

                    if (response.getData().getDiseases() != null && !response.getData().getDiseases().isEmpty()) {
                        this.diseases = response.getData().getDiseases();
                        view.showTreatedDiseases(response.getData().getDiseases());
                    } else {
                        view.hideDiseases();
                    }

                    // ******************_______________Services_______________**************************

                    if (response.getData().getServices() != null && !response.getData().getServices().isEmpty()) {
                        this.services = response.getData().getServices();
                        view.showDoctorServices(response.getData().getServices());
                    } else {
                        view.hideProfileLoading();
                    }

                    // ******************_______________Experience_______________**************************

                    if (response.getData().getDoctorExperiences() != null && !response.getData().getDoctorExperiences().isEmpty()) {
                        view.showExperience(response.getData().getDoctorExperiences());
                    } else {
                        view.hideDoctorSummary();
                    }

                    // ******************_______________Qualifications_______________**************************

                    if (response.getData().getDoctorQualifications() != null && !response.getData().getDoctorQualifications().isEmpty()) {
                        view.showQualifications(response.getData().getDoctorQualifications());
                    } else {
                        view.hideQualifications();
                    }

                    // ******************_______________Similar Doctors_______________**************************

                    if (response.getData().getSimilarDoctors() != null && !response.getData().getSimilarDoctors().isEmpty()) {
                        view.showSimilarDoctors(response.getData().getSimilarDoctors());
                    } else {
                        view.hideReviews();
                    }

                    // set Extended info data
                    if (response.getData().getExtendedInfo() != null) {

                        if (response.getData().getExtendedInfo().getInterview() != null && !response.getData().getExtendedInfo().getInterview().isEmpty()) {
                            view.showDoctorAddress(response.getData().getExtendedInfo().getInterview());
                        } else {
                            view.hideVideoSection();
                        }
                    } else {
                        view.hideVideoSection();
                    }

                } else {
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, serverResponse.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;

            // Unlike code 10, this case compares the status with AppConstants SUCCESS_RESPONSE. On
            // success it saves fcmToken and reloads the profile, but only when both intentDoctor
            // and its DlID are present.
            case 63:
                if (serverResponse.getReturn_status().equals(AppConstants.getInstance().SUCCESS_RESPONSE)) {
                    FileHelper.getInstance().saveFCMtoken(context, fcmToken);
                    if (getIntentDoctor() != null && getIntentDoctor().getDlID() != null) {
                        loadDoctorProfile(getIntentDoctor().getDlID());
                    }
                }
                break;

            // A success status calls showDoctorBio. Anything else shows a fixed text rather than
            // the server message.
            case 106:
                if (serverResponse.getReturn_status().equals("Success!")) {
                    view.showDoctorBio();
                } else {
                    Toast.makeText(context, "Failed to send sms", Toast.LENGTH_SHORT).show();
                }
                break;
        }


    }

    public boolean isMyDoctor() {
        return isMyDoctor;
    }

    public boolean isFeeVisible() {
        return feeVisible;
    }

    public boolean isPendingAction() {
        return pendingAction;
    }

    public boolean isScrollPending() {
        return scrollPending;
    }

    /**
     * The context must be a DoctorProfileActivity, or the casts throw. scrollToAboutMe defaults to
     * false when the extra is missing.
     */
    public void readIntentExtras() {
        intentDoctor = (DoctorInfo) ((DoctorProfileActivity) context).getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY);
        Bundle bundle = ((DoctorProfileActivity) context).getIntent().getExtras();
        scrollToAboutMe = ((DoctorProfileActivity) context).getIntent().getBooleanExtra("SCROLL_TO_ABOUT_ME_SECTION", false);

        if (bundle != null) {
            readOpenedViaFlag(bundle);
        }

        if (bundle != null && bundle.getString("openedVia") != null) {
            String openVia = bundle.getString("openedVia");
        }
        // openedVia is reset to "0" whenever the bundle or the notification-receiver extra is
        // missing, so a repeated call does not keep a stale value.
        if (bundle != null && bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
            openedVia = bundle.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
        } else {
            openedVia = "0";
        }
        if (bundle != null && bundle.getString("docFee") != null) {
            String docFee = bundle.getString("docFee");
        }

    }

    private void readOpenedViaFlag(Bundle bundle) {
        // getBoolean returns false when the key is absent.
        openedViaMyDoctors = bundle.getBoolean("OPENED_VIA_MY_DOCTORS_LISTING");
    }

    public void setMyDoctor(boolean isMyDoctor) {
        this.isMyDoctor = isMyDoctor;
    }

    public void setFeeVisible(boolean feeVisible) {
        this.feeVisible = feeVisible;
    }

    public void setPendingAction(boolean pendingAction) {
        this.pendingAction = pendingAction;
    }

    /**
     * Only codes 153 and 155 are handled; replies with any other code are dropped.
     */
    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 153:
                handleAddDoctorResponse(response);
                break;

            case 155:
                handleDeleteDoctorResponse(response);
                break;
        }

    }

    /**
     * A failed status logs and shows the API error.
     */
    private void handleAddDoctorResponse(ServerResponse2 response) {
        if (response.isSuccess()) {
            view.showBookButton();
        } else {
            System.out.println("Api Failed");
            AppUtils.getInstance().showApiError(view, context);
        }
    }

    /**
     * Mirrors handleAddDoctorResponse. isSuccess picks showDoctorEmpty, or a console line plus the
     * shared AppUtils API error.
     */
    private void handleDeleteDoctorResponse(ServerResponse2 response) {
        if (response.isSuccess()) {
            view.showDoctorEmpty();
        } else {
            System.out.println("Api Failed");
            AppUtils.getInstance().showApiError(view, context);
        }
    }

    /**
     * Transport failures of the add and delete requests change nothing on screen. Only a reply
     * whose isSuccess is false shows an error.
     */
    @Override
    public void onFailure(ServerResponse2 response) {

    }
}
