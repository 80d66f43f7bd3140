package controllers.marham.marhammed.presenters;

import androidx.annotation.Keep;

import controllers.marham.marhammed.model.SharedDoctorsServerResponse;

/**
 * Holds the doctors a report can still be shared with, in the same shape as
 * SharedDoctorsServerResponse.
 */
@Keep
public class ToBeShareWithDoctorsServerResponse extends SharedDoctorsServerResponse {
}
