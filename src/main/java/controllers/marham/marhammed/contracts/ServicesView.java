/*
 * Services contract with a single call that shows a list of Service items.
 */
package controllers.marham.marhammed.contracts;

import controllers.marham.marhammed.apiClient.dataModels.Service;

import java.util.List;

public interface ServicesView extends BaseView {
    void showServices(List<Service> services);
}
