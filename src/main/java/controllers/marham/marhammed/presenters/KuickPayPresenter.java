/*
 * Requests a KuickPay payment for an order and reports the outcome to a VideoCallListener.
 * loadIntentExtras copies five string extras, plus programId and orderId, from the
 * KuickPayPaymentActivity intent. requestPayment sends only orderId and programId, and the reply
 * returns through onSuccess or onFailure under request code 1. loadIntentExtras must therefore run
 * before requestPayment. Callers read the other extras back through the getters.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.videoconsultation.KuickPayPaymentActivity;
import controllers.marham.marhammed.apiClient.ApiClient;
import controllers.marham.marhammed.views.callbacks.VideoCallListener;
import controllers.marham.marhammed.listeners.ServerResponse2Callback;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.net.ServerResponse2ApiCallback;
import controllers.marham.marhammed.utils.Constants;

import java.util.HashMap;

public class KuickPayPresenter implements ServerResponse2Callback {

    private VideoCallListener view;
    private ServerResponse2ApiCallback<ServerResponse2> paymentCallback;
    private Context context;

    private String firstExtra;
    private String secondExtra;
    private String thirdExtra;
    private String fourthExtra;
    private String fifthExtra;

    /**
     * programId and orderId keep any earlier value when the intent lacks the extra, because
     * loadIntentExtras overwrites them only with non-null values.
     */
    private String programId;
    private String orderId;


    public KuickPayPresenter(VideoCallListener view, Context context) {
        this.view = view;
        this.context = context;
    }

    public String getSecondExtra() {
        return secondExtra;
    }

    public String getFourthExtra() {
        return fourthExtra;
    }

    public String getFifthExtra() {
        return fifthExtra;
    }

    public String getThirdExtra() {
        return thirdExtra;
    }

    public String getProgramId() {
        return programId;
    }

    public String getFirstExtra() {
        return firstExtra;
    }

    //****************************************************************************
    //  Setting Values
    //****************************************************************************
    public void loadIntentExtras() {
        firstExtra = ((KuickPayPaymentActivity) context).getIntent().getStringExtra(Constants.FIRST_EXTRA_KEY);
        secondExtra = ((KuickPayPaymentActivity) context).getIntent().getStringExtra(Constants.SECOND_EXTRA_KEY);

        // A missing programId extra leaves the field as it was instead of setting it to null; the
        // orderId check below works the same way.
        if (((KuickPayPaymentActivity) context).getIntent().getStringExtra("programId") != null) {
            programId = ((KuickPayPaymentActivity) context).getIntent().getStringExtra("programId");
        }

        if (((KuickPayPaymentActivity) context).getIntent().getStringExtra("orderId") != null) {
            orderId = ((KuickPayPaymentActivity) context).getIntent().getStringExtra("orderId");
        }
        thirdExtra = ((KuickPayPaymentActivity) context).getIntent().getStringExtra(Constants.THIRD_EXTRA_KEY);
        fourthExtra = ((KuickPayPaymentActivity) context).getIntent().getStringExtra(Constants.FOURTH_EXTRA_KEY);
        fifthExtra = ((KuickPayPaymentActivity) context).getIntent().getStringExtra(Constants.FIFTH_EXTRA_KEY);

    }

    /**
     * When callback is false, the view's onVideoStarted is called before sending; when it is true,
     * only the request is sent.
     */
    public void requestPayment(boolean callback) {
        if (!callback) {
            view.onVideoStarted();
        }
        ApiClient client = new ApiClient("", 1, context);
        HashMap<String, String> params = new HashMap<>();
        // The request keys are read from string resources. The values can be null if
        // loadIntentExtras found no extra and nothing set them before.
        params.put(context.getString(R.string.orderId), orderId);
        params.put(context.getString(R.string.programId), programId);

        // Request code 1 is what onSuccess and onFailure match on.
        client.requestKuickPayPayment(params).enqueue(
                paymentCallback = new ServerResponse2ApiCallback<>(this, context, 1)
        );
    }

    //****************************************************************************
    //  ServerResponse2Callback
    //****************************************************************************
    @Override
    public void onFailure(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 1:
                // Any failure for code 1 calls onVideoStopped and shows no message.
                view.onVideoStopped();
                break;
        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 1:
                if (response.isSuccess()) view.onErrorMessage(response.getMessage());
                break;
        }
    }
}
