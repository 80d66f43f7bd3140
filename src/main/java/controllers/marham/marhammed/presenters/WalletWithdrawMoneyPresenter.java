/*
 * Backs the wallet withdrawal and reimbursement screen. getIntent loads the flow type, amounts,
 * claim id, user ids and four lists of evidence images from the hosting activity. The other
 * methods enqueue server calls whose results come back by request code through two callback
 * families: ServerResponse for wallet details (108), withdraw fee ranges (109) and the withdrawal
 * itself (112), and ServerResponse2 for the add-credit claim (145) and saved bank info (171).
 * Successful results are cached in walletDetailData, withdrawFeeRanges and claimId and passed to
 * the view. addCreditRequest depends on getIntent having run, since it reads the ids, amounts and
 * image lists that getIntent fills.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Keep;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.wallet.WalletWithdrawMoneyActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.WithdrawFeeServerResponse;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.add_credit_request_response.AddCreditRequestResponse;
import controllers.marham.marhammed.apiClient.apiResponse.wallet.GetSavedWalletInfoServerResponse;
import controllers.marham.marhammed.contracts.wallet.WalletContractView;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ClaimMedicalExpenseEvidenceImages;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.WalletDetailData;
import controllers.marham.marhammed.model.WalletDetailServerResponse;
import controllers.marham.marhammed.model.WithdrawFeeRange;
import controllers.marham.marhammed.net.Response2Callback;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.PhotoModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Keep
public class WalletWithdrawMoneyPresenter implements ServerResponseCallback, ServerResponse2Callback {
    private Context context;
    private WalletContractView view;

    /**
     * Falls back to 1 when the intent lacks "flow_type".
     */
    private int walletWithDrawRequestScreenFlow;
    private List<WithdrawFeeRange> withdrawFeeRanges;

    /**
     * Each field holds the callback of the latest call of its type and is overwritten by the next
     * such call.
     */
    private ResponseCallback<ServerResponse> responseRetroFit2Callback;
    private Response2Callback<ServerResponse2> retroFit2Callback;

    private WalletDetailData walletDetailData;

    /**
     * Read from the int extra "opd_amount"; the string opdAmountForAPICall is a separate extra,
     * and that string is what addCreditRequest sends as opd_amount.
     */
    private int opdAmount;
    /**
     * Starts as the intent's "claim_id" and is replaced by the server's id after a successful code
     * 145 response.
     */
    private int claimId;
    private int reimbursmentDialogType;
    private int amount;

    /**
     * These strings stay null until getIntent finds extras, then default to an empty string for
     * any key missing from them; addCreditRequest wraps each one in a request body.
     */
    private String userId;
    private String userFamilyMemberId;
    private String opdAmountForAPICall;
    private String consultationTestAmount;
    private String labTestAmount;
    private String medicineTestAmount;
    /**
     * Set only through setCountryCode and read only through its getter within this class.
     */
    private String countryCode;

    /**
     * The lists start empty, but getIntent replaces each one with the list stored under its key in
     * the extras; addCreditRequest calls size() on all four, so each key must be present by then.
     */
    private ArrayList<ClaimMedicalExpenseEvidenceImages> evidenceImagesForPrescriptions;
    private ArrayList<ClaimMedicalExpenseEvidenceImages> evidenceImagesForConsultationFees;
    private ArrayList<ClaimMedicalExpenseEvidenceImages> evidenceImagesForLabBills;
    private ArrayList<ClaimMedicalExpenseEvidenceImages> evidenceImagesForMedicineBills;

    private PhotoModule photoModule;

    public WalletWithdrawMoneyPresenter(Context context, WalletContractView view) {
        this.context = context;
        this.view = view;
        evidenceImagesForPrescriptions = new ArrayList<>();
        evidenceImagesForConsultationFees = new ArrayList<>();
        evidenceImagesForLabBills = new ArrayList<>();
        evidenceImagesForMedicineBills = new ArrayList<>();
    }

    public int getAmount() {
        return amount;
    }

    public int getClaimId() {
        return claimId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void getIntent() {
        Intent intent = ((WalletWithdrawMoneyActivity) context).getIntent();
        // Int extras fall back to their defaults when absent: 1 for the flow type and 0 for the
        // rest. The context must be a WalletWithdrawMoneyActivity or the cast throws.
        walletWithDrawRequestScreenFlow = intent.getIntExtra("flow_type", 1);
        amount = intent.getIntExtra("amount", 0);
        claimId = intent.getIntExtra("claim_id", 0);
        opdAmount = intent.getIntExtra("opd_amount", 0);
        reimbursmentDialogType = intent.getIntExtra("reimbursment_dialog_type", 0);

        // The int extras above live in the same extras bundle, so this branch runs whenever any
        // extra was passed, not only in reimbursement flows, and it then overwrites all four lists
        // and six strings.
        if (intent.getExtras() != null) {//Reimbursement
            evidenceImagesForPrescriptions = (ArrayList<ClaimMedicalExpenseEvidenceImages>) intent.getExtras().getSerializable(
                    "evidence_images_for_prescriptions_list");
            evidenceImagesForConsultationFees = (ArrayList<ClaimMedicalExpenseEvidenceImages>) intent.getExtras().getSerializable(
                    "evidence_images_for_consultation_fee_list");
            evidenceImagesForLabBills = (ArrayList<ClaimMedicalExpenseEvidenceImages>) intent.getExtras().getSerializable(
                    "evidence_images_for_lab_bills_list");
            evidenceImagesForMedicineBills = (ArrayList<ClaimMedicalExpenseEvidenceImages>) intent.getExtras().getSerializable(
                    "evidence_images_for_medicine_bill_list");
            userId = intent.getExtras().getString("user_id", "");
            userFamilyMemberId = intent.getExtras().getString("user_family_member_id", "");
            opdAmountForAPICall = intent.getExtras().getString("opd_amount_request_call", "");
            consultationTestAmount = intent.getExtras().getString("consultation_test_amount", "");
            labTestAmount = intent.getExtras().getString("lab_test_amount", "");
            medicineTestAmount = intent.getExtras().getString("medicine_test_amount", "");
        }
    }

    public int getOpdAmount() {
        return opdAmount;
    }

    public int getReimbursmentDialogType() {
        return reimbursmentDialogType;
    }

    public WalletDetailData getWalletDetailData() {
        return walletDetailData;
    }

    /**
     * Shows no progress layout first; the body carries the logged-in user id under the userId
     * string resource, goes out through fetchPatientHistory, and the result is handled as code
     * 108.
     */
    public void getWalletDetails() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        HashMap<String, String> requestBody = new HashMap<>();
        requestBody.put(context.getResources().getString(R.string.userId), FileHelper.getInstance().getCurrentLoggedInUserId(context));
        // request code 108: wallet details
        marhamApiClient.fetchPatientHistory(requestBody)
                .enqueue(responseRetroFit2Callback = new ResponseCallback<>(this, context, 108));
    }

    /**
     * The progress layout is shown before the call; the result arrives with request code 171.
     */
    public void getWalletLatestSavedBankInfo() {
        view.showProgressLayout();
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);

        String user_id = FileHelper.getInstance().getCurrentLoggedInUserId(context);

        // request code 171: saved wallet info
        marhamApiClient.fetchSavedWalletInfo(user_id)
                .enqueue(retroFit2Callback = new Response2Callback<>(this, context, 171));
    }

    public int getWalletWithDrawRequestScreenFlow() {
        return walletWithDrawRequestScreenFlow;
    }

    /**
     * Takes no body; a success caches and shows the fee ranges, and onFailure ignores a failed
     * 109.
     */
    public void getWithdrawFee() {
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // request code 109: withdraw fee ranges
        marhamApiClient.fetchWithdrawFee()
                .enqueue(responseRetroFit2Callback = new ResponseCallback<>(this, context, 109));
    }

    public List<WithdrawFeeRange> getWithdrawFeeRanges() {
        return withdrawFeeRanges;
    }

    @Override
    public void onFailure(ServerResponse res) {
        // Only 108 and 112 react to failures; a failed 109 leaves the fee ranges as they were.
        switch (res.getRequestCode()) {
            case 108 :
                view.showRequestFailed();
                break;
            case 112 :
                view.showRequestFailed();
                break;
        }
    }

    @Override
    public void onFailure(ServerResponse2 res) {
        // Runs for every ServerResponse2 failure before the code is checked, so failures of both
        // 145 and 171 return the form without the proceed button; the switch only adds a log line.
        view.showFormWithoutProceedButton();
        int requestCode = res.getRequestCode();

        switch (requestCode) {
            case 145 :
            case 171 :
                Log.d("responses", res.getMessage());
                break;
        }
    }

    /**
     * Not an override; gives a session expiry on 108 or 112 the same handling as onFailure.
     */
    public void onSessionExpiry(ServerResponse res) {
        switch (res.getRequestCode()) {
            case 108 :
                view.showRequestFailed();
                break;
            case 112 :
                view.showRequestFailed();
                break;
        }
    }

    /**
     * Mirrors onFailure(ServerResponse2): the form always loses the proceed button, and 145 or 171
     * are logged.
     */
    public void onSessionExpiry(ServerResponse2 res) {
        view.showFormWithoutProceedButton();
        int requestCode = res.getRequestCode();

        switch (requestCode) {
            case 145 :
            case 171 :
                Log.d("responses", res.getMessage());
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse res) {
        switch (res.getRequestCode()) {
            case 108 :
                // A status other than "Success!" for 108 is dropped without telling the view, and
                // walletDetailData keeps its earlier value.
                if (res.getReturn_status()
                        .equals("Success!")) {
                    WalletDetailServerResponse walletDetailServerResponse = (WalletDetailServerResponse) res;
                    walletDetailData = walletDetailServerResponse.getData();
                    view.showWalletDetail(walletDetailServerResponse.getData());
                }
                break;
            case 109 :
                if (res.getReturn_status()
                        .equals("Success!")) {
                    WithdrawFeeServerResponse withdrawFeeServerResponse = (WithdrawFeeServerResponse) res;
                    // The cached list and the list given to the view are the same object.
                    withdrawFeeRanges = withdrawFeeServerResponse.getData()
                            .getFee_ranges();
                    view.showWithdrawFees(withdrawFeeServerResponse.getData()
                                                  .getFee_ranges());
                }
                break;
            case 112 :
                if (res.getReturn_status()
                        .equals("Success!")) {
                    Toast.makeText(context, context.getResources()
                            .getString(R.string.request_submit_successfully), Toast.LENGTH_SHORT)
                            .show();
                    view.closeAfterWithdrawal();
                } else {
                    Toast.makeText(this.context, res.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                    view.showFormWithoutProceedButton();
                }
        }
    }

    @Override
    public void onSuccess(ServerResponse2 res) {
        // Every ServerResponse2 success, whatever its code or status, first restores the form with
        // the proceed button.
        view.showFormWithProceedButton();
        switch (res.getRequestCode()) {
            case 145 :
                // Replaces the claim id taken from the intent with the id the server assigned,
                // before the view is told. A refused claim carries no data and shows its message.
                if (res.isSuccess()) {
                    claimId = ((AddCreditRequestResponse) res).getData().getId();
                    view.submitWithdrawal();
                } else {
                    Toast.makeText(this.context, res.getMessage(), Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case 171 :
                // Code 171 checks no status; a response with null data leaves the form as set
                // above.
                GetSavedWalletInfoServerResponse getSavedWalletInfoServerResponse = (GetSavedWalletInfoServerResponse) res;
                if (getSavedWalletInfoServerResponse.getData() != null) {
                    view.showSavedInfo(getSavedWalletInfoServerResponse.getData());
                }
        }
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Overwrites the list cached by a code 109 success.
     */
    public void setWithdrawFeeRanges(List<WithdrawFeeRange> withdrawFeeRanges) {
        this.withdrawFeeRanges = withdrawFeeRanges;
    }

//    request for withdrawal of amount

    public void walletWithdrawAmountRequest(HashMap<String, Object> requestBody) {
        // The caller builds the whole body; the progress layout is shown before sending, and the
        // outcome comes back as code 112.
        view.showProgressLayout();
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // request code 112: withdrawal request
        marhamApiClient.postObjectRequest(requestBody)
                .enqueue(responseRetroFit2Callback = new ResponseCallback<>(this, context, 112));
    }

    public void addCreditRequest(){
        // The context must be an AppCompatActivity for this cast to succeed.
        photoModule=new PhotoModule((androidx.appcompat.app.AppCompatActivity)context,view.getView());
        view.showProgressLayout();
        // Text parts are built from the strings that getIntent set; each one is wrapped as an
        // application/json body under the server's field name.
        HashMap<String, RequestBody> requestBody = new HashMap<>();
        requestBody.put("user_id", RequestBody.create(MediaType.parse("application/json"),
                                                      this.userId));
        requestBody.put("user_family_member_id", RequestBody.create(MediaType.parse("application/json"),
                                                                    this.userFamilyMemberId));
        requestBody.put("opd_amount", RequestBody.create(MediaType.parse(
                "application/json"), this.opdAmountForAPICall));

        // One part per image, with its index in the field name: two prescription images become
        // prescription_images[0] and prescription_images[1]. Each Uri is parsed from the stored
        // image string, and an empty list gives an empty array.
        MultipartBody.Part[] prescriptionFees = new MultipartBody.Part[this.evidenceImagesForPrescriptions.size()];
        for (int i = 0; i < this.evidenceImagesForPrescriptions.size(); i++) {
            prescriptionFees[i] =
                    PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                                                                                   Uri.parse(
                                                                                           this.evidenceImagesForPrescriptions
                                                                                                   .get(i)
                                                                                                   .getClaimMedicalEvidenceImage()),
                                                                                   "prescription_images[" + i + "]");
        }

        // The amount is built in a one-entry map and then copied into requestBody under
        // consultation[amount]; the lab and medicine blocks below repeat this with lab[amount] and
        // medicine[amount].
        HashMap<String, RequestBody> consultationFee = new HashMap<>();
        consultationFee.put("amount",
                            RequestBody.create(MediaType.parse("application/json"), this.consultationTestAmount));

        requestBody.put("consultation[amount]", consultationFee.get("amount"));

        MultipartBody.Part[] consultationFeeFiles = new MultipartBody.Part[this.evidenceImagesForConsultationFees.size()];
        for (int i = 0; i < this.evidenceImagesForConsultationFees.size(); i++) {
            consultationFeeFiles[i] = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                                                                                                     Uri.parse(
                                                                                                             this.evidenceImagesForConsultationFees
                                                                                                                     .get(
                                                                                                                             i)
                                                                                                                     .getClaimMedicalEvidenceImage()),
                                                                                                     "consultation_images[" + i + "]");
        }

        HashMap<String, RequestBody> labBills = new HashMap<>();
        labBills.put("amount", RequestBody.create(MediaType.parse("application/json"),
                                                  this.labTestAmount));

        requestBody.put("lab[amount]", labBills.get("amount"));

        MultipartBody.Part[] labFiles = new MultipartBody.Part[this.evidenceImagesForLabBills.size()];
        for (int i = 0; i < this.evidenceImagesForLabBills.size(); i++) {
            labFiles[i] = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                                                                                         Uri.parse(
                                                                                                 this.evidenceImagesForLabBills
                                                                                                         .get(i).getClaimMedicalEvidenceImage()),
                                                                                         "lab_images[" + i + "]");
        }

        HashMap<String, RequestBody> medicineBills = new HashMap<>();
        medicineBills.put("amount", RequestBody.create(MediaType.parse("application/json"),
                                                       this.medicineTestAmount));
        requestBody.put("medicine[amount]", medicineBills.get("amount"));

        MultipartBody.Part[] medicineFiles = new MultipartBody.Part[this.evidenceImagesForMedicineBills.size()];
        for (int i = 0; i < this.evidenceImagesForMedicineBills.size(); i++) {
            medicineFiles[i] = PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context,
                                                                                              Uri.parse(
                                                                                                      this.evidenceImagesForMedicineBills
                                                                                                              .get(i)
                                                                                                              .getClaimMedicalEvidenceImage()),
                                                                                              "medicine_images[" + i + "]");
        }

        // All text parts and the four image arrays go in a single multipart call, whose result
        // comes back through the ServerResponse2 path as code 145.
        MarhamApiClient marhamApiClient = new MarhamApiClient(context);
        // request code 145: add credit request
        marhamApiClient.addCreditRequest(requestBody,prescriptionFees,consultationFeeFiles,labFiles,medicineFiles)
                .enqueue(retroFit2Callback = new Response2Callback<>(
                this,
                context,
                145));
    }
}
