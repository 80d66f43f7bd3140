/*
 * Lists service entries in a vertical list with dividers and opens the matching screen or web page
 * when a row is tapped. onCreate creates the presenter and the view holder before
 * setupRecyclerView, which hands the presenter's service list to the adapter. The adapter reports
 * taps back through the ItemClickListener methods, and onClick closes the screen.
 */
package controllers.marham.marhammed.activities.general;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.adapters.MarhamServiceAdapter;
import controllers.marham.marhammed.contracts.ConnectionView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.HealthServicesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.ServicesViews;

public class MarhamServicesActivity extends BaseActivity implements ConnectionView, ItemClickListener {

    private ServicesViews binding;
    private HealthServicesPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_marham_services);
        presenter = new HealthServicesPresenter(MarhamServicesActivity.this, this);
        binding = new ServicesViews(this);
        setListeners();
        setupRecyclerView();
    }



    /**
     * A vertical LinearLayoutManager and a vertical divider give one row per service with a line
     * between rows; the adapter gets this activity as the click listener.
     */
    private void setupRecyclerView() {

        binding.getServicesRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.getServicesRecyclerView().addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        binding.getServicesRecyclerView().setAdapter(new MarhamServiceAdapter(this, this, presenter.getServices()));

    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
    }

    /**
     * The back button is the only view registered with this listener, so any click here finishes
     * the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    /**
     * Maps the row id to a destination: 0 and 1 start in-app screens, 2 to 4 open web pages in a
     * custom tab, and any other id does nothing.
     */
    @Override
    public void onAdatviewItemClicked(int id) {
        switch (id) {

            case 0:
                AppUtils.getInstance().startActivityOf(MarhamServicesActivity.this, ForumActivity.class);
                break;

            case 1:
                AppUtils.getInstance().startActivityOf(MarhamServicesActivity.this, FreeServiceActivity.class);
                break;

            case 2:
                AppUtils.getInstance().openCustomTab(MarhamServicesActivity.this, "https://www.healthlink.example/second-opinion");
                break;

            case 3:
                AppUtils.getInstance().openCustomTab(MarhamServicesActivity.this, "https://www.healthlink.example/icantransform");
                break;

            case 4:
                AppUtils.getInstance().openCustomTab(MarhamServicesActivity.this, "https://www.healthlink.example/healthblog/");
                break;
        }

    }

    /**
     * Medical-data taps go to ClickDispatcher with the item and its position.
     */
    @Override
    public void onAdatviewItemClicked(UserMedicalData item, int position) {
        ClickDispatcher.dispatchUserMedicalClick(this, item, position);
    }

    /**
     * Taps reported through this overload, and through the one below, have no effect on this
     * screen.
     */
    @Override
    public void onAdatviewItemClicked(int id, int position) {

    }

    @Override
    public void onAdatviewItemClicked(int id, int position, String reason) {

    }
}
