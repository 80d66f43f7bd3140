/*
 * Collects one or more friend-or-family members in a full-height bottom sheet and submits them
 * through AddFnFMemberPresenter. Each valid form entry becomes an FnfMember appended to
 * requestBody.fnf_members. The horizontal member strip's adapter shares that same list, so the
 * strip is refreshed by notifications rather than copies. A member is accepted only when
 * presenter.validateForm passes and the phone-validity flag that the country picker writes into
 * presenter.countryCodeValid is set. Presenter results come back through the AddFnfMemberView
 * methods, which forward to the FnfMembersListener given at construction, such as FnfMembersSheet.
 */
package controllers.marham.marhammed.bottomsheets3;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.friendsandfamily.FnfAddedMembersAdapter;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.listeners.callbacks.FnfMembersListener;
import controllers.marham.marhammed.listeners.callbacks.IndexListener;
import controllers.marham.marhammed.listeners.callbacks.AddFnfMemberView;
import controllers.marham.marhammed.model.friendsAndFamily.AddFnFMemberRequestBodyModel;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.UserRelation;
import controllers.marham.marhammed.presenters.friendsandfamily.AddFnFMemberPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.familymembers.AddMemberViewHolder;

public class FnfAddMemberSheet extends ApiErrorBottomSheet implements View.OnClickListener, AddFnfMemberView, IndexListener {

    AddMemberViewHolder bindings;
    boolean isEditable;
    AddFnFMemberPresenter presenter;
    /**
     * One request object is reused for every add in this sheet; collectMemberForm appends to its
     * fnf_members list, and the strip's adapter reads the same list.
     */
    AddFnFMemberRequestBodyModel requestBody = new AddFnFMemberRequestBodyModel();
    Context context;
    FnfMembersListener callback;
    /**
     * Set by showRelationPicker and read by onIndexChanged, so the picker must have been shown
     * before an index arrives.
     */
    public SelectFnfRelationSheet relationSheet;

    public FnfAddMemberSheet(Context context, boolean isEditable, FnfMembersListener callback) {
        this.context = context;
        this.isEditable = isEditable;
        this.callback = callback;
    }

    @Override
    public void hideAddMemberSheet() {
        dismiss();
    }

    @Override
    public void onAddMemberFailed() {
        // On failure the caller is told to show its empty state before this sheet closes.
        callback.showFnfEmpty();
        dismiss();
    }

    @Override
    public void onAddMemberStarted() {
        // Forwards the start of a submit; in FnfMembersSheet this shows its progress bar and hides
        // its list.
        callback.hideFnfProgress();
    }

