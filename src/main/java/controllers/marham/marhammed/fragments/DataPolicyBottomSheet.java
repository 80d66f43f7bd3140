/*
 * Bottom sheet that shows the data policy. Once the view exists, it asks DataPolicyPresenter for
 * the policy, and the presenter returns the text through showValue. Tapping the top bar dismisses
 * the sheet.
 */
package controllers.marham.marhammed.fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.contracts.profile.ValueReceiverView;
import controllers.marham.marhammed.presenters.DataPolicyPresenter;
import controllers.marham.marhammed.viewholders2.DataPolicyViews;

public class DataPolicyBottomSheet extends BottomSheetDialogFragment implements ValueReceiverView, View.OnClickListener {

    private DataPolicyViews binding;
    private DataPolicyPresenter presenter;

    public DataPolicyBottomSheet() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_data_policy,
                container, false);
        // The binding and the presenter are both created here, before onViewCreated calls
        // fetchDataPolicy, which depends on the presenter.
        initGui(fragmentView);
        initVariables();
        setListeners();
        // Throws IllegalStateException if the fragment is not attached to a context; the returned
        // context is discarded.
        requireContext();
        return fragmentView;
    }

    private void initGui(View fragmentView) {
        binding = new DataPolicyViews(fragmentView);
    }

    private void initVariables() {
        presenter = new DataPolicyPresenter(this, getContext());
    }

    private void setListeners() {
        binding.getTopBar().setOnClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.fetchDataPolicy();
    }

    @Override
    public void showValue(String value) {
        String htmlAsString = value;

        // There is no ImageGetter or TagHandler, so images get no drawable and unknown tags are
        // ignored. toString() then drops every span, so only the text is kept: for example
        // "<b>Policy</b> text" becomes "Policy text".
        Spanned htmlAsSpanned = Html.fromHtml(htmlAsString, null, null);

        String checking = htmlAsSpanned.toString();

        binding.getDataPolicyText().setText(checking);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_bar:
                dismiss();
                break;
        }
    }
}
