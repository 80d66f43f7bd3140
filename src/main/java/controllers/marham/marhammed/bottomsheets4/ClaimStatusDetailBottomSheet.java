/*
 * Shows one reimbursement claim's details in a bottom sheet, acting as the view side of a
 * presenter pair. onCreate reads the claim back from the arguments. onCreateView inflates the
 * layout, wraps it in a view holder, sets fonts and builds the presenter with the claim.
 * onViewCreated wires the close button and asks the presenter to fetch the details. The presenter
 * answers through the view callbacks: the progress methods swap the content and loading layouts,
 * and showClaimDetail fills in the amounts and remarks. initView must run before onViewCreated,
 * because that is where the presenter is created.
 */
package controllers.marham.marhammed.bottomsheets4;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.claimStatus.ClaimStatusData;
import controllers.marham.marhammed.apiClient.apiResponse.reimbursement.viewClaimStatusDetail.ViewClaimStatusDetail;
import controllers.marham.marhammed.claimstatus.ClaimRemarksViewHolder;
import controllers.marham.marhammed.contracts.reimbursement.ClaimStatusDetailView;
import controllers.marham.marhammed.presenters.reimbursement.ClaimStatusDetailPresenter;
import controllers.marham.marhammed.utils.AppUtils;

public class ClaimStatusDetailBottomSheet extends BottomSheetDialogFragment implements ClaimStatusDetailView, View.OnClickListener {


    /**
     * Created in initView and used by onViewCreated and setReasonText; it is null until the view
     * has been inflated.
     */
    ClaimStatusDetailPresenter presenter;
    ClaimRemarksViewHolder binding;
    ClaimStatusData claimStatusData;
    /**
     * Filled by setReasonText and read straight after it in showClaimDetail.
     */
    String reasonText;

    /**
     * Lets the framework recreate the sheet, in which case the claim comes only from the arguments
     * read in onCreate.
     */
    public ClaimStatusDetailBottomSheet() {
    }

    /**
     * Handed to the presenter in initView before the detail fetch. The claim is kept in the
     * arguments too, so a sheet the system recreates through the no-argument constructor reads it
     * back in onCreate.
     */
    public ClaimStatusDetailBottomSheet(ClaimStatusData claimStatusData) {
        this.claimStatusData = claimStatusData;
        Bundle args = new Bundle();
        args.putSerializable("claimStatusData", claimStatusData);
        setArguments(args);
    }

    private void initView(View view) {
        binding = new ClaimRemarksViewHolder(view);
        initTypefaces();
        presenter = new ClaimStatusDetailPresenter(getContext(), getActivity(), this);
        presenter.setClaimStatus(claimStatusData);
    }

    private void initTypefaces() {
        binding.getClaimedAmountText().setTypeface(AppUtils.getInstance().getBoldFont(getContext()));
        binding.getPartiallyApprovedAmountText().setTypeface(AppUtils.getInstance().getBoldFont(getContext()));
        binding.getClaimRemarksText().setTypeface(AppUtils.getInstance().getRegularFont(getContext()));
    }

    /**
     * When the reason list has at least one entry, the presenter merges it with the notes; a null
     * or empty list falls back to the notes alone, which may themselves be null.
     */
    private void setReasonText(ViewClaimStatusDetail viewClaimStatusDetail) {
        if (viewClaimStatusDetail.getDisplay_claim_reasons() != null && viewClaimStatusDetail.getDisplay_claim_reasons().size()>0) {
            reasonText = presenter.buildReasonText(viewClaimStatusDetail.getDisplay_claim_reasons(),viewClaimStatusDetail.getNotes());
        } else {
            reasonText = viewClaimStatusDetail.getNotes();
        }
    }

    /**
     * Writes the partial amount with no check, so a zero amount shows as the label followed by 0.
     */
    private void showPartiallyApproved(ViewClaimStatusDetail viewClaimStatusDetail) {
        binding.getPartiallyApprovedAmountText().setText(getString(R.string.partially_approved_without_n) + ": " + String.valueOf(viewClaimStatusDetail.getPartial_opd_amount()));
    }

    /**
     * Clears the text when the partial amount is zero or less, so the sheet shows nothing rather
     * than a label with 0.
     */
    private void showPartiallyApprovedAmount(ViewClaimStatusDetail viewClaimStatusDetail) {
        if (viewClaimStatusDetail.getPartial_opd_amount() > 0) {
            binding.getPartiallyApprovedAmountText().setText(getString(R.string.partially_approved_without_n) + ": " + String.valueOf(viewClaimStatusDetail.getPartial_opd_amount()));
        } else {
            binding.getPartiallyApprovedAmountText().setText("");
        }
    }

    /**
     * Reuses the partially approved text view for the rejected line and shows the full claimed
     * amount under the rejected label.
     */
    private void showRejected(ViewClaimStatusDetail viewClaimStatusDetail) {
        binding.getPartiallyApprovedAmountText().setText(getString(R.string.rejected) + ": " + String.valueOf(viewClaimStatusDetail.getOpd_amount()));
    }

    private void setListeners() {
        binding.getCrossButton().setOnClickListener(this);

    }


    @Override
    public void showClaimDetail(ViewClaimStatusDetail viewClaimStatusDetail) {
        // Converted once here; the same value fills the claimed line at the end of the method.
        String claimedAmount = String.valueOf(viewClaimStatusDetail.getOpd_amount());
        setReasonText(viewClaimStatusDetail);
        // Status 3 shows the partial amount only when it is above zero, 4 always shows it, 5 shows
        // the rejected line, and any other status leaves that text view as it was.
        switch (viewClaimStatusDetail.getClaim_status()) {
            case 3:
                showPartiallyApprovedAmount(viewClaimStatusDetail);
                break;
            case 4:
                showPartiallyApproved(viewClaimStatusDetail);
                break;
            case 5:
                showRejected(viewClaimStatusDetail);
                break;
        }
        // Set after the switch, so the remarks appear whatever the status.
        binding.getClaimRemarksText().setText(reasonText);
        binding.getClaimedAmountText().setText(getString(R.string.claimed) + " " + claimedAmount);
    }

    @Override
    public void showAPIError(int apiCode) {

    }

    @Override
    public void showProgressBar() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void hideNoRecordFoundLayout() {

    }

    /**
     * setListeners registers only the close button, so any other id does nothing here.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.cross_button:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the constructor's value with the copy from the arguments, which is the only
        // source of the claim once the sheet has been recreated.
        claimStatusData = (ClaimStatusData) getArguments().getSerializable("claimStatusData");
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_claim_detail_linear_bottom_sheet, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        // The fetch starts after the close button is wired; the presenter's progress and result
        // callbacks then drive the layout.
        presenter.fetchClaimStatusDetail();
    }
}
