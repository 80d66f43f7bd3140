package controllers.marham.marhammed.listeners;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Mixes loader and error display with getters for a review form's answers: the checked radio
 * button id of each question and the review text.
 */
public interface ApiLoaderView {
    void showAPICallLoader(String message, DialogInterface.OnDismissListener dismissListener);
    void stopAPICallLoader(Context context);
    void showAPIError(String status, String message);

    int getRecommendationStatusId();

    int getVideoQualityRatingId();

    int getDoctorShowedUpStatusId();

    String getReviewText();

    int getDoctorAttitudeRatingId();

    int getAudioQualityRatingId();
}
