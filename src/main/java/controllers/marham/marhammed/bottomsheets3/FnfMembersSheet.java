/*
 * Lets the user pick a friend or family member, always listing the member passed at construction
 * first and returning the choice through FnfMemberListener. onCreateView asks FnfMembersPresenter
 * for saved members, which arrive in showFnfMembers and rebuild members and the recycler. Adding a
 * member passes a terms gate before opening FnfAddMemberSheet, which reports back to this sheet as
 * its FnfMembersListener. After a successful add, onFnfMembersLoaded sets presenter.loading and
 * reloads; that reload auto-returns the selected member and closes.
 */
package controllers.marham.marhammed.bottomsheets3;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.friendsandfamily.BookAppointmentFnfAdapter;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.listeners.callbacks.FnfMemberListener;
import controllers.marham.marhammed.listeners.callbacks.FnfMembersListener;
import controllers.marham.marhammed.listeners.callbacks.RefreshListener;
import controllers.marham.marhammed.listeners.callbacks.SelectionListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.presenters.friendsandfamily.FnfMembersPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.familymembers.ListingViewHolder;
import controllers.marham.marhammed.t.friendsAndFamilyViews.FnfMembersView;

import java.util.ArrayList;
import java.util.List;

public class FnfMembersSheet extends ApiErrorBottomSheet implements View.OnClickListener, FnfMembersListener, RefreshListener, FnfMembersView, SelectionListener {


    private ListingViewHolder bindings;
    FnfMembersPresenter presenter;
    /**
     * Index 0 always holds the constructor's member, with fetched members after it, so adapter
     * positions map straight to list indices.
     */
    List<FnfMember> members = new ArrayList<>();
    Context context;
    FnfTermsSheet termsDialog;
    /**
     * Marks one member as selected on each reload; after an add it is replaced by the first added
     * member's phone.
     */
    String selectedPhone;
    FnfMember selectedMember;
    FnfMemberListener listener;


    public FnfMembersSheet(Context context, FnfMemberListener listener, FnfMember member, String selectedPhone) {
        this.context = context;
        this.listener=listener;
        members.add(member);
        this.selectedMember = member;
        this.selectedPhone = selectedPhone;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_book_appointment_for_fnf, container, false);
        bindings = new ListingViewHolder(view);
        presenter = new FnfMembersPresenter(requireActivity(), this);
        presenter.fetchMembers();
        bindAddButton();
        return view;
    }

    @Override
    public void showFnfMembers(List<FnfMember> data) {
        resetMembers();
        // Null data leaves only the fixed member, which then leads to the no-members text.
        if (data != null) members.addAll(data);
        // Selection is marked before the adapter is built, and the auto-return in
        // selectIfConfirmed reads those marks.
        selectMemberByPhone();
        showMembersList();
        selectIfConfirmed();
    }

    @Override
    public void showFnfEmpty() {
        // Used by the add sheet on failure: the progress bar goes away and the list area shows
        // with the no-members text hidden.
        showMembersContent();
        hideAddButton();
    }

    @Override
    public void hideFnfProgress() {
        // Used when an add starts: the progress bar shows and the list area is hidden until the
        // reload arrives.
        hideAddButton();
        showEmptyState();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_add_family_member:
                onAddFamilyMember();
                break;
        }
    }


    @Override
    public void onFnfMembersLoaded(List<FnfMember> addedMembers) {
        setSelectedPhone(addedMembers);
        // The flag makes the next showFnfMembers return a member instead of only listing.
        presenter.loading = true;
        presenter.fetchMembers();
    }

    @Override
    public void onRefresh() {
        // termsDialog exists only once showTermsSheet has run.
        termsDialog.dismiss();
    }

    @Override
    public void onItemSelected(int selectedPosition) {
        returnMember(members.get(selectedPosition));
    }

    private void selectMemberByPhone() {
        for (int i = 0; i < members.size(); i++) {
            // Only the first match is marked, index 0 included, so the fixed member is the one
            // marked if it shares the phone.
            if (members.get(i).phone.equals(selectedPhone)) {
                members.get(i).isMemberSelected = true;
                return;
            }
        }
    }

    private void resetMembers() {
        members.clear();
        // The fixed member is put back first so it keeps position 0 after every reload.
        members.add(selectedMember);
    }

    private void showMembersList() {
        hideNoMembersView();
        bindings.getLayout().setVisibility(View.VISIBLE);
        refreshMembers();
    }

    private void hideNoMembersView() {
        bindings.getProgressBar().setVisibility(View.GONE);
    }

    private void hideAddButton() {
        hideNoMembersView();
        bindings.getNoMembersText().setVisibility(View.GONE);
    }

    private void showMembersContent() {
        hideNoMembersView();
        bindings.getLayout().setVisibility(View.VISIBLE);
    }

    private void selectIfConfirmed() {
        if (presenter.loading) {
            // The presenter picks from the marked list; the sheet closes before the listener is
            // told.
            returnMember(presenter.getSelectedMember(members));
        }
    }

    private void returnMember(FnfMember member) {
        dismiss();
        listener.onFnfMemberSelected(member);
    }

    private void bindAddButton() {
        bindings.getAddMemberLayout().setOnClickListener(this);
    }

    private void setupRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        bindings.getRecyclerView().setLayoutManager(linearLayoutManager);
        BookAppointmentFnfAdapter bookAppointmentFnfAdapter =
                new BookAppointmentFnfAdapter(context, members, this);
        bindings.getRecyclerView().setAdapter(bookAppointmentFnfAdapter);
    }

    private void refreshMembers() {
        setupRecycler();
        // A size of 1 means no fetched members, so the no-members text is shown.
        if (members.size() == 1) showAddButton();
    }

    private void showAddMemberSheet() {
        // The add sheet opens with isEditable false and this sheet as its callback.
        FnfAddMemberSheet sheet = new FnfAddMemberSheet(getActivity(), false, this);
        sheet.show(requireActivity().getSupportFragmentManager(), sheet.getTag());
    }

    private void showNoMembersView() {
        bindings.getProgressBar().setVisibility(View.VISIBLE);
    }

    private void showAddButton() {
        hideNoMembersView();
        bindings.getNoMembersText().setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        showNoMembersView();
        bindings.getLayout().setVisibility(View.GONE);
    }

    private void onAddFamilyMember() {
        // Adding waits for terms acceptance; the terms sheet reports back through onRetryLoading.
        if (AppUtils.getInstance().isFnfTermsAccepted(context)) {
            showAddMemberSheet();
        } else {
            showTermsSheet();
        }
    }

    private void showTermsSheet() {
        termsDialog = new FnfTermsSheet(this);
        termsDialog.show(requireActivity().getSupportFragmentManager(), termsDialog.getTag());
    }

    private void acceptTerms() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(requireActivity(),
                "FNF_TERMS_AND_CONDITIONS_ACCEPTED", true);
        termsDialog.dismiss();
        onAddFamilyMember();
    }

    private void setSelectedPhone(List<FnfMember> members) {
        // Needs at least one element; the flag on the fixed member is cleared so only the new
        // member can end up marked.
        selectedPhone = members.get(0).phone;
        selectedMember.isMemberSelected = false;
    }

    @Override
    public void onRetryLoading() {
        acceptTerms();
    }
}
