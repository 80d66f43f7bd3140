/*
 * Bottom sheet that lists the user's friends-and-family members so a doctor can be recommended to
 * the checked ones. ShareDoctorWithFnFPresenter fetches the members when the view is created and
 * answers through the FnfMembersListView methods, which swap between the progress, member-list and
 * no-member layouts. Check changes from FnfRecommendAdapter arrive in updateMemberStatus and build
 * selectedMembers, which the done button hands to the presenter before closing. Adding a member
 * first needs the terms to be accepted: a terms sheet is shown, onRetryLoading stores acceptance
 * and retries the add flow, and onFnfMembersLoaded triggers a fresh fetch.
 */
package controllers.marham.marhammed.bottomsheets.recommend;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.adapters.doctors.FnfRecommendAdapter;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.bottomsheets3.FnfAddMemberSheet;
import controllers.marham.marhammed.bottomsheets3.FnfTermsSheet;
import controllers.marham.marhammed.t.friendsAndFamilyList.FnfMembersListView;
import controllers.marham.marhammed.contracts.doctorprofile.DoctorProfileView;
import controllers.marham.marhammed.listeners.callbacks.FnfMembersListener;
import controllers.marham.marhammed.listeners.callbacks.RefreshListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.presenters.sharedoctor.ShareDoctorWithFnFPresenter;
import controllers.marham.marhammed.utils.AppConstants;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.viewholders.doctor.FnfMembersHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommendToFnfSheet extends ApiErrorBottomSheet implements View.OnClickListener, RefreshListener , FnfMembersListView , FnfMembersListener
{
    FnfMembersHolder views;
    ShareDoctorWithFnFPresenter presenter;
    FnfTermsSheet termsDialog;
    /**
     * Survives reloads, unlike members, which showFnfMembers replaces; entries are the member
     * objects taken from members at the time they were checked.
     */
    private final List<FnfMember> selectedMembers = new ArrayList<>();
    private List<FnfMember> members = new ArrayList<>();
    MyDoctorActivity activity;
    DoctorProfileView parentListener;
    MyDoctor doctor;
    /**
     * Used when the system recreates the sheet; onCreate then fills activity, parentListener and
     * doctor from the host and the arguments.
     */
    public RecommendToFnfSheet()
    {
    }

    /**
     * The doctor is kept in the arguments too, so a sheet the system recreates through the
     * no-argument constructor reads it back in onCreate, with the activity it is attached to.
     */
    public RecommendToFnfSheet(MyDoctorActivity activity, MyDoctor doctor)
    {
        this.activity = activity;
        // The same activity serves as the parent that shows the doctors-recommended message.
        this.parentListener = activity;
        this.doctor = doctor;
        Bundle args = new Bundle();
        args.putSerializable("doctor", doctor);
        setArguments(args);
    }

    private void showContentViews()
    {
        views.getDivider().setVisibility(View.VISIBLE);
        views.getSelectFnfText().setVisibility(View.VISIBLE);
    }

    /**
     * Sends the selection even when nothing is checked, then closes the sheet straight after the
     * call.
     */
    private void submitSelection()
    {
        presenter.shareWithMembers(selectedMembers);
        dismiss();
    }
    private void setClickListeners()
    {
        views.getDoneButton().setOnClickListener(this);
        views.getAddFamilyMemberLayout().setOnClickListener(this);
    }
    private void setEmptyStateVisibility(int membersVisibility,int noMemberVisibility)
    {
        views.getMembersLayout().setVisibility(membersVisibility);
        views.getNoMemberLayout().setVisibility(noMemberVisibility);
    }
    /**
     * Builds a new adapter over the current members on each call, with this sheet as the listener
     * that receives check changes.
     */
    private void setupMembersList()
    {
        LinearLayoutManager layout = new LinearLayoutManager(activity);
        views.getRecommendRecycler().setLayoutManager(layout);
        FnfRecommendAdapter adapter = new FnfRecommendAdapter(activity, members, this);
        views.getRecommendRecycler().setAdapter(adapter);

    }
    private void showMemberPicker()
    {
        FnfAddMemberSheet dialog = new FnfAddMemberSheet(requireContext(), false, this);
        dialog.show(getParentFragmentManager(), dialog.getTag());
    }

    /**
     * An empty list shows the no-member layout; otherwise the list layout is shown and rebound,
     * e.g. three members give three rows.
     */
    private void updateListVisibility()
    {
        if (members.size() < 1)
        {
            setEmptyStateVisibility(View.GONE , View.VISIBLE);
        }
        else
        {
            setEmptyStateVisibility(View.VISIBLE , View.GONE);
            setupMembersList();
        }
    }

    /**
     * Opens the member picker once the terms are accepted, otherwise the terms sheet; acceptTerms
     * calls back into here after storing acceptance.
     */
    private void onAddFamilyMember()
    {
        if (AppUtils.getInstance().isFnfTermsAccepted(requireContext()))
        {
            showMemberPicker();
        }
        else
        {
            showTermsDialog();
        }
    }
    private void showTermsDialog()
    {
        termsDialog = new FnfTermsSheet(this);
        termsDialog.show(getParentFragmentManager(), termsDialog.getTag());
    }
    /**
     * Needs showTermsDialog to have run, since termsDialog is dismissed here; the preference is
     * written before onAddFamilyMember runs again.
     */
    private void acceptTerms()
    {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean
                (requireActivity(), AppConstants.getInstance().FNF_TERMS_AND_CONDITIONS_ACCEPTED, true);
        termsDialog.dismiss();
        onAddFamilyMember();
    }

    /**
     * Puts the sheet into its loading state: both layouts hidden, spinner shown.
     */
    @Override
    public void hideFnfProgress()
    {
        setEmptyStateVisibility(View.GONE , View.GONE);
        showProgressBar();
    }

    @Override
    public void showFnfMembers(List<FnfMember> members)
    {
        this.members = members;
        hideProgressBar();
        showContentViews();
        updateListVisibility();
    }

    /**
     * Refetches through the presenter, whose reply arrives in the FnfMembersListView callbacks.
     */
    @Override
    public void onFnfMembersLoaded(List<FnfMember> list)
    {
        presenter.fetchFnfMembers();
    }

    /**
     * Like acceptTerms, relies on the terms sheet having been created.
     */
    @Override
    public void onRefresh()
    {
        termsDialog.dismiss();
    }

    @Override
    public void showNoFnfMembers()
    {
        hideProgressBar();
        setEmptyStateVisibility(View.GONE , View.VISIBLE);
    }

    @Override
    public void hideProgressBar()
    {
        views.getProgressBar().setVisibility(View.GONE);
    }

    /**
     * position indexes the current members list; unchecking removes the first selected entry equal
     * to that member.
     */
    @Override
    public void updateMemberStatus(int position, boolean isChecked)
    {
        if (isChecked)
        {
            selectedMembers.add(members.get(position));
        }
        else
        {
            selectedMembers.remove(members.get(position));
        }
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.view_add_family_member:
                onAddFamilyMember();
                break;
            case R.id.button_done:
                submitSelection();
                break;
        }
    }
    /**
     * onCreate has already set activity and doctor, which the presenter is built with; the fetch
     * starts on views already bound above.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.bottom_sheet_recommend_to_fnf, container, false);
        views = new FnfMembersHolder(rootView , getContext());
        presenter = new ShareDoctorWithFnFPresenter(activity , this , doctor);
        presenter.fetchFnfMembers();
        showProgressBar();
        setClickListeners();
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // Assumes the sheet's parent uses CoordinatorLayout params; a peek height equal to the
        // screen height lets the collapsed state show as much of the sheet as fits on screen.
        CoordinatorLayout.Behavior mBehavior = ((CoordinatorLayout.LayoutParams) ((View) getView().getParent()).getLayoutParams()).getBehavior();
        if (mBehavior instanceof BottomSheetBehavior) {
            // Hand the screen height to the sheet's behavior
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            ((BottomSheetBehavior) mBehavior).setPeekHeight(displayMetrics.heightPixels);
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle);
        // The host must be a MyDoctorActivity and the arguments must carry "doctor"; both are read
        // here so a recreated sheet gets the same state as one built with the two-argument
        // constructor.
        activity = (MyDoctorActivity) requireActivity();
        parentListener = activity;
        doctor = (MyDoctor) getArguments().getSerializable("doctor");
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showProgressBar()
    {
        views.getProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void showDoctorRecommended()
    {
        // The host activity shows the doctors-recommended toast through showError, not the sheet.
        parentListener.showError();
    }

    /**
     * Treated as acceptance of the terms: stores it, closes the terms sheet and retries adding a
     * member.
     */
    @Override
    public void onRetryLoading()
    {
        acceptTerms();
    }

    /**
     * Same end state as showNoFnfMembers, with the steps in the other order.
     */
    @Override
    public void showFnfEmpty()
    {
        setEmptyStateVisibility(View.GONE , View.VISIBLE);
        hideProgressBar();
    }

}
