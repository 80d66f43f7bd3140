package controllers.marham.marhammed.apiClient.apiResponse;

import androidx.annotation.Keep;

/**
 * Reads the same detail shape as SingleDetailResponse.
 */
@Keep
public class TimeSlotsResponse extends SingleDetailResponse {
}
