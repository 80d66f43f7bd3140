/*
 * Collects the data for a lab test booking, sends it as a multipart request and routes the reply
 * to a LabTestBookingView. loadIntentData must run first: it reads the lab, test list and flags
 * from the LabBookingActivity intent and narrows the tests to the lab's active ones. Setters and
 * the public fnfMember field supply the note, video link, promo code, amounts and family member.
 * getTestIds fills the testIds list that bookLabTest sends. bookLabTest enqueues with request code
 * 1, and onSuccess then sends analytics, clears the stored returning-order appointment id and
 * picks the next screen.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.labs.LabBookingActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.listeners.LabTestBookingView;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.BookLabTestServerResponse;
import controllers.marham.marhammed.model.Labs;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.ListingKeys;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LabBookingPresenter implements ServerResponseCallback {

    /**
     * Its relation_user_id is sent as the last field of every booking request; callers set it
     * through this public field before bookLabTest.
     */
    public FnfMember fnfMember = new FnfMember();
    public String fnfMemberId = "";
    private Labs lab;
    private String videoLink;
    private Context context;
    private LabTestBookingView view;
    private ResponseCallback<ServerResponse> callback;
    private ArrayList<AvailablesTest> availableTests = new ArrayList<>();
    private List<String> testIds = new ArrayList<>();
    private PhotoModule photoModule;
    private String bookingNote;
    private String promoCode;
    /**
     * Read from the intent extra "isSkip" in loadIntentData; it is false when the extra is absent.
     */
    boolean skipped = false;
    /**
     * getRevenueString reports this value, or fallbackAmount when this one is exactly 0; both are
     * set only through their setters.
     */
    private float totalAmount = 0f;
    private float fallbackAmount = 0f;


    public LabBookingPresenter(Context context, LabTestBookingView view) {
        this.context = context;
        this.view = view;
        // The context is cast here without a check, so it must be an AppCompatActivity;
        // loadIntentData further needs a LabBookingActivity.
        photoModule = new PhotoModule((AppCompatActivity) context, view.getBookingView());
    }

    /**
     * Rounds to the nearest whole number. For example, totalAmount 0 with fallbackAmount 1499.6
     * gives "1500", while totalAmount 250.4 gives "250" and ignores the fallback.
     */
    private String getRevenueString() {
        if (totalAmount == 0f) {
            return String.valueOf(Math.round(fallbackAmount));
        } else {
            return String.valueOf(Math.round(totalAmount));
        }
    }

    /**
     * Appends the id of each current available test to testIds and returns that same list.
     * bookLabTest builds its test id fields from testIds, so this must be called before booking.
     */
    public List<String> getTestIds() {
        for (AvailablesTest test : availableTests) {
            testIds.add(test.getId());
        }
        return testIds;
    }

    public ArrayList<AvailablesTest> getAvailableTests() {
        return availableTests;
    }

    public Context getContext() {
        return context;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    /**
     * Requires loadIntentData to have set lab; before that, or when the intent carried no lab,
     * this throws a NullPointerException.
     */
    public String getLabId() {
        return lab.getId();
    }

    public String getVideoLink() {
        return videoLink;
    }

    public Labs getLab() {
        return lab;
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public boolean isSkipped() {
        return skipped;
    }

    /**
     * The context must be a LabBookingActivity. The video link comes from the shared preference
     * "labVideoLink" with "" as default, and the test list comes from the "availableTestsList"
     * extra; filterAvailableTests may then replace that list.
     */
    public void loadIntentData() {
        lab = ((LabBookingActivity) context).getIntent().getParcelableExtra(Labs.class.getCanonicalName());
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "labVideoLink", "") != null) {
            videoLink = SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "labVideoLink", "");
        }

        // getExtras() is dereferenced directly, so the intent must carry extras or this throws.
        if (((LabBookingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.total_amount)) != null) {
            String trialTotalAmount = ((LabBookingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.total_amount));
        }

        String labId = ((LabBookingActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.labId));
        availableTests = ((LabBookingActivity) context).getIntent().getParcelableArrayListExtra("availableTestsList");
        skipped = ((LabBookingActivity) context).getIntent().getBooleanExtra("isSkip", false);
        // Runs after the intent list is read, so when the lab has tests, its active ones replace
        // that list; with no lab or no tests, the intent list is kept.
        filterAvailableTests();
        if (((LabBookingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.total_amount)) != null) {
            String trialTotalAmount = ((LabBookingActivity) context).getIntent().getExtras().getString(context.getResources().getString(R.string.total_amount));
        }
    }

    /**
     * Each text value becomes an application/json body, and the test id fields come from the
     * testIds field filled by getTestIds. view.setViewsBeforeCallingApi runs first and is undone
     * by setViewsAfterCallingApi in onFailure and in onSuccess for request code 1.
     */
    public void bookLabTest(final String name, final String phoneNumber, final String address, final String attachment,
                            final String dateScheduled, final String timeScheduledFrom, final String timeScheduledTo,
                            final ArrayList<AvailablesTest> availableTests, final String bookingNote, final String videoLink, String promoCode) {
        ApiClient apiClient = new ApiClient(1, context);
        view.setViewsBeforeCallingApi();

        RequestBody nameRequestBody = RequestBody.create(MediaType.parse("application/json"), name);
        RequestBody phoneRequestBody = RequestBody.create(MediaType.parse("application/json"), phoneNumber);
        RequestBody addressRequestBody = RequestBody.create(MediaType.parse("application/json"), address);
        RequestBody requestedAbhaRoleCPI = RequestBody.create(MediaType.parse("application/json"), String.valueOf(1));
        RequestBody requestedAbhaRoleHPR = RequestBody.create(MediaType.parse("application/json"), String.valueOf(1));
        RequestBody dateScheduledRequestBody = RequestBody.create(MediaType.parse("application/json"), dateScheduled);
        RequestBody timeScheduledFromRequestBody = RequestBody.create(MediaType.parse("application/json"), timeScheduledFrom);
        RequestBody timeScheduledToRequestBody = RequestBody.create(MediaType.parse("application/json"), timeScheduledTo);
        RequestBody bookingNoteRequestBody = RequestBody.create(MediaType.parse("application/json"), bookingNote);
        RequestBody videoLinkRequestBody = RequestBody.create(MediaType.parse("application/json"), videoLink);
        RequestBody promoCodeRequestBody = RequestBody.create(MediaType.parse("application/json"), promoCode);
        RequestBody fnfUserRequestBody = RequestBody.create(MediaType.parse("application/json"),
                fnfMember.relation_user_id);
        // The appointment id stored under "appt_id_via_returning_order" is sent with this booking
        // and reset to "" after a successful one, so it applies to a single booking.
        RequestBody apptIdRequestBody = RequestBody.create(MediaType.parse("application/json"), SharedPreferenceHelper.getInstance().getSharedPreferenceString(context, "appt_id_via_returning_order", ""));List<RequestBody> testIdList = new ArrayList<>();
        // Adds one text/plain body per test id; an empty testIds sends an empty list.
        for (int i = 0; i < testIds.size(); i++) {
            testIdList.add(RequestBody.create(MediaType.parse("text/plain"), testIds.get(i)));
        }

        RequestBody userIdRequestBody = RequestBody.create(MediaType.parse("application/json"), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        // Latitude and longitude are sent as their String.valueOf text, alongside city and country
        // from the same LocationHelper.
        LocationHelper locationHelper = new LocationHelper(context);
        RequestBody latitude = RequestBody.create(MediaType.parse("application/json"), String.valueOf(locationHelper.getLatitude()));
        RequestBody longitude = RequestBody.create(MediaType.parse("application/json"), String.valueOf(locationHelper.getLongitude()));
        RequestBody cityRequestBody = RequestBody.create(MediaType.parse("application/json"), locationHelper.getCity());
        RequestBody countryRequestBody = RequestBody.create(MediaType.parse("application/json"), locationHelper.getCountry());

        // The attachment part is only sent when an attachment was chosen
        (attachment != null
                ? apiClient.bookLabTest(timeScheduledToRequestBody, phoneRequestBody, addressRequestBody,
                PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(attachment), ListingKeys.ATTACHMENT_KEY),
                requestedAbhaRoleCPI, requestedAbhaRoleHPR, nameRequestBody, userIdRequestBody, dateScheduledRequestBody,
                timeScheduledFromRequestBody, testIdList, bookingNoteRequestBody, videoLinkRequestBody, promoCodeRequestBody, apptIdRequestBody,
                        latitude,longitude,cityRequestBody,countryRequestBody,fnfUserRequestBody)
                : apiClient.bookLabTest(timeScheduledToRequestBody, phoneRequestBody, addressRequestBody,
                null, requestedAbhaRoleCPI, requestedAbhaRoleHPR, nameRequestBody, userIdRequestBody, dateScheduledRequestBody,
                timeScheduledFromRequestBody, testIdList, bookingNoteRequestBody, videoLinkRequestBody, promoCodeRequestBody, apptIdRequestBody,
                            latitude,longitude,cityRequestBody,countryRequestBody,fnfUserRequestBody))
                .enqueue(callback = new ResponseCallback<>(this, context, 1));
    }

    public void setBookingNote(String bookingNote) {
        this.bookingNote = bookingNote;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    /**
     * Only request code 1 restores the views; replies with other codes are ignored.
     */
    @Override
    public void onFailure(ServerResponse response) {
        if (response.getRequestCode() == 1) {
            view.setViewsAfterCallingApi();
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (response.getRequestCode() == 1) {
            if (response.getReturn_status().equals("Success!")) {
                BookLabTestServerResponse bookLabTestServerResponse = (BookLabTestServerResponse) response;
                Bundle bundle = new Bundle();
                // The revenue value depends on setTotalAmount or setFallbackAmount having been
                // called before the reply arrives; with neither called it is "0".
                bundle.putString("revenue", this.getRevenueString());
                // order_id is added only when the response carries data with a non-null order id,
                // so the bundle may hold revenue alone.
                if (bookLabTestServerResponse.getData() != null && bookLabTestServerResponse.getData().getOrderId() != null) {
                    bundle.putString("order_id", bookLabTestServerResponse.getData().getOrderId());
                }
                view.onBundleReceived(bundle);
                AppUtils.getInstance().sendEvent(context, "lab_test_booked", bundle, 2);
                AppUtils.getInstance().sendEventStub(context, "bg1q6b", null, 2);
                if (bookLabTestServerResponse.getData() != null) {
                    AppUtils.getInstance().logFacebookValueEvent(context, "Lab_Lead", bookLabTestServerResponse.getData().getMarhamReferralAmount(), bookLabTestServerResponse.getData().getOrderId(), "product");
                }

                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                // Cleared only on a "Success!" status, so a failed booking keeps the appointment
                // id for the next attempt.
                SharedPreferenceHelper.getInstance().setString(context, "appt_id_via_returning_order", "");
                view.setViewsAfterCallingApi();
                // With data present, onBookingLoaded runs only when isOnlinePaymentEnabled equals
                // "1" and availableTests is non-null and non-empty; every other case calls
                // onBookingConfirmed. With null data neither is called, leaving only the toast and
                // the restored views.
                if (bookLabTestServerResponse.getData() != null) {
                    if (bookLabTestServerResponse.getData().getIsOnlinePaymentEnabled() != null) {
                        if (bookLabTestServerResponse.getData().getIsOnlinePaymentEnabled().equals("1")) {
                            if (this.availableTests != null) {
                                if (availableTests.size() > 0) {
                                    view.onBookingLoaded(bookLabTestServerResponse);
                                } else {
                                    view.onBookingConfirmed(bookLabTestServerResponse);
                                }
                            } else {
                                view.onBookingConfirmed(bookLabTestServerResponse);
                            }
                        } else {
                            view.onBookingConfirmed(bookLabTestServerResponse);
                        }
                    } else {
                        view.onBookingConfirmed(bookLabTestServerResponse);
                    }

                }

            } else {
                // Any status other than "Success!" restores the views and shows the server
                // message, with no events and no navigation.
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Keeps the non-null tests whose isStatus() is true, in the lab's order; for example, tests [A
     * active, null, B inactive, C active] give [A, C]. Returns without change when lab is null or
     * has no tests.
     */
    public void filterAvailableTests() {

        if (lab == null || lab.getTests() == null || lab.getTests().size() <= 0) {
            return;
        }
        ArrayList<AvailablesTest> filteredAvailableTests = new ArrayList<>();

        for (int i = 0; i < lab.getTests().size(); i++) {
            if (lab.getTests().get(i) != null) {
                if (lab.getTests().get(i).isStatus()) {
                    filteredAvailableTests.add(lab.getTests().get(i));
                }
            }
        }
        if (availableTests != null) {
            // The old list is cleared before the field is replaced, so a list obtained earlier
            // from getAvailableTests becomes empty.
            availableTests.clear();
        }
        this.availableTests = filteredAvailableTests;


    }

    public void setTotalAmount(float totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setFallbackAmount(float fallbackAmount) {
        this.fallbackAmount = fallbackAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }
}
