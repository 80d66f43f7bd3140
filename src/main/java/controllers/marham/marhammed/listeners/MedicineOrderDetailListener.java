/*
 * View hooks around a medicine order detail request, plus separate callbacks for its error and its
 * loaded response.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.MedicineOrderDetailServerResponse;

public interface MedicineOrderDetailListener {
    void setViewsBeforeCallingApi();
    void setViewsAfterCallingApi();
    void onOrderDetailError();
    void onOrderDetailLoaded(MedicineOrderDetailServerResponse medicineOrderDetailServerResponse);
}
