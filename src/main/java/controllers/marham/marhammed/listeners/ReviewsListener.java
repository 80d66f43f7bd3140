package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.contracts.BaseView;

/**
 * Extends BaseView, so implementers must supply its methods too. Empty, error and loaded each have
 * their own callback, and hiding progress is a separate call.
 */
public interface ReviewsListener extends BaseView {
    /**
     * This function gets called when a doctor has no reviews yet.
     */
    void showReviewsProgress();

    /**
     * This function gets called when reviews call responds with an error.
     */
    void showReviewsList();

    /**
     * This gets called when
     * 1- Reviews progress should be hidden
     * 2- When reviews call finishes
     */
    void showNoReviews();

    /**
     * This function gets called on loading the reviews of a doctor
     */
    void onReviewLoaded(ReviewsData reviewsData);

    /**
     * This function gets called when more reviews of a doctor are loaded
     */
    void onReviewUpdated(ReviewsData reviewsData);

}
