/*
 * Lets the user tick doctors in a list and share them with one friends-and-family member.
 * onCreateView builds the holder and a ShareDoctorsPresenter for the activity and member, then
 * calls fetchDoctors; the presenter answers through showMyDoctors, showNoMyDoctors or
 * hideMyDoctors. Each checkbox change arrives in updateDoctorStatus, which keeps selectedDoctors
 * in step with the list by position, and the done button passes that selection to shareDoctors and
 * closes the sheet. The activity passed in serves both as Context and as the FnfBenefitsView
 * navigator.
 */
package controllers.marham.marhammed.bottomsheets3;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.adapters.friendsandfamily.FnfRecommendDoctorAdapter;
import controllers.marham.marhammed.bottomsheets.ApiErrorBottomSheet;
import controllers.marham.marhammed.t.friendsAndFamilyViews.MyDoctorsView;
import controllers.marham.marhammed.t.fnfBenefits.FnfBenefitsView;
import controllers.marham.marhammed.model.friendsAndFamily.FnfMember;
import controllers.marham.marhammed.model.myDoctor.MyDoctor;
import controllers.marham.marhammed.presenters.friendsandfamily.ShareDoctorsPresenter;
import controllers.marham.marhammed.familymembers.RecommendDoctorViewHolder;

import java.util.ArrayList;
import java.util.List;

/*
 * Lets the user pick doctors to share with a friends and family member through this bottom sheet
 */

public class RecommendMyDoctorSheet extends ApiErrorBottomSheet implements View.OnClickListener, MyDoctorsView {


    RecommendDoctorViewHolder recommendView;
    ShareDoctorsPresenter recommendPresenter;
    /**
     * Starts empty and is replaced whole by showMyDoctors; checkbox positions index into this
     * list, so it must be the list the adapter was built from.
     */
    List<MyDoctor> doctors = new ArrayList<>();
    /**
     * Doctors currently ticked, in the order they were ticked; final, so the done button always
     * reads the same list that updateDoctorStatus fills.
     */
    private final List<MyDoctor> selectedDoctors = new ArrayList<>();
    FnfMember member;
    FriendsAndFamilyActivity friendsActivity;
    FnfBenefitsView navigator;


    public RecommendMyDoctorSheet(FriendsAndFamilyActivity friendsAndFamilyActivity, FnfMember member) {
        this.friendsActivity = friendsAndFamilyActivity;
        // The same activity is kept twice: friendsActivity for Context and the presenter,
        // navigator for the empty-list callback.
        navigator = friendsAndFamilyActivity;
        this.member = member;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.bottom_sheet_recommend_my_doctor, container, false);
        recommendView = new RecommendDoctorViewHolder(rootView, getContext());
        // The presenter receives the activity rather than the fragment's context, along with the
        // member the doctors are shared with.
        recommendPresenter = new ShareDoctorsPresenter(friendsActivity, this, member);
        recommendPresenter.fetchDoctors();
        setListeners();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Let the sheet open to the full screen height
        View view = getView();
        // The fragment view sits inside the dialog's bottom sheet container, whose
        // CoordinatorLayout params carry the behavior; by onStart the view is attached there.
        View parent = (View) view.getParent();
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        CoordinatorLayout.Behavior behavior = lp.getBehavior();
        // Only a BottomSheetBehavior has a peek height; any other behavior is left unchanged.
        if (behavior instanceof BottomSheetBehavior) {
            BottomSheetBehavior mBehavior = (BottomSheetBehavior) behavior;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // The peek height equals the display height in pixels, for example 2340 on a 1080 by
            // 2340 screen, so even the collapsed state shows the whole sheet.
            int peekHeight = displayMetrics.heightPixels;

            mBehavior.setPeekHeight(peekHeight);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NORMAL;
        int theme = R.style.DialogStyle;
        setStyle(style, theme);
    }

    private void setUpRecyclerView() {
        this.recommendView.getDoctorsRecyclerView().setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.friendsActivity);
        this.recommendView.getDoctorsRecyclerView().setLayoutManager(layoutManager);
        FnfRecommendDoctorAdapter doctorsAdapter = new FnfRecommendDoctorAdapter(this.friendsActivity, this.doctors, this);
        this.recommendView.getDoctorsRecyclerView().setAdapter(doctorsAdapter);
    }

    private void submitSelection() {
        // The selection is handed over before dismiss; this method passes the list itself, without
        // making a copy.
        recommendPresenter.shareDoctors(selectedDoctors);
        dismiss();
    }

    private void showDoctorsOrEmpty(List<MyDoctor> doctors) {
        // An empty list shows the no-member layout and never builds the adapter, so the list
        // layout stays hidden.
        if (doctors.size() > 0) {
            showDoctorList();
        } else {
            this.recommendView.getNoMemberLayout().setVisibility(View.VISIBLE);
        }
    }

    private void setListeners() {
        this.recommendView.getDoneButton().setOnClickListener(this);
        this.recommendView.getCloseImage().setOnClickListener(this);
    }

    private void showDoctorList() {
        this.recommendView.getListingLayout().setVisibility(View.VISIBLE);
        setUpRecyclerView();
    }

    @Override
    public void showMyDoctors(List<MyDoctor> doctors) {
        // Stored before the adapter is built so positions from checkbox callbacks resolve against
        // this same list.
        this.doctors = doctors;
        this.recommendView.getProgressBar().setVisibility(View.GONE);
        showDoctorsOrEmpty(doctors);
    }

    @Override
    public void showNoMyDoctors() {
        // The empty case is reported to the activity through showDoctorsRecommended; this method
        // does not dismiss the sheet.
        navigator.showDoctorsRecommended();
    }

    @Override
    public void hideMyDoctors() {
        dismiss();
    }

    @Override
    public void updateDoctorStatus(int position, boolean isChecked) {
        if (isChecked) {
            // Ticking the same position twice adds the doctor twice; unticking removes one equal
            // entry through List.remove(Object), and a doctor that is not in the list is simply
            // not removed.
            this.selectedDoctors.add(doctors.get(position));
        } else {
            this.selectedDoctors.remove(doctors.get(position));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_done:
                submitSelection();
                break;
            case R.id.image_close_bottom_sheet:
                // Closing shares nothing; only the done button calls shareDoctors.
                dismiss();
                break;
            default:
        }
    }
}
