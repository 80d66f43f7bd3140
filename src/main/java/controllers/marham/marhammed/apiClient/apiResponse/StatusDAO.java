/*
 * A serializable ServerResponse that adds no instance fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

import java.io.Serializable;

@Keep
public class StatusDAO extends ServerResponse implements Serializable {
    /**
     * Being static, it is shared by every instance and is not serialized with them.
     */
    public static String BUNDLE_KEY = "ScannedCardsDAO";
}
