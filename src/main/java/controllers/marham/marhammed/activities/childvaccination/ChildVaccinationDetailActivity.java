/*
 * Shows a child's vaccinations as tabs of fragments supplied by ChildVaccinationDetailPresenter.
 * An info container opens a one-button dialog with the current vaccination's title and details.
 * The activity passes itself to the presenter as the view. Its StatusView and ChildVaccinationView
 * methods switch between loading, empty, retry and success layouts. Each of those methods sets the
 * same three views (info container, tab layout, pager), so a state change never leaves a stale one
 * showing. A retry tap, or an OK result under request code 1, reloads the list.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.ReminderDetails;
import controllers.marham.marhammed.t.commonViews.ChildVaccinationView;
import controllers.marham.marhammed.t.commonViews.StatusView;
import controllers.marham.marhammed.listeners.EmptyMarkerListener;
import controllers.marham.marhammed.presenters.childvaccination.ChildVaccinationDetailPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewpager.TitledFragmentsPagerAdapter;
import controllers.marham.marhammed.viewholders2.childcare.AlertDetailHolder;

@Deprecated
public class ChildVaccinationDetailActivity extends BaseActivity
        implements StatusView, ChildVaccinationView
{
    private AlertDetailHolder binding;
    private ChildVaccinationDetailPresenter presenter;

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.backBtn:


                finish();


                break;

            case R.id.alert_info_container:

                // The title and details are read from the same getVaccinationData value that
                // setViewsIfSuccess checks for null before showing this container.
                AppUtils.getInstance().showOneButtonDialog(this, presenter.getVaccinationData().getTitle(),
                        presenter.getVaccinationData().getDetails(), "OK", null);

                break;

            case R.id.central_retry_button:

                presenter.loadVaccinations();

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_child_vaccination_detail);


        this.binding = new AlertDetailHolder(this);
        this.presenter = new ChildVaccinationDetailPresenter(this, this);


        binding.getHeadingText().setText(R.string.vaccination_calendae);


        setListeners();

        // The load starts before the child is read from the intent. Retry and onActivityResult
        // repeat only the load, never the intent read.
        this.presenter.loadVaccinations();
        this.presenter.loadChildFromIntent();

    }

    private void setListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getAlertInfoContainer().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }

    public EmptyMarkerListener noOpListener
            = new EmptyMarkerListener()
    {

    };

    /**
     * Empty-result state: the no-record layout shows with no retry button, and all content views
     * are hidden.
     */
    @Override
    public void showDialog()
    {
        hideProgressBar();
        hideTryAgainButton();
        showNoRecordFoundLayout();

        binding.getAlertInfoContainer().setVisibility(View.GONE);
        binding.getTabLayout().setVisibility(View.GONE);
        binding.getViewPager().setVisibility(View.GONE);
    }

    /**
     * Despite its name, this is the retry state: the try-again button shows instead of the
     * no-record layout.
     */
    @Override
    public void hideDialog()
    {
        hideProgressBar();
        showTryAgainButton();
        hideNoRecordFoundLayout();

        binding.getAlertInfoContainer().setVisibility(View.GONE);
        binding.getTabLayout().setVisibility(View.GONE);
        binding.getViewPager().setVisibility(View.GONE);
    }

    @Override
    public void showSessionExpiryMessage()
    {
        super.showSessionExpiryMessage();

        Toast.makeText(ChildVaccinationDetailActivity.this, "Session " +
                        "Expired",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setViewsBeforeCallingAPI()
    {
        showProgressBar();
        hideTryAgainButton();
        hideNoRecordFoundLayout();

        binding.getAlertInfoContainer().setVisibility(View.GONE);
        binding.getTabLayout().setVisibility(View.GONE);
        binding.getViewPager().setVisibility(View.GONE);
    }

    /**
     * On success, the info container, tabs and pager are shown together; the info container only
     * while the child has a vaccination to give.
     */
    @Override
    public void setViewsIfSuccess()
    {
        hideProgressBar();
        hideTryAgainButton();
        hideNoRecordFoundLayout();

        binding.getAlertInfoContainer().setVisibility(presenter.getVaccinationData() != null ? View.VISIBLE : View.GONE);
        binding.getTabLayout().setVisibility(View.VISIBLE);
        binding.getViewPager().setVisibility(View.VISIBLE);
        // A new adapter is built on every success, so a reload replaces all pages.
        // setupWithViewPager runs after the adapter is set, so the tabs take their titles from the
        // new adapter.
        binding.getViewPager().setAdapter(new TitledFragmentsPagerAdapter(getSupportFragmentManager(),
                presenter.getFragments(), presenter.getVaccinationNames()));
        binding.getTabLayout().setupWithViewPager(binding.getViewPager());
    }

    /**
     * The vaccination whose hospitals the tabs list: the next one the child is to be given.
     */
    @Override
    public ReminderDetails getChildVaccination()
    {
        // Reads the child held by the presenter, so it depends on loadChildFromIntent having run
        // in onCreate.
        return presenter.getChild().getChild();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent
            data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result under request code 1 triggers a reload. Any other result gets just the
        // base handling.
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            presenter.loadVaccinations();
        }
    }
}
