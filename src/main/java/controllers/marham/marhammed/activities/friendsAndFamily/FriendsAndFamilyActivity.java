/*
 * Shows a friends-and-family screen that switches between a sectioned member list and a benefits
 * panel, driven by callbacks from FriendsAndFamilyPresenter. onCreate fetches members, and
 * showFnfMembers either builds the Family, Friends and Others sections or, for an empty list, asks
 * the presenter for benefits, which come back through showFnfBenefits or showNoBenefits. Adding a
 * member requires terms acceptance stored in shared preferences. The add, delete and
 * delete-failure callbacks all call reloadMembers, which hides both sections, shows progress and
 * fetches again. The flat members list supplies the indexes used for deletion, so it must be the
 * list the sections were built from.
 */
package controllers.marham.marhammed.activities.friendsAndFamily;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.adapters.friendsandfamily.FnfSectionedAdapter;
import controllers.marham.marhammed.bottomsheets3.FnfAddMemberSheet;
import controllers.marham.marhammed.bottomsheets3.FnfTermsSheet;
import controllers.marham.marhammed.bottomsheets3.RecommendMyDoctorSheet;
import controllers.marham.marhammed.t.fnfBenefits.FnfBenefitsView;
import controllers.marham.marhammed.listeners.callbacks.FnfMembersListener;
import controllers.marham.marhammed.listeners.callbacks.RefreshListener;
import controllers.marham.marhammed.model.friendsAndFamily.FnfBenefits;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMembersSection;
import controllers.marham.marhammed.model.friendsAndFamily.GetUserFnFBenefitsData;
import controllers.marham.marhammed.presenters.friendsAndFamily.FriendsAndFamilyPresenter;
import controllers.marham.marhammed.callbacks.IndexCallback;
import controllers.marham.marhammed.ui.dialogs.deletion.DeleteConfirmationDialog;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FnfMemberFilter;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.familymembers.ListingScreenHolder;

import java.util.ArrayList;
import java.util.List;

public class FriendsAndFamilyActivity extends BaseActivity implements View.OnClickListener, FnfBenefitsView, FnfMembersListener, RefreshListener, IndexCallback {

    /**
     * Rebuilt with a new instance on each setupMembersList call rather than updated in place.
     */
    FnfSectionedAdapter membersAdapter;

    /**
     * Null until showTermsDialog runs; acceptTerms and onRefresh dismiss it, so they expect the
     * terms sheet to have been shown first.
     */
    FnfTermsSheet termsDialog;
    RecommendMyDoctorSheet doctorDialog;

    /**
     * Family, Friends and Others in that order; the adapter's superPosition indexes this list.
     */
    List<FnfMembersSection> sections;
    /**
     * The flat list from the last fetch, replaced in showFnfMembers and cleared in
     * clearMembersAndFetchBenefits; onIndexSelected and onBackPressed read it.
     */
    List<FnfMember> members = new ArrayList<>();

    private ListingScreenHolder binding;
    private FriendsAndFamilyPresenter presenter;

    /**
     * The binding must exist before setClickListeners runs, and the presenter before the fetch in
     * onCreate.
     */
    private void initComponents() {
        binding = new ListingScreenHolder(this);
        presenter = new FriendsAndFamilyPresenter(this, this);
        presenter.readNotificationFlag();
    }

