/*
 * Reads a review type string from the thank-you review activity's intent extras and exposes it
 * through getReviewType.
 */
package controllers.marham.marhammed.presenters;

import android.content.Context;
import android.os.Bundle;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.reviewsflow.ThankYouReviewActivity;
import controllers.marham.marhammed.listeners.SilentListener;

public class ReviewTypePresenter {
    private String reviewType;
    private Context context;

    public ReviewTypePresenter(Context context, SilentListener silentVew) {
        this.context = context;
    }

    public String getReviewType() {
        return reviewType;
    }

    /**
     * The context must be the thank-you review activity. reviewType stays null when there are no
     * extras or the key is absent, and a later call that finds nothing leaves the earlier value in
     * place.
     */
    public void readReviewType() {
        Bundle bundle = ((ThankYouReviewActivity) context).getIntent().getExtras();
        if (bundle != null) {
            if (bundle.get(context.getResources().getString(R.string.review_type)) != null) {
                reviewType = bundle.getString(context.getResources().getString(R.string.review_type));
            }
        }
    }
}
