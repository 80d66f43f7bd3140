/*
 * Shows the vaccination schedule as a read-only list. The heading is the child name kept by
 * FileHelper rather than one read from the intent, and the adapter is built over
 * NextVaccinationPresenter's list. The presenter switches among loading, hidden, retry and shown
 * states through NextVaccinationView. onResume asks it for data only once its static initialized
 * flag is set. Row taps open nothing; only the back button and the user-medical click act.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.t.commonViews.NextVaccinationView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.childvaccination.NextVaccinationPresenter;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.adapters.vaccinations.VaccinationsListHolder;
import controllers.marham.marhammed.adapters.vaccinations.VaccinationsAdapter;

public class VaccinationViewOnlyListActivity extends BaseActivity implements NextVaccinationView {
    private VaccinationsListHolder layout;
    private NextVaccinationPresenter presenter;

    private void setupListeners() {
        layout.getBackButton().setOnClickListener(this);
    }

    @Override
    public void showVaccinationsLoading() {
        // Loading state: the content is INVISIBLE, not GONE, so it keeps its space.
        showProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void hideVaccinations() {
        hideProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVaccinationsRetry() {
        hideProgressBar();
        // Failed load: only retry shows, and onClick here handles nothing but the back button.
        showTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    @Override
    public void showVaccinations() {
        hideProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.VISIBLE);
        // Redraws the rows from the presenter's list that the adapter was built on.
        layout.getVaccinationsList().getAdapter().notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
        }
    }

    /**
     * Three handlers are empty, so tapping a row does nothing. Only the UserMedicalData click is
     * forwarded.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int viewId) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int viewId, String info) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData info, int position) {
            ClickDispatcher.dispatchUserMedicalClick(this, info, position);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_view_only_list);
        layout = new VaccinationsListHolder(this);

        // The presenter must exist before the adapter takes its list, and no request is sent here.
        presenter = new NextVaccinationPresenter(this, this);
        setHeadingTextViewToEllipsProperty(250, TextUtils.TruncateAt.END);
        layout.getHeadingTextView().setText(FileHelper.getInstance().getChildName(this));
        setupListeners();
        layout.getVaccinationsList().setLayoutManager(new LinearLayoutManager(this));
        layout.getVaccinationsList().setAdapter(new VaccinationsAdapter(presenter.getVaccinations(), itemListener));
    }


    @Override
    public void onResume() {
        super.onResume();
        // Requests data on every resume once the static flag is set; until then nothing is
        // fetched.
        if (NextVaccinationPresenter.initialized) {
            presenter.requestNextVaccinationSend();
        }
    }

    @Override
    public void showSessionExpiryMessage() {
        // Shows a short toast after the base class's own handling.
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
