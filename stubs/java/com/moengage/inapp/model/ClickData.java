// Stands in for ClickData of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.model;

import com.moengage.inapp.model.actions.Action;

public class ClickData {

    private final Action action;

    public ClickData(Action action) {
        this.action = action;
    }

    /**
     * The action of the widget that was clicked.
     */
    public Action getAction() {
        return action;
    }
}
