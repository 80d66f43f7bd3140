/*
 * Lists one child's vaccination schedule and the next vaccination due. onCreate loads the child
 * from the intent, shows the child's name as the heading and attaches an adapter over the
 * presenter's vaccination list, but requests nothing. Fetching happens in onResume. The presenter
 * then drives four screen states through TripleActionView: loading, hidden, retry and loaded. Row
 * taps open the detail or date-selection screen, passing the reminder (and for actions also the
 * child) as bundle extras keyed by class canonical names.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.TripleActionView;
import controllers.marham.marhammed.adapters.vaccinations.VaccinationsAdapter;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.childvaccination.VaccinationListPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.childcare.VaccinationListHolder;

public class VaccinationListActivity extends BaseActivity implements TripleActionView {
    private VaccinationListHolder layout;

    private VaccinationListPresenter presenter;

    private void setListeners() {
        // All three buttons go to onClick below, which tells them apart by view id.
        layout.getBackButton().setOnClickListener(this);

        layout.getSeeDetailsButton().setOnClickListener(this);
        layout.getRetryButton().setOnClickListener(this);
    }


    /**
     * Loading state: progress is shown, retry is hidden, and the content is INVISIBLE, not GONE,
     * so it keeps its space.
     */
    @Override
    public void showOptionOne() {
        showProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * Nothing is shown: no progress, no retry and no content.
     */
    @Override
    public void showOptionTwo() {
        hideProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * Failed load: only the retry button stays visible, and tapping it requests the data again.
     */
    @Override
    public void showOptionThree() {
        hideProgressBar();
        showTryAgainButton();
        layout.getContentLayout().setVisibility(View.INVISIBLE);
    }

    /**
     * Loaded state: the schedule and, while a vaccination is still to be given, the alert bar
     * naming it.
     */
    @Override
    public void showOptionFour() {
        hideProgressBar();
        hideTryAgainButton();
        layout.getContentLayout().setVisibility(View.VISIBLE);
        if (presenter.getNextVaccination() != null) {
            layout.getAlertInfoText().setText(presenter.getNextVaccination().getLabel());
        } else {
            layout.getAlertInfoText().setVisibility(View.GONE);
            layout.getSeeDetailsButton().setVisibility(View.GONE);
        }
        // The adapter was built on presenter.getVaccinations(), so notifying redraws the rows from
        // that list.
        layout.getVaccinationsList().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.central_retry_button:
                presenter.requestNextVaccination();
                break;
            case R.id.backBtn:
                finish();
                break;
            case R.id.see_details_button:
                // Reads the next vaccination without a null check. The loaded state hides this
                // button whenever it found none.
                AppUtils.getInstance().showOneButtonDialog(this, presenter.getNextVaccination().getTitle(),
                        presenter.getNextVaccination().getDetails(), "OK", null);
                break;
        }
    }

    /**
     * Built as a field initializer, so it already exists when onCreate hands it to the adapter.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            Bundle bundle = new Bundle();
            // Stores the tapped row's reminder under ReminderDetails' canonical name.
            bundle.putSerializable(ReminderDetails.class.getCanonicalName(), presenter.getVaccinations().get(position));
            AppUtils.getInstance().startActivityWithBundle(VaccinationListActivity.this, VaccinationDetailActivity.class, bundle);
        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData info, int position) {
            ClickDispatcher.dispatchUserMedicalClick(this, info, position);
        }

        @Override
        public void onAdatviewItemClicked(int position, int viewId, String info) {

        }

        // actionId 1 opens date selection only for row 0, and only when its status is "2". For
        // example, row 0 with "3", or row 2 with "2", does nothing. actionId 2 opens the detail
        // screen, and any other id is ignored.
        @Override
        public void onAdatviewItemClicked(int position, int actionId) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ReminderDetails.class.getCanonicalName(), presenter.getVaccinations().get(position));
            bundle.putSerializable(ChildVaccinationInfo.class.getCanonicalName(), presenter.getChildInfo());
            switch (actionId) {
                case 1:
                    if (position == 0 && presenter.getVaccinations().get(position).getStatus().equals("2")) {
                        AppUtils.getInstance().startActivityWithBundle(VaccinationListActivity.this, SelectVaccinationDateActivity.class, bundle);
                    }
                    break;
                case 2:
                    AppUtils.getInstance().startActivityWithBundle(VaccinationListActivity.this, VaccinationDetailActivity.class, bundle);
                    break;

            }

        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadChildFromIntent must run before getChildInfo supplies the heading. A long name is
        // cut with a trailing ellipsis.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccination_list);
        layout = new VaccinationListHolder(this);

        presenter = new VaccinationListPresenter(this, this);
        presenter.loadChildFromIntent();
        setHeadingTextViewToEllipsProperty(250, TextUtils.TruncateAt.END);
        layout.getHeadingTextView().setText(presenter.getChildInfo().getName());
        setListeners();
        layout.getVaccinationsList().setLayoutManager(new LinearLayoutManager(this));
        layout.getVaccinationsList().setAdapter(new VaccinationsAdapter(presenter.getVaccinations(), itemListener));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, including on return from the detail or date screens. This
        // happens only once the static initialized flag, shared by all instances, is set.
        if (VaccinationListPresenter.initialized) {
            presenter.requestNextVaccination();
        }
    }

    /**
     * Adds a short toast after the base class's own handling.
     */
    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();
    }
}
