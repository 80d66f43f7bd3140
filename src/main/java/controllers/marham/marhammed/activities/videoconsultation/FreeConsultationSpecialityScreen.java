/*
 * Shows a two-column grid of specialities for free consultations, built from the corporate user's
 * filter titles read through FileHelper. onCreate checks those titles first. When they are
 * present, it wires the back button and builds the grid. Otherwise it shows a toast, opens the
 * dashboard and finishes.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.FreeConsultationSpecialityAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.GridSpacingItemDecoration;
import controllers.marham.marhammed.viewholders2.SpecialtyListHolder;

public class FreeConsultationSpecialityScreen extends BaseActivity{
    SpecialtyListHolder views;
    private FreeConsultationSpecialityAdapter adapter;

    private void setupSpecialityGrid() {
        views.getTitleText().setText(getResources().getString(R.string.free_consultation));
        // Span count 2 is used both here and in the spacing decoration, so the gaps line up with
        // the two columns.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        adapter = new FreeConsultationSpecialityAdapter(this, FileHelper.getInstance().getCorporateData(this, UserData.class).getCorporateUserFiltersTitle());
        views.getRecyclerView().setLayoutManager(gridLayoutManager);
        int spanCount = 2;
        int spacing = getResources().getDimensionPixelSize(R.dimen.twelve);
        boolean includeEdge = true;
        views.getRecyclerView().addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge, 0));
        views.getRecyclerView().setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void setListeners(){
        // Also tints the title with the accent colour; setupSpecialityGrid sets only its text.
        views.getTitleText().setTextColor(getResources().getColor(R.color.colorAccent));
        views.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_consultation_speciality_screen);
        views = new SpecialtyListHolder(this);
        // Only the titles are null-checked, so getCorporateData itself must return an object.
        // setupSpecialityGrid reads the titles again to build the adapter.
        if(FileHelper.getInstance().getCorporateData(this, UserData.class).getCorporateUserFiltersTitle() != null){
            setListeners();
            setupSpecialityGrid();
        }else{
            Toast.makeText(this, "No doctors available for free consultation", Toast.LENGTH_SHORT).show();
            // Opens the dashboard and finishes, so pressing back does not return to this empty
            // screen.
            startActivity(new Intent(this, DashboardRevampActivity.class));
            finish();

        }
    }
}
