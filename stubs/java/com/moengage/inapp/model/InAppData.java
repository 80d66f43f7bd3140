// Stands in for InAppData of com.moengage:inapp (see MoEInAppHelper).
package com.moengage.inapp.model;

public class InAppData {
}
