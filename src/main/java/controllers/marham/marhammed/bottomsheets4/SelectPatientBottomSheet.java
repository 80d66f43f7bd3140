/*
 * Lets the user choose a family member as the patient from radio buttons that a presenter builds,
 * and hands the choice to the listener given in the constructor. onCreateView inflates the layout,
 * then init keeps the root view, builds the view holder and a presenter with the patient id, and
 * starts the fetch. After that the close and retry buttons are wired. The presenter drives the
 * header, progress, retry and no-record layouts and adds one radio button per member. Checking a
 * button maps its position in the group to the presenter's member list, reports that member and
 * closes the sheet.
 */
package controllers.marham.marhammed.bottomsheets4;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.claimstatus.RadioSelectViewHolder;
import controllers.marham.marhammed.contracts.reimbursement.ReimbursementRadioView;
import controllers.marham.marhammed.listeners.reimbursement.FamilyMemberListener;
import controllers.marham.marhammed.presenters.reimbursement.FamilyMembersPresenter;

public class SelectPatientBottomSheet extends BottomSheetDialogFragment implements ReimbursementRadioView, View.OnClickListener {

    /**
     * Used for the divider drawable in addMemberRadioButton; it comes from the constructor, not
     * from the fragment's host.
     */
    Context context;
    private RadioSelectViewHolder binding;
    private FamilyMemberListener listener;
    private FamilyMembersPresenter presenter;
    private View view;
    /**
     * Passed to the presenter when init builds it.
     */
    private int patientId =0;

    public SelectPatientBottomSheet(Context context, FamilyMemberListener listener,int patientId) {
        this.context = context;
        this.listener = listener;
        this.patientId = patientId;
    }


    @Override
    public void showAPIError(int apiCode) {

    }

    @Override
    public void showAPIError(String error) {
        Toast.makeText(getContext(), error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the heading and close icon while loading; showSheetHeader brings them back.
     */
    @Override
    public void showProgressBar() {
        binding.getSelectPatientHeading().setVisibility(View.GONE);
        binding.getCloseIcon().setVisibility(View.GONE);
        binding.getProgressBarLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.getProgressBarLayout().setVisibility(View.GONE);
    }

    @Override
    public void showTryAgainButton() {
        binding.getTryAgainLayout().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTryAgainButton() {
        binding.getTryAgainLayout().setVisibility(View.GONE);
    }

    @Override
    public void showSheetHeader() {
        binding.getCloseIcon().setVisibility(View.VISIBLE);
        binding.getSelectPatientHeading().setVisibility(View.VISIBLE);
    }

    @Override
    public void addMemberRadioButton(RadioButton radioButton) {
        // Each button fills the width and wraps its height; the divider settings are applied again
        // on every add, which has the same effect each time.
        LinearLayout.LayoutParams radioGroupParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        binding.getRadioGroup().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        binding.getRadioGroup().setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.divider));
        binding.getRadioGroup().addView(radioButton, radioGroupParams);
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {


                // Finds the button by id under the root view kept in init, then uses its index
                // among its parent's children as the index into the presenter's member list.
                // Buttons must therefore be added in the order of that list, with no other
                // children in the group; for example, the third button added has index 2 and
                // selects the third member.
                RadioButton selectedRadioButton = view.findViewById(buttonView.getId());
                ViewGroup radioGroup = (ViewGroup) selectedRadioButton.getParent();
                int radioIndex = radioGroup.indexOfChild(selectedRadioButton);
                listener.onFamilyMemberSelected(presenter.getFamilyMembers().get(radioIndex));
                dismiss();
            }
        });
    }

    private void setClickListeners() {
        binding.getCloseIcon().setOnClickListener(this);
        binding.getRetryButton().setOnClickListener(this);
    }

    /**
     * The root view is kept for the lookup in the check listener.
     */
    private void init(View view) {
        this.view = view;
        binding = new RadioSelectViewHolder(view);
        presenter = new FamilyMembersPresenter(getContext(), this,patientId);
        presenter.fetchFamilyMembers();
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_close:
                dismiss();
                break;
            // Retry runs the same fetch with the patient id the presenter was built with.
            case R.id.central_retry_button:
                presenter.fetchFamilyMembers();
                break;
        }
    }

    @Override
    public void hideNoRecordFoundLayout() {
        // Only hides the no-record layout; what shows it is left to the layout and the presenter.
        binding.getNoRecordLayout().setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_select_patient, container, false);
        init(view);
        setClickListeners();
        return view;
    }
}
