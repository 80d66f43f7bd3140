/*
 * A ServerResponse that adds no fields and is kept through shrinking.
 */
package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.ServerResponse;

@Keep
public class LikePostResponse extends ServerResponse {
}
