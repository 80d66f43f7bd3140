/*
 * Lists a doctor's services. onCreate creates the presenter and view holder, sets the heading and
 * asks the presenter to load services. The presenter hands the result to showServices, which sets
 * up a vertical list with row dividers and an adapter. The only click handled is back, which
 * closes the screen.
 */
package controllers.marham.marhammed.activities.doctor;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.ServiceListAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Service;
import controllers.marham.marhammed.contracts.ServicesView;
import controllers.marham.marhammed.presenters.DoctorServicesPresenter;
import controllers.marham.marhammed.viewholders2.ServiceListViews;

import java.util.List;

public class DoctorServicesActivity extends BaseActivity implements ServicesView {

    private DoctorServicesPresenter presenter;
    private ServiceListViews binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_service);

        presenter = new DoctorServicesPresenter(this, this);
        binding = new ServiceListViews(this);

        binding.getHeadingText().setText(getResources().getString(R.string.services));
        // Loading starts before the back listener is set; the binding already exists, so
        // showServices can run at any point after this.
        presenter.loadServices();
        setListeners();
    }
    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
    }


    @Override
    public void showServices(List<Service> services) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.getServiceRecyclerView().setLayoutManager(layoutManager);

        // addItemDecoration appends rather than replaces, so each call to showServices adds one
        // more divider decoration.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.getServiceRecyclerView().addItemDecoration(itemDecoration);

        ServiceListAdapter adapter = new ServiceListAdapter(this, services);
        binding.getServiceRecyclerView().setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        // The match is on the back button's own id, and BaseActivity's onClick is not called here.
        if (v.getId() == binding.getBackButton().getId()) {
            finish();
        }
    }

}
