// Stands in for InAppLifeCycleListener of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.InAppData;

public interface InAppLifeCycleListener {

    void onDismiss(InAppData inAppData);

    void onShown(InAppData inAppData);
}
