/*
 * Lab test callbacks: API hooks, an order detail response, an empty state, and the test list both
 * when first loaded and when later updated.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.AvailablesTest;
import controllers.marham.marhammed.model.OrderDetailServerResponse;

import java.util.List;

public interface LabTestListener {
    void setViewsBeforeCallingApi();
    void onOrderDetailLoaded(OrderDetailServerResponse response);
    void onEmpty();
    void onTestsLoaded(List<AvailablesTest> tests);
    void onTestsUpdated(List<AvailablesTest> tests);
    void setViewsAfterCallingApi();
}
