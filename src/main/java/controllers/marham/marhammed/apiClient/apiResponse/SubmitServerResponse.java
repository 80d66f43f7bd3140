/*
 * Adds no fields, so a reply read into it keeps only what ServerResponse declares.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class SubmitServerResponse extends ServerResponse {
}
