/*
 * Fetches the list of payment points when the device is online and hands them to the view, showing
 * a try-again button on any failure. loadPoints sends request 114, and the callbacks ignore other
 * codes. Loaded points build up in points, while selectedPoints is a separate list that callers
 * fill through getSelectedPoints and empty with clearSelectedPoints.
 */
package controllers.marham.marhammed.presenters.kuickpay;

import android.content.Context;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.listeners.ServerResponseCallback;
import controllers.marham.marhammed.listeners.callbacks.KuickPayPointsView;
import controllers.marham.marhammed.model.ServerResponse;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPoint;
import controllers.marham.marhammed.model.payments.KuickPayPaymentsPointsServerResponse;
import controllers.marham.marhammed.net.ResponseCallback;
import controllers.marham.marhammed.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class KuickPayPointsPresenter implements ServerResponseCallback {

    private Context context;

    private KuickPayPointsView view;
    private List<KuickPayPaymentsPoint> points = new ArrayList<>();
    private List<KuickPayPaymentsPoint> selectedPoints = new ArrayList<>();
    private ResponseCallback<ServerResponse> request;

    public KuickPayPointsPresenter(Context context, KuickPayPointsView view) {
        this.context = context;
        this.view = view;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Returns the list object itself, so entries the caller adds to it are the ones
     * clearSelectedPoints removes.
     */
    public List<KuickPayPaymentsPoint> getSelectedPoints() {
        return selectedPoints;
    }

    public void loadPoints() {
        // Without a network no request is sent; the message and the try-again button let the user
        // call loadPoints again.
        if (!AppUtils.getInstance().isNetworkAvailable(context)) {
            view.showNoInternetMessage(R.string.no_internet);
            view.showTryAgainButton();
            return;
        }
        view.hideTryAgainButton();
        view.setViewsBeforeCallingAPI();

        new MarhamApiClient(context).fetchKuickPayPoints().enqueue(request = new ResponseCallback<>(this,context, 114));
    }

    public List<KuickPayPaymentsPoint> getPoints() {
        return points;
    }

    public void clearSelectedPoints() {
        selectedPoints.clear();
    }

    @Override
    public void onFailure(ServerResponse serverResponse) {

        if (serverResponse.getRequestCode() == 114) {
            if (context == null) {
                return;
            }
            view.hideProgressBar();
            view.showTryAgainButton();
            view.showNoInternetMessage(R.string.failed_to_connect);
        }
    }

    @Override
    public void onSuccess(ServerResponse serverResponse) {
        if (serverResponse.getRequestCode() == 114) {

            if (context == null) {
                return;
            }

            KuickPayPaymentsPointsServerResponse pointsServerResponse = (KuickPayPaymentsPointsServerResponse) serverResponse;

            // getSuccess is compared with the string "true"; any other value is handled as a
            // failure.
            if (pointsServerResponse.getSuccess().equals("true")) {
                view.hideProgressBar();
                // Points are appended to a list that nothing here clears, so each successful load
                // adds to the points already held.
                points.addAll(pointsServerResponse.getData());
                view.updatePoints(points);
            }
            else {
                view.hideProgressBar();
                view.showTryAgainButton();
                view.showNoInternetMessage(R.string.unexpected_error);
            }
        }
    }
}
