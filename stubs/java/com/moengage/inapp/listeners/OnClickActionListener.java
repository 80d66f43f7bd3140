// Stands in for OnClickActionListener of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.listeners;

import com.moengage.inapp.model.ClickData;

public interface OnClickActionListener {

    /**
     * True when the app has handled the click itself.
     */
    boolean onClick(ClickData clickData);
}