    @Override
    public void onMemberAdded() {
        // Passes the whole submitted list; FnfMembersSheet takes its first element's phone to
        // choose which reloaded member to select.
        callback.onFnfMembersLoaded(requestBody.fnf_members);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's root sits inside the sheet container, whose CoordinatorLayout params
        // carry the BottomSheetBehavior.
        View bottomSheetView = (View) getView().getParent();
        CoordinatorLayout.Behavior behind = ((CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams()).getBehavior();
        if (behind instanceof BottomSheetBehavior) {
            BottomSheetBehavior behavior = (BottomSheetBehavior) behind;
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // A peek height equal to the full display height makes the sheet open at full height
            // instead of half-collapsed.
            behavior.setPeekHeight(metrics.heightPixels);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_add_friends_and_family, container, false);
        bindings = new AddMemberViewHolder(view, isEditable);
        presenter = new AddFnFMemberPresenter(context, this);
        // Applied once here so the email fields match the picker's initial country before any
        // change event fires.
        updateCountryCodeNow();
        setCountryChangeListener();
        bindClickListeners();
        bindPhoneInput();
        return view;
    }

    public void refreshMemberList() {
        // With the strip visible, the new member is only shown locally and sent later on save;
        // with the strip hidden, the request is sent at once.
        if (bindings.getMembersRecyclerView().getVisibility() == View.VISIBLE) {
            refreshMembersView();
        } else {
            presenter.addMember(requestBody);
        }
    }

    /**
     * Scrolls to the last index. With 3 members it notifies position 2 and scrolls to 2.
     */
    private void showNewMemberAdded() {
        //noinspection ConstantConditions
        bindings.getMembersRecyclerView().getAdapter().notifyItemInserted(requestBody.fnf_members.size() - 1);
        bindings.getMembersRecyclerView().scrollToPosition(requestBody.fnf_members.size() - 1);
    }

    public void updateCountryCodeNow() {
        updateCountryCodeVisibility();
    }

    private void updateCountryCodeVisibility() {
        // Email fields are hidden when the selected country is PK and shown for any other country.
        if (bindings.getCountryCodePicker().getSelectedCountryNameCode().equalsIgnoreCase("PK")) {
            setFieldsVisibility(View.GONE);
        } else {
            setFieldsVisibility(View.VISIBLE);
        }
    }

    private void collectMemberForm() {
        // The user id is read at collection time and stored on the request, not on the member.
        requestBody.userId = FileHelper.getInstance().getCurrentLoggedInUserId(context);
        FnfMember member = new FnfMember();
        member.name = bindings.getNameEdit().getText().toString();
        // The phone is stored twice: once with the picker's code prefixed (e.g. "+1" and "5550100"
        // give "+15550100"), and once as typed.
        member.phone = getFullPhoneNumber();
        member.phone_without_country_code = bindings.getPhoneEdit().getText().toString();
        member.country_code = bindings.getCountryCodePicker().getSelectedCountryCodeWithPlus();
        member.email = bindings.getEmailEdit().getText().toString();
        // Relation and gender come from presenter fields set earlier by the relation picker and
        // the gender buttons, not from form views.
        member.relation_type = presenter.relation;
        member.gender = presenter.gender;
        requestBody.fnf_members.add(member);
    }

    private String getFullPhoneNumber() {
        return bindings.getCountryCodePicker().getSelectedCountryCodeWithPlus() + bindings.getPhoneEdit().getText().toString();
    }

    private void setPhoneValid(boolean valid) {
        // The picker calls this whenever the typed number's validity changes, so the flag tracks
        // the current text.
        presenter.countryCodeValid = valid;
    }

    private void onSaveAndExit() {
        // With nothing added yet, the form itself must yield the first member; if it is invalid,
        // no member is appended and saveMembersAndClose does nothing.
        if (requestBody.fnf_members.size() == 0) {
            addRelationIfValid();
            saveMembersAndClose();
        } else {
            // With members already added, a blank form is ignored and the list is saved. A partly
            // filled form must validate, otherwise nothing is saved.
            if (presenter.hasInput(bindings)) {
                if (presenter.validateForm(bindings) && presenter.countryCodeValid) {
                    addRelationIfValid();
                    saveMembersAndClose();
                }
            } else {
                saveMembersAndClose();
            }
        }
    }

    public void addRelationIfValid() {
        // Both checks must pass; on failure the form keeps its input and nothing is appended.
        if (presenter.validateForm(bindings) && presenter.countryCodeValid) {
            collectMemberForm();
            refreshMemberList();
        }
    }

    private void onCloseSheet() {
        // Resets the form and the added-members adapter and re-enables the country picker; members
        // already appended to requestBody stay in it.
        dismiss();
        presenter.resetForm(bindings);
        presenter.clearAdapter(bindings);
        enablePhoneInput();
    }

    private void saveMembersAndClose() {
        // An empty list sends no request, so saving with no member neither submits nor clears the
        // form.
        if (requestBody.fnf_members.size() != 0) {
            presenter.addMember(requestBody);
            presenter.resetForm(bindings);
            enablePhoneInput();
            presenter.clearAdapter(bindings);
        }
    }

    public void enablePhoneInput() {
        bindings.getCountryCodePicker().setCcpClickable(true);
    }

    public void setCountryChangeListener() {
        bindings.getCountryCodePicker().setOnCountryChangeListener(this::updateCountryCodeVisibility);
    }

    private void setFieldsVisibility(int i) {
        bindings.getEmailText().setVisibility(i);
        bindings.getEmailEdit().setVisibility(i);
    }

    private void bindPhoneInput() {
        // Linking the phone field lets the picker judge the number against the selected country;
        // the result reaches setPhoneValid.
        bindings.getCountryCodePicker().registerCarrierNumberEditText(bindings.getPhoneEdit());
        bindings.getCountryCodePicker().setPhoneNumberValidityChangeListener(this::setPhoneValid);
    }

    private void setupMembersList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        bindings.getMembersRecyclerView().setLayoutManager(linearLayoutManager);
        FnfAddedMembersAdapter bookAppointmentFnfAdapter =
                new FnfAddedMembersAdapter(context, requestBody.fnf_members, this);
        bindings.getMembersRecyclerView().setAdapter(bookAppointmentFnfAdapter);
    }


    private void refreshMembersView() {
        presenter.resetForm(bindings);
        // The first member needs the adapter created; later ones only notify an insert. For
        // example, at size 1 the strip is built, and at size 2 position 1 is inserted and scrolled
        // to.
        if (requestBody.fnf_members.size() <= 1) setupMembersList();
        else
            showNewMemberAdded();
    }

    public void showRelationPicker() {
        relationSheet = new SelectFnfRelationSheet(this);
        relationSheet.show(getChildFragmentManager(), relationSheet.getTag());
    }

    public void bindClickListeners() {
        bindings.getMaleButton().setOnClickListener(this);
        bindings.getFemaleButton().setOnClickListener(this);
        bindings.getAddRelationButton().setOnClickListener(this);
        bindings.getRelationshipDropDownLayout().setOnClickListener(this);
        bindings.getCloseImage().setOnClickListener(this);
        bindings.getSaveButton().setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_male_gender:
                presenter.selectGenderOne(bindings);
                break;
            case R.id.button_female_gender:
                presenter.selectGenderTwo(bindings);
                break;
            case R.id.button_add_relation:
                addRelationIfValid();
                break;
            case R.id.relationship_drop_down_layout:
                showRelationPicker();
                break;
            case R.id.image_close_bottom_sheet:
                onCloseSheet();
                break;

            case R.id.button_save_and_exit:
                onSaveAndExit();
                break;
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // The picker is dismissed first, and the index is looked up in that picker's relations
        // list.
        relationSheet.dismiss();
        UserRelation relation = relationSheet.relations.get(index);
        // The key is kept for collectMemberForm, while only the readable relation label is
        // displayed.
        presenter.relation = relation.relation_key;
        bindings.getSelectedRelationText().setText(relation.relation);
    }

    private void logUnsavedMembers() {
        Bundle bundle = new Bundle();
        bundle.putString("Added Members List", requestBody.fnf_members.toString());
        AppUtils.getInstance().sendEvent(context, "fnf_added_but_not_saved", bundle, 2);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Any dismissal while presenter.submitting is false logs the members added so far as
        // unsaved, even when the list is empty.
        if (!presenter.submitting)
            logUnsavedMembers();
    }
}
