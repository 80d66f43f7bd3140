package controllers.marham.marhammed.presenters.search;

import android.app.Activity;
import android.content.Context;

import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.contracts.EmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the reviews that the launching intent carries under the Reviews class name, or none. The
 * constructor stores neither the context nor the view.
 */
public class ReviewsPresenter {
    private List<Reviews> reviews;

    @SuppressWarnings("unchecked")
    public ReviewsPresenter(Context context, EmptyView view) {
        Serializable carried = ((Activity) context).getIntent().getSerializableExtra(Reviews.class.getCanonicalName());
        reviews = carried instanceof List ? (List<Reviews>) carried : new ArrayList<>();
    }

    public List<Reviews> getReviews() {
        return reviews;
    }

}
