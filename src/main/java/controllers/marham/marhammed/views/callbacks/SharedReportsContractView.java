/*
 * Declares the callbacks for a shared reports screen: two states for an empty result, one that
 * takes a list of SharedReports, one that takes the token and room response, and a getter for an
 * Android View.
 */
package controllers.marham.marhammed.views.callbacks;

import android.view.View;

import controllers.marham.marhammed.apiClient.apiResponse.videoconsultation.TokenAndRoomServerResponse;
import controllers.marham.marhammed.contracts.BaseView;
import controllers.marham.marhammed.model.SharedReports;

import java.util.List;

public interface SharedReportsContractView extends BaseView {
    void showEmptyState();

    void showNoReports();

    void setViewsAfterCallingApi();

    void showSharedReports(List<SharedReports> response);

    void onTokenAndRoomReceived(TokenAndRoomServerResponse tokenAndRoomResponse);

    View getView();
}
