/*
 * Lists the user's children and routes taps on them. A row operation either opens a vaccination
 * screen or asks to delete the child. The add-child areas and the join-mission area start other
 * activities. ChildVaccinationListPresenter loads the children and calls back through
 * showStatusList and the four setViews methods. Both the row handler and the deletion path index
 * the presenter's getChildren list by adapter position. Nothing loads in onCreate: a load happens
 * only in onResume when the presenter's static needsRefresh flag is set, or on a retry tap.
 */
package controllers.marham.marhammed.activities.childvaccination;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.VaccineAdapter;
import controllers.marham.marhammed.apiClient.dataModels.childVaccination.ChildVaccinationInfo;
import controllers.marham.marhammed.t.commonViews.ListStatusView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.childvaccination.ChildVaccinationListPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.viewholders2.childcare.ChildrenListHolder;

import java.util.List;

public class ChildrenListActivity extends BaseActivity implements ListStatusView
{
    private ChildrenListHolder binding;
    private ChildVaccinationListPresenter presenter;

    /**
     * Builds a new adapter and layout manager on each call, so every successful load replaces the
     * whole list instead of merging into it.
     */
    @Override
    public void showStatusList(List<ChildVaccinationInfo> statusList)
    {
        VaccineAdapter vaccineAdapter = new VaccineAdapter(this,
                statusList, itemClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager
                (this);

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        binding.getChildrenList().setLayoutManager(linearLayoutManager);


        binding.getChildrenList().setAdapter(vaccineAdapter);
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.add_child_button:

                // Both add-child targets lead here. On return, onResume reloads the list only if
                // needsRefresh has been set.
                AppUtils.getInstance().startActivityOf(this, AddChildActivity
                        .class);

                break;

            case R.id.add_child_views_container:

                AppUtils.getInstance().startActivityOf(this, AddChildActivity
                        .class);

                break;

            case R.id.backBtn:


                finish();


                break;

            case R.id.central_retry_button:

                this.presenter.loadChildren();

                break;

            case R.id.join_our_mission_views_container:

                AppUtils.getInstance().startActivityOf(this, JoinOurMissionActivity.class);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_children_list);


        this.binding = new ChildrenListHolder(this);
        this.presenter = new ChildVaccinationListPresenter(this, this);


        binding.getHeadingText().setText(R.string.child_list);


        setListeners();

    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // needsRefresh is static on the presenter class, so its value is shared by every instance
        // and outlives this activity. While it is false, opening or returning to this screen keeps
        // the list as it was.
        if (ChildVaccinationListPresenter.needsRefresh)
        {
            this.presenter.loadChildren();
        }
    }

    private void setListeners()
    {
        binding.getBackButton().setOnClickListener(this);
        binding.getAddChildButton().setOnClickListener(this);
        binding.getAddChildContainer().setOnClickListener(this);
        binding.getJoinMissionContainer().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }

