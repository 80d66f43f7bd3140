/*
 * Loads explanatory HTML text through a presenter and shows it in a bottom sheet, with a loading
 * state and a retry layout. onCreateView inflates the layout, builds the view holder, applies
 * fonts and creates the presenter. onViewCreated wires the close image and the retry layout, then
 * starts the load. The presenter moves the sheet between the loading, loaded and error layouts
 * through the view callbacks and delivers the text through showHowItWorks. The retry case in
 * onClick runs the same load again.
 */
package controllers.marham.marhammed.bottomsheets4;

import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.howItWork.HowItWorksData;
import controllers.marham.marhammed.claimstatus.HowItWorksViewHolder;
import controllers.marham.marhammed.contracts.reimbursement.HowItWorksView;
import controllers.marham.marhammed.presenters.reimbursement.HowItWorksPresenter;

public class HowItWorksBottomSheet extends BottomSheetDialogFragment implements HowItWorksView, View.OnClickListener {


    HowItWorksViewHolder binding;
    HowItWorksPresenter presenter;

    private void initView(View view) {
        binding = new HowItWorksViewHolder(view);
        loadTypefaces();
        presenter = new HowItWorksPresenter(getContext(),getActivity(),this);
    }

    private void loadTypefaces() {
        String boldPath = "fonts/openSans_bold2.ttf";
        String regularPath = "fonts/open_sans.ttf";
        // Both fonts are loaded by path from the app's assets through the activity, so the sheet
        // must be attached when initView runs; the bold face goes to the heading and the regular
        // face to the HTML body.
        Typeface bold = Typeface.createFromAsset(getActivity().getAssets(), boldPath);
        Typeface regular = Typeface.createFromAsset(getActivity().getAssets(), regularPath);
        binding.getHowWorkHtmlText().setTypeface(regular);
        binding.getHowWorkText().setTypeface(bold);

    }

    private void setListeners() {
        binding.getCrossImage().setOnClickListener(this);
        binding.getTryAgainLayout().setOnClickListener(this);
    }

    @Override
    public void showHowItWorks(HowItWorksData howItWorksData) {
        // From API 24 the flag separates list item text from the text around it with a single line
        // break; older versions use the one-argument fromHtml.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            binding.getHowWorkHtmlText().setText(Html.fromHtml(howItWorksData.getHow_opd_works(),Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            binding.getHowWorkHtmlText().setText(Html.fromHtml(howItWorksData.getHow_opd_works()));
        }
    }

    /**
     * Hides the content and the retry layout while the call is in flight, so a retry starts from a
     * clean loading state.
     */
    @Override
    public void setViewsBeforeCallingApi() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getTryAgainLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideHowItWorksLoading() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    /**
     * Leaves only the retry layout visible so the user can start the load again.
     */
    @Override
    public void showHowItWorksError() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showAPIError(int apiCode) {

    }

    /**
     * Close dismisses the sheet; retry calls the same loader that onViewCreated uses.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.how_work_cross_image:
                dismiss();
                break;
            case R.id.central_retry_button:
                presenter.loadHowItWorks();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_how_work_bottom_sheet, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        presenter.loadHowItWorks();
    }
}
