/*
 * Books a rider for an online consultation. readIntentExtras takes the appointment and doctor info
 * from the launching BookRiderForm, and isValidInput checks the two form values. bookRider then
 * posts the appointment's online consultation id, the address and the second value under request
 * code 12. The view enters its loading state before the post and leaves it in both callbacks, and
 * every outcome shows the server message in a toast. A successful booking also logs an analytics
 * event and restarts the app on the dashboard. The country code is only stored and returned.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.videoconsultation.BookRiderForm;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.BaseViewCallbacks;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.HashMap;

public class RiderBookingPresenter implements ServerResponseCallback
{
    private Context context;
    private Appointment appointment;
    private BaseViewCallbacks view;
    /**
     * The fully qualified name refers to the same ServerResponse type that the callbacks receive.
     */
    private ResponseCallback<controllers.marham.marhammed.model.ServerResponse> apiCallback;
    private String countryCode;
    /**
     * The doctor is held only as a Parcelable, set by readIntentExtras when the extra is present.
     */
    private Parcelable doctorInfo;

    public RiderBookingPresenter(Context context, BaseViewCallbacks view)
    {
        this.context = context;
        this.view = view;
    }

    /**
     * readIntentExtras must have supplied an appointment first, because its online consultation id
     * is read here.
     */
    public void bookRider(String address, String picLocation)
    {
        ApiClient apiClient = new ApiClient();
        view.setViewsBeforeCallingApi();
        HashMap<String, String> map = new HashMap<>();
        // The map keys come from string resources, so renaming a request field means changing
        // those resources.
        map.put(context.getString(R.string.onlineConsultationId), appointment.getOnlineConsultationId());
        map.put(context.getString(R.string.address_key), address);
        // picLocation is sent under the phone_key resource key; it is the same value that
        // isValidInput checks with isValidCnicLength.
        map.put(context.getString(R.string.phone_key), picLocation);
        apiClient.postServerRequestTwelve(map).enqueue(apiCallback = new ResponseCallback<>(this, context, 12));
    }

    public Appointment getAppointment()
    {
        return appointment;
    }

    public String getCountryCode()
    {
        return countryCode;
    }

    public boolean isValidInput(String address, String picLocation)
    {
        // Both parts must pass. An empty address returns false whatever the second value is, and a
        // non-empty address still fails when the CNIC length check rejects the second value.
        if (!address.isEmpty() && AppUtils.getInstance().isValidCnicLength(picLocation))
        {
            return true;
        }
        return false;
    }

    public void readIntentExtras()
    {
        VideoConsultanceModel videoConsultanceModel = ((BookRiderForm) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName()) != null ? ((VideoConsultanceModel) ((BookRiderForm) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName())) : null;
        // Each extra is assigned only when present, so a missing extra leaves the field's earlier
        // value in place.
        if (((BookRiderForm) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName()) != null)
        {
            doctorInfo = ((BookRiderForm) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
        }
        if (((BookRiderForm) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName()) != null)
        {
            appointment = (Appointment) ((BookRiderForm) context).getIntent().getExtras().getSerializable(Appointment.class.getCanonicalName());
        }
    }

    public void setCountryCode(String countryCode)
    {
        this.countryCode = countryCode;
    }

    @Override
    public void onFailure(controllers.marham.marhammed.model.ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 12:
                // On failure the views are restored first, then the server's message is shown.
                view.setViewsAfterCallingApi();
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(controllers.marham.marhammed.model.ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 12:
                if (response.getReturn_status().equals("Success!"))
                {
                    Bundle bundle = new Bundle();
                    // An analytics event named "dr_book_oc_booked_rider" is sent with an empty
                    // bundle before the views are restored.
                    AppUtils.getInstance().sendEvent(context, "dr_book_oc_booked_rider", bundle, 2);
                    view.setViewsAfterCallingApi();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(context, DashboardRevampActivity.class);
                    // Clearing the task makes the dashboard the only activity, so pressing back
                    // cannot return to the booking form.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                }
                else
                {
                    // On a non-success status the server message is shown and the form stays open
                    // for another attempt.
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_SHORT).show();
                    view.setViewsAfterCallingApi();
                }
                break;
        }

    }
}
