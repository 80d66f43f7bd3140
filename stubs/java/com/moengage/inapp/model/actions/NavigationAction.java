// Stands in for NavigationAction of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.model.actions;

import java.util.Map;

public class NavigationAction extends Action {

    /**
     * The key-value pairs set on the campaign's navigation.
     */
    public final Map<String, Object> keyValuePairs;

    public NavigationAction(Map<String, Object> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }
}
