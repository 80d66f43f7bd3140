/*
 * Drives the hospital profile screen. It reads the hospital passed in the intent, fetches its full
 * detail and pushes it into the view section by section, and sends phone inquiries through
 * InquiryRequestManager. The detail request and the inquiry both report back to the same onSuccess
 * and onFailure, which tell them apart by request code. The hospital field is the state every step
 * shares. loadIntentData must run before loadHospitalDetail, showShareOptions or dialPhoneNumbers,
 * because each of them reads that field without a null check.
 */
package controllers.marham.marhammed.presenters.hospital;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.hospital.HospitalDetailServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.callbacks2.ContextSelectionListener;
import controllers.marham.marhammed.model.NumberInquiryParam;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.t.hospitalViews.HospitalProfileView;
import controllers.marham.marhammed.ui.dialogs.HelplineNumbersDialog;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.InquiryRequestManager;

import java.util.ArrayList;

/**
 * Loads a hospital's detail under request code 95 and sends number inquiries under code 106. The
 * context must be the HospitalProfileActivity.
 */
public class HospitalProfilePresenter extends ServerResponse implements InquiryRequestManager.InquiryCallback {

    /**
     * Cast to HospitalProfileActivity in loadIntentData and to ContextSelectionListener in
     * dialPhoneNumbers, so the activity must be both. When it is null, both callbacks return
     * without touching the view.
     */
    private Context context;
    private HospitalProfileView view;
    /**
     * Set from the intent, then replaced by the server's copy once the detail loads; it stays null
     * if the intent has no extras.
     */
    private HospitalTimings hospital;
    /**
     * Stays "0" unless the intent carries the flag; the screen reads it through the getter after
     * loadIntentData.
     */
    private String openedViaNotification = "0";

    public HospitalProfilePresenter(Context context, HospitalProfileView view) {
        this.context = context;
        this.view = view;
    }

    public HospitalTimings getHospital() {
        return hospital;
    }

    public String getOpenedViaNotification() {
        return openedViaNotification;
    }

    /**
     * Takes the hospital passed under HospitalTimings.BUNDLE_KEY; a missing notification flag
     * reads as "0".
     */
    public void loadIntentData() {
        Bundle extras = ((HospitalProfileActivity) context).getIntent().getExtras();
        if (extras != null) {
            hospital = extras.getParcelable(HospitalTimings.BUNDLE_KEY);
            // Only a present string replaces the default, so a missing extra leaves "0" rather
            // than null.
            if (extras.getString(context.getString(R.string.opened_via_notification_receiver)) != null)
                openedViaNotification = extras.getString(context.getString(R.string.opened_via_notification_receiver));
        }
    }

    public void showShareOptions() {
        Bundle bundle = new Bundle();
        bundle.putString("hospital_id", hospital.getHospitalID());
        bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(context));
        // Type 2 goes to Firebase Analytics only; sendEvent sends type 1 to Mixpanel as well.
        AppUtils.getInstance().sendEvent(context, "opened_hospital_profile", bundle, 2);
    }

    public void loadHospitalDetail() {
        // Offline, no request is made: the retry button and the message show, and the view is not
        // prepared for loading.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showTryAgainButton();
            view.showNoInternetMessage(R.string.no_internet);
            return;
        }
        view.setViewsBeforeCallingAPI();
        // Request code 95 is what onSuccess and onFailure switch on to recognise this answer.
        new ApiClient().getHospitalDetail(hospital.getHospitalID())
                .enqueue(new ResponseCallback<ServerResponse>(this, context, 95));
    }

    /**
     * With phone numbers on record they are offered for a call; without, the name and number
     * dialog asks for a callback instead.
     */
    public void dialPhoneNumbers() {
        // A null list and an empty one both lead to the inquiry dialog.
        if (hospital.getHospitalPhoneNumbersList() != null && !hospital.getHospitalPhoneNumbersList().isEmpty()) {
            new HelplineNumbersDialog(context, (ContextSelectionListener) context, hospital.getHospitalPhoneNumbersList()).show();
        } else {
            // The dialog gets an empty list, since the hospital has no numbers to offer.
            view.showInquiryDialog(new ArrayList<>());
        }
    }

    public void sendNumberInquiry(NumberInquiryParam params) {
        // This presenter is the callback, so the answer comes back to onSuccess or onFailure.
        InquiryRequestManager.getInstance().submitInquiry(context, params, this);
    }

    @Override
    public void onFailure(ServerResponse response) {
        if (context == null) return;
        // Any other request code falls through the switch and is ignored.
        switch (response.getRequestCode()) {
            case 95:
                view.hideContent();
                view.showTryAgainButton();
                view.showNoInternetMessage(R.string.failed_to_connect);
                break;
            case 106:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    /**
     * A loaded hospital replaces the one from the intent; the screen then fills the header, the
     * photos, the sections and the doctors, in that order.
     */
    @Override
    public void onSuccess(ServerResponse response) {
        if (context == null) return;
        switch (response.getRequestCode()) {
            case 95:
                HospitalDetailServerResponse detail = (HospitalDetailServerResponse) response;
                // Needs both an exact "Success!" status and non-null data; if either is missing,
                // the server's message shows instead.
                if ("Success!".equals(response.getReturn_status()) && detail.getData() != null) {
                    hospital = detail.getData();
                    view.hideLoading();
                    view.showHospitalHeader();
                    view.showHospitalPictures(hospital.getPictures());
                    view.showProfileSections();
                    view.addDoctorsFragment();
                } else {
                    view.hideContent();
                    view.showAPIError(response.getMessage());
                }
                break;
            case 106:
                if ("Success!".equals(response.getReturn_status())) {
                    view.showThankYouDialog();
                } else {
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
