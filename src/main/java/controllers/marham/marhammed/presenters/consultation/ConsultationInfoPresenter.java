/*
 * Loads the logged-in patient's record list for the second basic info form, and reads the
 * consultation model and doctor info from the launching intent. fetchPatientConsultations sends
 * the patient's phone number with request code 48. ResponseCallback routes the result back to
 * onSuccess or onFailure carrying that code. On success the records replace the contents of items
 * and the view is notified through onAction, so callers should read getPatientList after that
 * signal.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.widget.Toast;

import controllers.marham.marhammed.activities.videoconsultation.BasicInfoForm2Activity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.RecordListResponse;
import controllers.marham.marhammed.apiClient.dataModels.ContactInfo;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.videoconsultation.VideoConsultanceModel;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.views.callbacks.ActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ConsultationInfoPresenter extends ServerResponse implements ServerResponseCallback
{

    private Context context;
    /**
     * Holds the callback of the most recent request.
     */
    private ResponseCallback<ServerResponse> apiCallback;
    private VideoConsultanceModel videoConsultation;
    private DoctorInfo doctorInfo;

    /**
     * One list is kept for the presenter's whole life and is only cleared and refilled. A
     * reference obtained from getPatientList therefore sees each new result.
     */
    private List<ContactInfo> items = new ArrayList<>();
    private ActionListener view;

    public ConsultationInfoPresenter(Context context, ActionListener view)
    {
        this.context = context;
        this.view = view;
    }

    public DoctorInfo getDoctorInfo()
    {
        return doctorInfo;
    }

    public void fetchPatientConsultations()
    {
        // The phone number comes from the stored login, and "patientPhone" is the only request
        // parameter.
        String patientPhone = FileHelper.getInstance().getCurrentLoggedInUserPhoneNumber(context);
        HashMap<String, String> map = new HashMap<>();
        map.put("patientPhone", patientPhone);
        // Request code 48 tags this call so the shared callbacks can tell its response apart from
        // others.
        new ApiClient().fetchVaccinationRecords(map).enqueue(apiCallback =
                new ResponseCallback<>(this, context, 48));
    }

    public List<ContactInfo> getPatientList()
    {
        return items;
    }

    public VideoConsultanceModel getConsultationModel()
    {
        return videoConsultation;
    }

    public void readIntentExtras()
    {
        // Both extras are keyed by their class canonical names: the consultation model is read as
        // a Serializable and the doctor as a Parcelable. The context must be a
        // BasicInfoForm2Activity.
        videoConsultation = (VideoConsultanceModel) ((BasicInfoForm2Activity) context).getIntent().getExtras().getSerializable(VideoConsultanceModel.class.getCanonicalName());
        doctorInfo = ((BasicInfoForm2Activity) context).getIntent().getParcelableExtra(DoctorInfo.class.getCanonicalName());
    }

    @Override
    public void onFailure(ServerResponse response)
    {
        // Only code 48 is handled; the toast is the only feedback on failure, and the list keeps
        // its old contents.
        switch (response.getRequestCode())
        {
            case 48:
                Toast.makeText(context, "Failed to connect", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 48:
                // Any status other than the exact text "Success!" leaves the list and the view
                // unchanged.
                if (response.getReturn_status().equals("Success!"))
                {
                    // The cast relies on a code 48 response being a RecordListResponse.
                    RecordListResponse recordListResponse = (RecordListResponse) response;
                    items.clear();
                    items.addAll(recordListResponse.getRecords());
                    view.onAction();
                }
        }
    }
}
