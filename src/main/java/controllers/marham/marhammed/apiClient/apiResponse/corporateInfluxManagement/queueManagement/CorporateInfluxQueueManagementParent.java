/*
 * Wraps a queue reply whose data is one CorporateInfluxQueueManagementData, built on
 * ServerResponse2 rather than ServerResponse.
 */
package controllers.marham.marhammed.apiClient.apiResponse.corporateInfluxManagement.queueManagement;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse2;

@Keep
public class CorporateInfluxQueueManagementParent extends ServerResponse2 {
    private CorporateInfluxQueueManagementData data;

    public CorporateInfluxQueueManagementData getData() {
        return data;
    }
}
