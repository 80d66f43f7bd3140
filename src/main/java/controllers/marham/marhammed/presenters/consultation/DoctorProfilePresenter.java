/*
 * Backs a doctor's video consultation profile screen. readDoctorInfoFromIntent must run first,
 * because fetchDoctorVideoInfo sends the doctor's id and openBasicInfoForm checks the doctor's
 * video flag. The fetch puts the view into its loading state and enqueues request code 49. The
 * result lands in onSuccess or onFailure, which show the consultation info, a retry state or an
 * error string. openBasicInfoForm either forwards the doctor to the basic info form or shows an
 * explanatory dialog.
 */
package controllers.marham.marhammed.presenters.consultation;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.BasicInfoFormActivity;
import controllers.marham.marhammed.activities.videoconsultation.DoctorVCProfileActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfo;
import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.ConsultationInfoServerResponse;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.views.callbacks.RetryContractView;

import java.util.HashMap;

public class DoctorProfilePresenter extends ServerResponse implements ServerResponseCallback
{

    private Context context;
    private RetryContractView view;
    private DoctorInfo doctorInfo;
    /**
     * Holds the last successful consultation info. It stays null until a code 49 request succeeds
     * and is kept as is when a later request fails.
     */
    private ConsultationInfo response;
    private ResponseCallback<ServerResponse> apiCallback;

    public DoctorProfilePresenter(Context context, RetryContractView view)
    {
        this.context = context;
        this.view = view;
    }

    public ConsultationInfo getResponse()
    {
        return response;
    }

    public void fetchDoctorVideoInfo()
    {
        // The view enters its loading state before the request is queued. The callbacks below take
        // it out of that state by showing either the info, the failure views or the retry state.
        view.setViewsBeforeCallingAPI();
        HashMap<String, String> request = new HashMap<>();
        // The doctor's getDlID value is sent under the key "dId".
        request.put("dId", doctorInfo.getDlID());
        ApiClient apiClient = new ApiClient();
        apiClient.fetchVideoConsultation(request).enqueue(apiCallback =
                new ResponseCallback<>(this, context, 49));
    }

    public void openBasicInfoForm()
    {
        // Only the exact string "1" counts as offering video consultation; any other value, for
        // example "0", leads to the dialog.
        if (doctorInfo.getVideo_consultation().equals("1"))
        {
            Bundle bundle = new Bundle();
            // The doctor is forwarded under the canonical class name, which is the key
            // BasicInfoPresenter reads, not under DoctorInfo.BUNDLE_KEY.
            bundle.putParcelable(DoctorInfo.class.getCanonicalName(), doctorInfo);
            AppUtils.getInstance().startActivityWithBundle(context, BasicInfoFormActivity.class, bundle);
        }
        else
        {
            AppUtils.getInstance().showDialogWithNegative(context, "Oops!", "This doctor doesn't provide video consultancy", "Ok", "", null);
        }
    }

    public void readDoctorInfoFromIntent()
    {
        // The incoming doctor is read under DoctorInfo.BUNDLE_KEY, so the launching screen must
        // store it under that key.
        doctorInfo = ((DoctorVCProfileActivity) context).getIntent().getParcelableExtra(DoctorInfo.BUNDLE_KEY);
    }

    @Override
    public void onFailure(ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 49:
                // Returns before touching the view when no context is held.
                if (context == null)
                {
                    return;
                }
                view.showRetryState();
                // After switching to the retry state, the message is chosen by connectivity:
                // failed_to_connect when no network is available, unexpected_error otherwise.
                if (!AppUtils.getInstance().isNetworkAvailable(context))
                {
                    view.showAPIError(R.string.failed_to_connect);
                }
                else
                    view.showAPIError(R.string.unexpected_error);
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse response)
    {
        switch (response.getRequestCode())
        {
            case 49:
                if (context == null)
                {
                    return;
                }
                // A status other than "Success!" switches to the failure views with the generic
                // error and keeps the previous response.
                if (response.getReturn_status().equals("Success!"))
                {
                    ConsultationInfoServerResponse consultationInfoServerResponse = (ConsultationInfoServerResponse) response;
                    this.response = consultationInfoServerResponse.getInfo();
                    view.showConsultationInfo(this.response);
                }
                else
                {
                    view.setViewsIfFailure();
                    view.showAPIError(R.string.unexpected_error);
                }
                break;
        }
    }
}
