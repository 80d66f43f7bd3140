package controllers.marham.marhammed.listeners;

import controllers.marham.marhammed.apiClient.dataModels.ReviewsData;
import controllers.marham.marhammed.contracts.BaseView;

/**
 * Extends BaseView, so implementers must supply its methods too. Progress, the list and the
 * no-reviews state each have their own call, apart from the loaded and updated callbacks.
 */
public interface ReviewsListener extends BaseView {
    /**
     * This function gets called when the reviews request starts; it shows progress in place of
     * the list.
     */
    void showReviewsProgress();

    /**
     * This function gets called when the reviews call succeeds; it shows the list in place of
     * progress.
     */
    void showReviewsList();

    /**
     * This gets called when
     * 1- A doctor has no reviews yet
     * 2- The reviews call does not succeed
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
