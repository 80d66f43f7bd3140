package controllers.marham.marhammed.presenters.search;

import android.content.Context;

import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.contracts.EmptyView;

import java.util.List;

/**
 * Holds a reviews list. The constructor stores neither the context nor the view.
 */
public class ReviewsPresenter {
    private List<Reviews> reviews;
    public ReviewsPresenter(Context context, EmptyView view) {
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

}
