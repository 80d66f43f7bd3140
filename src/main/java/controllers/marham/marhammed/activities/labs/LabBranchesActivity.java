/*
 * Lets the user pick a lab branch by area from a searchable list and returns the chosen area to
 * the caller as an activity result. BranchesPresenter owns and loads the full branch list. The
 * adapter starts over that list and is later handed filtered copies as the search text changes.
 * The presenter's view callbacks switch the screen between the content, progress, no-record and
 * try-again layouts. onCreate reads the intent extras before the recycler is built and the first
 * load starts; retry reloads only when the network is available.
 */
package controllers.marham.marhammed.activities.labs;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.BranchAreaAdapter;
import controllers.marham.marhammed.callbacks2.CityClickListener;
import controllers.marham.marhammed.listeners.ViewActionListener;
import controllers.marham.marhammed.model.Branches;
import controllers.marham.marhammed.presenters.BranchesPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.viewholders2.LabBranchSearchViews;

import java.util.ArrayList;
import java.util.List;

public class LabBranchesActivity extends BaseActivity implements ViewActionListener, CityClickListener, TextWatcher {
    private LabBranchSearchViews branchesBinding;
    private BranchesPresenter branchesPresenter;
    private BranchAreaAdapter branchesAdapter;
    /**
     * Holds the latest search result; it starts empty, and onCitySelected treats an empty list as
     * a signal to use the presenter's full list.
     */
    private List<Branches> filteredBranches = new ArrayList<>();

    /**
     * Case-insensitive substring match on branch area, so "gul" matches "Gulberg"; an empty query
     * matches every branch, and a new list is built on each call before the adapter is refreshed.
     */
    private void filterBranches(String query) {
        filteredBranches = new ArrayList<>();
        for (Branches branch : branchesPresenter.getBranches()) {
            if (branch.getBranch_area().toLowerCase().contains(query.toLowerCase())) {
                filteredBranches.add(branch);
            }
        }
        filteredBranches.size();
        refreshAdapter();
    }

    private void refreshAdapter() {
        // The adapter check covers text changes that arrive before setupRecyclerView has created
        // it.
        if (filteredBranches != null && branchesAdapter != null) {
            branchesAdapter.setBranches(filteredBranches);
        }
    }

    private void initBinding() {
        branchesBinding = new LabBranchSearchViews(this);
    }

    private void initPresenter() {
        branchesPresenter = new BranchesPresenter(this, this);
    }

    private void setTitle() {
        branchesBinding.getHeadingText().setText("Choose Branch");
    }

    private void setupRecyclerView() {
        LinearLayoutManager recyclerViewLayoutManager = new LinearLayoutManager(this);
        recyclerViewLayoutManager.setOrientation(RecyclerView.VERTICAL);
        branchesBinding.getLabBranchesRecycler().setLayoutManager(recyclerViewLayoutManager);

        // The adapter starts on the presenter's own list; later searches replace its contents
        // through setBranches.
        branchesAdapter = new BranchAreaAdapter(this, branchesPresenter.getBranches(), this);
        branchesBinding.getLabBranchesRecycler().setAdapter(branchesAdapter);
    }

    private void setListeners() {
        branchesBinding.getBackButton().setOnClickListener(this);
        branchesBinding.getRetryButton().setOnClickListener(this);
        branchesBinding.getSearchCard().setOnTouchListener(this);
        branchesBinding.getSearchIcon().setOnTouchListener(this);
        branchesBinding.getSearchEditText().addTextChangedListener(this);
    }

    @Override
    public void setViewsAfterCallingApi() {
        branchesBinding.getParentLayout().setVisibility(View.VISIBLE);
        branchesBinding.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Hides the content and try-again layouts and shows the progress layout while the branch
     * request runs.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        branchesBinding.getParentLayout().setVisibility(View.GONE);
        branchesBinding.getProgressBarLayout().setVisibility(View.VISIBLE);
        branchesBinding.getTryAgainLayout().setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        branchesBinding.getParentLayout().setVisibility(View.GONE);
        branchesBinding.getNoRecordLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        branchesBinding.getParentLayout().setVisibility(View.GONE);
        branchesBinding.getTryAgainLayout().setVisibility(View.VISIBLE);
        branchesBinding.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onCitySelected(int currentIndex) {
        Intent intent = new Intent();
        if (filteredBranches == null || filteredBranches.isEmpty())
            intent.putExtra(getResources().getString(R.string.lab_branch), branchesPresenter.getBranches().get(currentIndex).getBranch_area());
        else
            intent.putExtra(getResources().getString(R.string.lab_branch), filteredBranches.get(currentIndex).getBranch_area());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Only afterTextChanged is used, so the list is refiltered once per edit with the full
        // current text.
        filterBranches(editable.toString());
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        switch (id) {
            case R.id.central_retry_button:
                // Retry checks connectivity first; when offline it shows a toast and leaves the
                // current layout as it is.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    branchesPresenter.loadBranches();
                } else {
                    Toast.makeText(this, "Please Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.backBtn:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lab_branches);

        initBinding();
        initPresenter();
        // Extras are read before the recycler and the first loadBranches call, so both see
        // whatever the presenter takes from the intent.
        branchesPresenter.readIntentExtras();
        setTitle();
        setListeners();
        setupRecyclerView();
        branchesPresenter.loadBranches();
    }
}
