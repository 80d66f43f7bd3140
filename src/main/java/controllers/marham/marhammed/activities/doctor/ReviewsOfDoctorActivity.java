/*
 * Shows a doctor's reviews. onCreate sets the layout, builds the header binding and a presenter
 * given this activity, wires the back button, then writes the review count into the heading and
 * fills a vertical list from the presenter's reviews. The back button closes the screen.
 */
package controllers.marham.marhammed.activities.doctor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ReviewAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Reviews;
import controllers.marham.marhammed.contracts.EmptyView;
import controllers.marham.marhammed.presenters.search.ReviewsPresenter;
import controllers.marham.marhammed.search.holders.SearchHeaderViews;

import java.util.List;

public class ReviewsOfDoctorActivity extends BaseActivity implements EmptyView {

    private SearchHeaderViews binding;
    private ReviewsPresenter presenter;

    private void setListeners(){
        binding.getBackButton().setOnClickListener(this);
    }

    /**
     * The heading is the count joined to a string resource, so 3 reviews give "3" followed by that
     * text. The same list then feeds the adapter.
     */
    private void showReviewCount(){
        binding.getHeadingText().setText(presenter.getReviews().size()+getString(R.string.positive_reviews));
        populateReviews(presenter.getReviews());
    }

    private void populateReviews(List<Reviews> reviews){
        // Looks the list up in the layout set in onCreate, so this must run after setContentView.
        RecyclerView reviewsList = findViewById(R.id.reviews_recycler_view);
        reviewsList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reviewsList.setAdapter(new ReviewAdapter(this, reviews, 10, null));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.backBtn : {finish();}
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews_of_doctor);
        binding = new SearchHeaderViews(this);
        presenter = new ReviewsPresenter(this,this);
        setListeners();
        showReviewCount();
    }
}