    @Override
    public void showSessionExpiryMessage()
    {
        super.showSessionExpiryMessage();

        Toast.makeText(ChildrenListActivity.this, "Session Expired",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Only the two-argument callback does work: operation 1 opens the child's vaccination screen,
     * 2 asks to delete the child, and any other value is ignored.
     */
    private ItemClickListener itemClickListener = new ItemClickListener()
    {
        @Override
        public void onAdatviewItemClicked(UserMedicalData userMedicalData,
                                          int position)
        {
            /*
             * Now forwarding click events to another entity.
             */
            ClickDispatcher.dispatchUserMedicalClick(this, userMedicalData,
                    position);
        }

        @Override
        public void onAdatviewItemClicked(int position)
        {

        }

        @Override
        public void onAdatviewItemClicked(int position, int operation)
        {
            switch (operation)
            {
                case 1:


                    // The position must index presenter.getChildren() in the same order as the
                    // adapter's rows. The child's title and description are stored through
                    // FileHelper before the screen opens.
                    FileHelper.getInstance().setChildObject(ChildrenListActivity.this,
                            presenter.getChildren().get(position).getTitle(),
                            presenter.getChildren().get(position)
                                    .getDescription());


                    openVaccinationScreen(presenter.getChildren().get
                            (position));


                    break;

                case 2:

                    confirmDeleteChild(position);

                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int operation,
                                          String item)
        {

        }
    };

    /**
     * The child travels in the bundle under ChildVaccinationInfo's canonical class name. Status 1
     * opens the pending screen, 2 to 4 open the full list, and any other value only shows a toast.
     */
    private void openVaccinationScreen(ChildVaccinationInfo child)
    {
        Bundle b = new Bundle();

        b.putSerializable(ChildVaccinationInfo
                .class.getCanonicalName(), child);


        switch (ChildVaccinationInfo.computeStatus(child))
        {
            case 1:

                AppUtils.getInstance().startActivityWithBundle(this,
                        PendingVaccinationActivity
                                .class, b);

                break;

            case 2:

                AppUtils.getInstance().startActivityWithBundle(this,
                        VaccinationListActivity
                                .class, b);

                break;

            case 3:

                AppUtils.getInstance().startActivityWithBundle(this,
                        VaccinationListActivity
                                .class, b);

                break;

            case 4:

                AppUtils.getInstance().startActivityWithBundle(this,
                        VaccinationListActivity
                                .class, b);

                break;

            default:

                Toast.makeText(ChildrenListActivity.this, "Could not process request",
                        Toast.LENGTH_LONG).show();

                break;
        }
    }

    /**
     * removeChildAt is reached only through the listener passed to this dialog.
     */
    private void confirmDeleteChild(int position)
    {
        AppUtils.getInstance().showDialogWithNegative(this,
                getString(R.string.please_confirm),
                "Are you sure you want to delete this child's record ?",
                "Yes",
                "No",
                new DialogInterface
                        .OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        removeChildAt(position);
                    }
                });
    }

    private void removeChildAt(int position)
    {
        // The presenter is asked to delete while the position still refers to the same child.
        // Removing locally first would shift later entries under that index. For example, deleting
        // position 1 of three children leaves two, and the adapter is told row 1 went away.
        this.presenter.deleteChild(position);

        presenter.getChildren().remove(position);

        // When the last child is removed, the list is swapped for the add-child prompt.
        if (presenter.getChildren().size() == 0)
        {
            binding.getAddChildContainer().setVisibility(View.VISIBLE);
            binding.getChildrenList().setVisibility(View.GONE);
        }

        binding.getChildrenList().getAdapter().notifyItemRemoved(position);
    }

    /**
     * The list is made INVISIBLE rather than GONE, so it keeps its space while loading.
     */
    @Override
    public void setViewsBeforeCallingAPI()
    {
        showProgressBar();
        hideTryAgainButton();

        binding.getAddChildContainer().setVisibility(View.GONE);
        binding.getChildrenList().setVisibility(View.INVISIBLE);
    }

    /**
     * A failed load shows the add-child prompt, not a retry button. Retry appears only in
     * setViewsIncaseOfInternetFailure.
     */
    @Override
    public void setViewsIfFailure()
    {
        hideProgressBar();
        hideTryAgainButton();

        binding.getAddChildContainer().setVisibility(View.VISIBLE);
        binding.getChildrenList().setVisibility(View.GONE);
    }

    @Override
    public void setViewsIfSuccess()
    {
        hideProgressBar();
        hideTryAgainButton();

        binding.getAddChildContainer().setVisibility(View.GONE);
        binding.getChildrenList().setVisibility(View.VISIBLE);
    }

    @Override
    public void setViewsIncaseOfInternetFailure()
    {
        hideProgressBar();
        showTryAgainButton();

        binding.getAddChildContainer().setVisibility(View.GONE);
        binding.getChildrenList().setVisibility(View.GONE);
    }
}
