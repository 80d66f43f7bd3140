/*
 * Runs a medicine order screen: it collects the order, posts it with an optional prescription
 * picture, and loads FAQs for the same screen. `loadIntentExtras` reads the appointment, the
 * description and the notification source from the `MedicineDeliveryActivity` intent, and the
 * setters hold the address fields. `placeOrder` builds one request part per value from its
 * arguments, the selected family member, the appointment, the stored user id and the device
 * location, then enqueues with request code 2; `fetchFaqs` uses code 23. The two callbacks switch
 * on those codes, and a successful order opens the order details screen and finishes the current
 * activity.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.MedicineDeliveryActivity;
import controllers.marham.marhammed.activities.general.MedicineOrderDetailsActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.MedicineBookOrderServerResponse;
import controllers.marham.marhammed.listeners.FaqsListener;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.FaqsServerResponse;
import controllers.marham.marhammed.model.OrderObject;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.PhotoModule;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedicineDeliveryPresenter implements ServerResponseCallback {

    private Context context;
    private FaqsListener view;
    private String medicineDescription;
    private String deliveryAddress;
    private String city;
    private String state;
    /**
     * Defaults to "0". `loadIntentExtras` resets it to "0" whenever the notification extra is
     * absent, so it never stays null.
     */
    private String notificationSource = "0";

    private PhotoModule photoModule;

    private ResponseCallback<ServerResponse> orderCallback;
    private ResponseCallback<ServerResponse> faqCallback;

    private Appointment appointment;

    /**
     * Its `relation_user_id` is sent as the ordered-for part of every order. It starts as an empty
     * `FnfMember` until a caller replaces it.
     */
    public FnfMember selectedMember = new FnfMember();
    /**
     * `placeOrder` has a parameter of the same name that shadows this field, so the order carries
     * the argument passed there, not this value.
     */
    public String remarks = "";

    public MedicineDeliveryPresenter(Context context, FaqsListener view) {
        this.context = context;
        this.view = view;
        // The context must be an androidx.appcompat.app.AppCompatActivity, or this cast throws.
        this.photoModule = new PhotoModule((androidx.appcompat.app.AppCompatActivity) context, view.getRootView());
    }

    /**
     * The medicine description goes to the view's medicine text.
     */
    private void displayDescription(String desc) {
        view.setMedicineText(desc);
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getNotificationSource() {
        return notificationSource;
    }

    /**
     * Sends an empty parameter map. The answer comes back under code 23, and on "Success!" its
     * data is handed to `updateRecyclerView`.
     */
    public void fetchFaqs() {
        MarhamApiClient apiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> params = new HashMap<>();
        apiClient.fetchFaqs(params).enqueue(faqCallback = new ResponseCallback<ServerResponse>(this, context, 23));
    }

    public PhotoModule getPhotoModule() {
        return photoModule;
    }

    /**
     * The context must be a `MedicineDeliveryActivity`, or the casts throw. The extra keys come
     * from string resources, not literals, so they must match the keys used by whoever starts the
     * activity.
     */
    public void loadIntentExtras() {
        if (((MedicineDeliveryActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName()) != null) {
            appointment = (Appointment) ((MedicineDeliveryActivity) context).getIntent().getSerializableExtra(Appointment.class.getCanonicalName());
        }

        if (((MedicineDeliveryActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.medicine_description)) != null) {
            medicineDescription = ((MedicineDeliveryActivity) context).getIntent().getStringExtra(context.getResources().getString(R.string.medicine_description));

            // The description reaches the view only when the extra exists, so an absent extra
            // leaves the medicine text untouched.
            displayDescription(medicineDescription);
        }

        Bundle extras = ((MedicineDeliveryActivity) context).getIntent().getExtras();
        if (extras != null) {
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationSource = (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)));
            } else {
                notificationSource = "0";
            }
        } else {
            notificationSource = "0";
        }
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    /**
     * Every part, even plain text, is created with media type "application/json". Both accept
     * flags are always "1". The `doctorId` argument is what fills the part held in `patientIdStr`.
     */
    public void placeOrder(String doctorId, String patientName, String phone, String pictureUri, String address, String city, String state, String remarks) {
        MarhamApiClient apiClient = new MarhamApiClient();
        view.setViewsBeforeCallingApi();

        RequestBody marhamUserStr = RequestBody.create(MediaType.parse("application/json"), patientName);
        RequestBody phoneStr = RequestBody.create(MediaType.parse("application/json"), phone);
        RequestBody acceptMedRecStr = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody acceptPresStr = RequestBody.create(MediaType.parse("application/json"), "1");
        RequestBody patientIdStr = RequestBody.create(MediaType.parse("application/json"), doctorId);
        RequestBody addressStr = RequestBody.create(MediaType.parse("application/json"), address);
        RequestBody cityStr = RequestBody.create(MediaType.parse("application/json"), city);
        RequestBody stateStr = RequestBody.create(MediaType.parse("application/json"), state);
        RequestBody orderedForIDStr = RequestBody.create(MediaType.parse("application/json"), selectedMember.relation_user_id);

        // Replaces a null value with an empty string so `RequestBody.create` always receives a
        // string.
        if (remarks == null)
            remarks = "";
        RequestBody remarksStr = RequestBody.create(MediaType.parse("application/json"), remarks);
        // This part stays null unless an appointment with a non-null id was loaded from the
        // intent, and it is then passed to the API as null.
        RequestBody apptIdStr = null;

        if (appointment != null && appointment.getApptID() != null) {
            apptIdStr = RequestBody.create(MediaType.parse("application/json"), appointment.getApptID());
        }

        RequestBody userIdStr = RequestBody.create(MediaType.parse("application/json"), FileHelper.getInstance().getCurrentLoggedInUserId(context));

        // Location is read when the order is placed. The coordinates are turned into text with
        // `String.valueOf`, so a longitude of 74.3 is sent as "74.3".
        LocationHelper locationHelper = new LocationHelper(context);
        RequestBody longitudeStr = RequestBody.create(MediaType.parse("application/json"), String.valueOf(locationHelper.getLongitude()));
        RequestBody latitudeStr = RequestBody.create(MediaType.parse("application/json"), String.valueOf(locationHelper.getLatitude()));
        RequestBody deviceCityStr = RequestBody.create(MediaType.parse("application/json"), locationHelper.getCity());
        RequestBody countryStr = RequestBody.create(MediaType.parse("application/json"), locationHelper.getCountry());

        // The prescription picture is only uploaded when one was picked
        (pictureUri != null
                ? apiClient.postMedicineOrder(marhamUserStr, phoneStr,
                        PhotoModule.compressAndConvertFileToFormatRequiredByWebService(context, Uri.parse(pictureUri), Constants.ListingKeys.FILE_KEY),
                        acceptMedRecStr, acceptPresStr, patientIdStr, userIdStr, addressStr, cityStr, stateStr, apptIdStr,
                        remarksStr, longitudeStr, latitudeStr, deviceCityStr, countryStr,orderedForIDStr)
                : apiClient.postMedicineOrder(marhamUserStr, phoneStr, null, acceptMedRecStr, acceptPresStr, patientIdStr, userIdStr, addressStr, cityStr, stateStr, apptIdStr,
                        remarksStr, longitudeStr, latitudeStr, deviceCityStr, countryStr,orderedForIDStr))
                .enqueue(orderCallback = new ResponseCallback<ServerResponse>(this, context, 2));
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void onFailure(ServerResponse response) {
        // Both known codes only take the view out of its busy state. Any other code is ignored and
        // shows no message.
        switch (response.getRequestCode()) {
            case 2:
                view.setViewsAfterCallingApi();
                break;
            case 23:
                view.setViewsAfterCallingApi();
        }

    }

    @Override
    public void onSuccess(ServerResponse response) {
        switch (response.getRequestCode()) {
            case 2:
                // On success the response must be a `MedicineBookOrderServerResponse`, or the cast
                // throws. Its data supplies both the order id for the purchase event and the
                // object passed to the details screen.
                if (response.getReturn_status().equals("Success!")) {
                    MedicineBookOrderServerResponse orderResponse = (MedicineBookOrderServerResponse) response;
                    Toast toast = Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();

                    Bundle bundle = new Bundle();
                    // The view fills the analytics bundle, with its patient city, before the
                    // "medicine_delivery_booked" event is sent.
                    view.addPatientCity(bundle);
                    AppUtils.getInstance().sendEvent(context, "medicine_delivery_booked", bundle, 2);

                    AppUtils.getInstance().sendEventStub(context, "p817gv", null, 2);

                    AppUtils.getInstance().logFacebookPurchaseEvent(context, "Medicines_Lead", orderResponse.getData().getOrderId(), "product");

                    // Empties the key that `ReturningOrderPresenter.storeApptIdForReturn` fills,
                    // once the order has gone through.
                    SharedPreferenceHelper.getInstance().setString(context, "appt_id_via_returning_order", "");

                    view.setViewsAfterCallingApi();
                    Bundle extras = new Bundle();
                    extras.putSerializable(OrderObject.class.getCanonicalName(), orderResponse.getData());
                    // The order object travels as a serializable extra under its class's canonical
                    // name. This screen is finished right after the start, so going back does not
                    // return to the order form.
                    AppUtils.getInstance().startActivityWithFlagsAndExtras((MedicineDeliveryActivity) context, MedicineOrderDetailsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP, extras);
                    ((MedicineDeliveryActivity) context).finish();

                } else {
                    view.setViewsAfterCallingApi();
                    Toast toast = Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT);
                    toast.show();
                }
                break;

            case 23:
                if (response.getReturn_status().equals("Success!")) {
                    view.setViewsAfterCallingApi();
                    // The response must be a `FaqsServerResponse` for the cast to succeed, and a
                    // null response is skipped without updating the list.
                    FaqsServerResponse faqsResponse = (FaqsServerResponse) response;
                    if (faqsResponse != null) {
                        view.updateRecyclerView(faqsResponse.getData());
                    }
                } else {
                    view.setViewsAfterCallingApi();
                }

        }

    }

}
