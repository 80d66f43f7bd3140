/*
 * An empty Serializable type that @Keep keeps through shrinking; it has no fields.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class CreditCategory implements Serializable {
}
