/*
 * Callbacks for review choices: one option picked in a section, and the final option list for that
 * section.
 */
package controllers.marham.marhammed.listeners.callbacks.reviews;

import controllers.marham.marhammed.model.reviews.ReviewOption;

import java.util.List;

public interface ReviewListener {
        void onReviewSelected(int sectionIndex, ReviewOption option);
        void onReviewOptionsDone(int sectionIndex, List<ReviewOption> options);
    }
