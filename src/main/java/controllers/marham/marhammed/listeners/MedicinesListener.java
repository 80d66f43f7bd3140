/*
 * Callbacks for a medicines screen: a first list load, a later list update, order details or an
 * order error, and view hooks around API calls.
 */
package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.model.MedicinesData;
import controllers.marham.marhammed.model.OrderObject;

import java.util.List;

public interface MedicinesListener {
    void onMedicinesLoaded(List<MedicinesData> mDataSource);

    void onMedicinesUpdated(List<MedicinesData> mDatasource);

    void showOrderDetails(OrderObject orderObject);

    void onOrderError();

    void setViewsBeforeCallingApi();

    void setViewsAfterCallingApi();
}