    private void setClickListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getTopBarLayout().setOnClickListener(this);
        binding.getAddNewMemberButton().setOnClickListener(this);
        binding.getTermsView().setOnClickListener(this);
        binding.getOpenRewardsLayout().setOnClickListener(this);
    }


    /**
     * Each call creates a new adapter over freshly built sections; the adapter reports taps back
     * as section and child positions into sections.
     */
    private void setupMembersList(List<FnfMember> memberList) {

        sections = buildSections(memberList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.getMembersRecyclerView().setLayoutManager(layoutManager);
        membersAdapter = new FnfSectionedAdapter(this, sections, this);
        binding.getMembersRecyclerView().setAdapter(membersAdapter);
        binding.getMembersRecyclerView().setHasFixedSize(true);
    }

    private void applyCorporateUser(String isCorporateUser) {
        // Only the exact string "1" switches to the corporate heading, icons and hidden notice;
        // any other value keeps the default layout.
        if (isCorporateUser.equals("1")) {
            binding.getRewardsHeadingText().setText(R.string.by_adding_your_friends_and_family_you_can_enjoy_the_following_benefits);
            setBenefitIcons();
            hideBenefitsNotice();
        }
    }

    private void setBenefitIcons() {
        binding.getFreeConsultationImage().setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_corporate_fnf_convient_booking));
        binding.getPremiumPlanImage().setBackground(AppCompatResources.getDrawable(this, R.drawable.ic_corporate_fnf_recommend_doctor));
    }

    private void hideBenefitsNotice() {
        binding.getImportantNoteText().setVisibility(View.GONE);
    }


    private void showAddMemberDialog() {
        FnfAddMemberSheet addMemberSheet = new FnfAddMemberSheet(this, true, this);
        addMemberSheet.show(getSupportFragmentManager(), addMemberSheet.getTag());
    }

    private void showRecommendDoctorDialog(FnfMember member) {
        logEvent("my_dr_tap_on_recommend_a_doctor_icon", null);
        doctorDialog = new RecommendMyDoctorSheet(this, member);
        doctorDialog.show(getSupportFragmentManager(), doctorDialog.getTag());
    }

    /**
     * If terms are not yet accepted, the terms sheet opens instead; acceptTerms calls this method
     * again once acceptance is saved.
     */
    private void checkTermsAndAddMember() {
        if (AppUtils.getInstance().isFnfTermsAccepted(this))
            showAddMemberDialog();
        else
            showTermsDialog();

    }

    private void showTermsDialog() {
        termsDialog = new FnfTermsSheet(this);
        termsDialog.show(getSupportFragmentManager(), termsDialog.getTag());
    }

    /**
     * The index refers to members, not to a section position; onIndexSelected later reads members
     * at the position it receives.
     */
    private void showMemberDetails(int index) {
        new DeleteConfirmationDialog(this, index).show();
    }

    /**
     * Takes View visibility constants: the rewards panel first, the listing second.
     */
    private void setSectionVisibility(int rewardsSection, int listingSection) {
        binding.getRewardsScrollView().setVisibility(rewardsSection);
        binding.getListingLayout().setVisibility(listingSection);
    }

    private void showBenefits(FnfBenefits benefits) {
        binding.getWalletCreditText().setText(AppUtils.getInstance().fromHtml(benefits.fnfbenefit1));
        binding.getFreeConsultationText().setText(AppUtils.getInstance().fromHtml(benefits.fnfbenefit2));
        binding.getPremiumPlanText().setText(AppUtils.getInstance().fromHtml(benefits.fnfbenefit3));
    }

    private void refreshBenefits() {
        showProgressBar();
        setSectionVisibility(View.GONE, View.GONE);
        presenter.fetchBenefits();
    }

    private void reloadMembers() {
        setSectionVisibility(View.GONE, View.GONE);
        showProgressBar();
        // Detaching the adapter keeps stale rows from showing while the new fetch runs.
        binding.getMembersRecyclerView().setAdapter(null);
        presenter.fetchMembers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            // The top bar and the add button share one path: log the tap, then run the terms
            // check.
            case R.id.add_new_top_bar_layout:
            case R.id.button_add_new_member:
                logEvent("fnf_tap_on_add_new_member", null);
                checkTermsAndAddMember();
                break;
            case R.id.view_terms_and_conditions:
                showTermsDialog();
                break;
            case R.id.view_open_rewards_layout:
                refreshBenefits();
                break;
        }
    }

    /**
     * Saves acceptance under FNF_TERMS_AND_CONDITIONS_ACCEPTED, closes the terms sheet, then runs
     * the terms check again, with the preference write placed before that check.
     */
    private void acceptTerms() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "FNF_TERMS_AND_CONDITIONS_ACCEPTED", true);
        termsDialog.dismiss();
        checkTermsAndAddMember();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends_and_family);

        initComponents();
        setClickListeners();
        presenter.fetchMembers();
    }

    @Override
    public void onBackPressed() {
        // Three outcomes. When opened from a notification, it goes to the dashboard. When the
        // rewards panel is hidden or there are no members, it does the normal back. Otherwise,
        // with the panel visible and at least one member, it reloads the listing instead of
        // leaving. For example, a user with three members who opens rewards returns to the list.
        boolean panelVisible = binding.getRewardsScrollView().getVisibility() == View.VISIBLE;

        if (presenter.openedViaNotification)
            openDashboard();

        else if (!panelVisible || members.size() <= 0)
            super.onBackPressed();

        else reloadMembers();

    }

    private void openDashboard() {
        // NEW_TASK together with CLEAR_TASK makes the dashboard the root of a fresh task, so back
        // from it does not return here.
        AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * All three sections are always added, even empty ones, so superPosition stays within 0..2.
     */
    private List<FnfMembersSection> buildSections(List<FnfMember> members) {
        List<FnfMembersSection> sections = new ArrayList<>();

        sections.add(new FnfMembersSection("Family",
                FnfMemberFilter.filterFamily(members)));
        sections.add(new FnfMembersSection("Friends",
                FnfMemberFilter.filterFriends(members)));
        sections.add(new FnfMembersSection("Others",
                FnfMemberFilter.filterOthers(members)));

        return sections;
    }

    /**
     * Linear search by equals that returns the first match, or -1 when none is found, which
     * onMemberDetailsClicked treats as a no-op.
     */
    private int indexOfMember(FnfMember member) {
        for (int i = 0; i < members.size(); i++)
            if (members.get(i).equals(member)) {
                return i;
            }
        return -1;
    }

    @Override
    public void showNoBenefits() {
        hideProgressBar();
        setSectionVisibility(View.VISIBLE, View.GONE);
    }

    /**
     * Maps a section-relative tap to the flat index; for example, the first Friends row might sit
     * at index 2 of members.
     */
    public void onMemberDetailsClicked(int superPosition, int childPosition) {
        FnfMember member = sections.get(superPosition).getSectionItems().get(childPosition);
        int index = indexOfMember(member);
        if (index < 0) return;
        showMemberDetails(index);
    }

    public void onRecommendClicked(int superPosition, int childPosition) {
        FnfMember member = sections.get(superPosition).getSectionItems().get(childPosition);
        showRecommendDoctorDialog(member);
    }

    @Override
    public void hideFnfProgress() {
        setSectionVisibility(View.GONE, View.GONE);
        showProgressBar();
    }

    @Override
    public void showFnfEmpty() {
        reloadMembers();
    }

    @Override
    public void showFnfBenefits(GetUserFnFBenefitsData benefitsData) {
        hideProgressBar();
        showBenefits(benefitsData.fnf_benefits);
        setSectionVisibility(View.VISIBLE, View.GONE);
        applyCorporateUser(benefitsData.isCorporateUser);
    }

    @Override
    public void showFnfMembers(List<FnfMember> memberslist) {
        members = memberslist;

        // An empty list keeps the progress bar up and asks for benefits instead of showing an
        // empty listing.
        if (memberslist.size() < 1) presenter.fetchBenefits();
        else {
            hideProgressBar();
            setupMembersList(memberslist);
            setSectionVisibility(View.GONE, View.VISIBLE);
        }

    }

    @Override
    public void onFnfMembersLoaded(List<FnfMember> fnfMembers) {
        Bundle eventBundle = new Bundle();
        // The whole list's toString is sent as a single event parameter.
        eventBundle.putString("Added Members List", fnfMembers.toString());
        logEvent("fnf_member_added_successfully", eventBundle);
        reloadMembers();
    }

    @Override
    public void onRefresh() {
        termsDialog.dismiss();
    }

    @Override
    public void showBenefitsLoading() {
        hideProgressBar();
        refreshBenefits();
    }

    /**
     * Once members is empty, onBackPressed takes the normal back path; members may be the very
     * list passed to showFnfMembers, so that list empties too.
     */
    @Override
    public void clearMembersAndFetchBenefits() {
        members.clear();
        presenter.fetchBenefits();
    }

    @Override
    public void onMemberDeleted() {
        reloadMembers();
    }

    @Override
    public void showDoctorsRecommended() {
        logEvent("my_dr_doctor_recommendation_done", null);
        Toast.makeText(this, getString(R.string.doctors_recommended), Toast.LENGTH_SHORT).show();
    }

    public void logEvent(String eventName, Bundle eventBundle) {
        AppUtils.getInstance().sendEvent(this, eventName, eventBundle, 2);
    }

    @Override
    public void onRetryLoading() {
        acceptTerms();
    }

    @Override
    public void onMemberDeleteFailed() {
        hideProgressBar();
        reloadMembers();
    }

    /**
     * The position must be valid for members; the result comes back through onMemberDeleted or
     * onMemberDeleteFailed, and both reload the list.
     */
    @Override
    public void onIndexSelected(int position) {
        setSectionVisibility(View.GONE, View.GONE);
        showProgressBar();
        presenter.deleteMember(members.get(position));
    }
}
