// Stands in for Action of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.model.actions;

public class Action {
}
