package controllers.marham.marhammed.workmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.apiClient.apiResponse.moengageuserdata.MoEngageUserDataServerResponse;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.network.ApiCallbackHandler;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * The callback thread and doWork share userDetailResponse. doWork reads it once, after a fixed
 * wait.
 */
public class MoEngageFetchUserDetailWorker extends Worker implements ServerResponse2Callback {


    Context context;
    private ApiCallbackHandler<ServerResponse2> listener;
    volatile MoEngageUserDataServerResponse userDetailResponse = null;


    public MoEngageFetchUserDetailWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    @Override
    public void onFailure(ServerResponse2 response) {
        response.getRequestCode();
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        // 172 is the request code of the user data call made in fetchUserDetails()
        if (response.getRequestCode() == 172) {

            if (response.isSuccess()) {
                // Only a successful response with code 172 is stored. Anything else leaves the
                // field null, so doWork takes the Result.retry() branch.
                userDetailResponse = (MoEngageUserDataServerResponse) response;
            }
        }
    }

    @Override
    public Result doWork() {
        // The request starts before the sleep, so the wait overlaps the network call.
        fetchUserDetails();
        try {
            // Give the asynchronous request time to deliver its response
            Thread.sleep(7000L);

            // A response that arrives after the wait, a failed call, or null data all end in
            // Result.retry(). Attributes are set only when all three checks pass.
            if (userDetailResponse != null && userDetailResponse.isSuccess() && userDetailResponse.getData() != null) {
               AppUtils.setMoEngageUserAttributes(context, userDetailResponse.getData());
                return Result.success();
            } else {
                return Result.retry();
            }

        } catch (InterruptedException e) {
            // Worker threads have no Looper, so the toast is shown from the main thread
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_LONG).show());
        }
        // This is reached only when the sleep is interrupted.
        return Result.failure();
    }


    public void fetchUserDetails() {

        ApiClient apiClient = new ApiClient(context);
        // The 172 here must match the code checked in onSuccess, or the response is never stored.
        listener = new ApiCallbackHandler<>(this, context, 172);
        apiClient.fetchMoEngageUserData(
                FileHelper.getInstance().getCurrentLoggedInUserId(context)
        ).enqueue(listener);
    }


}
