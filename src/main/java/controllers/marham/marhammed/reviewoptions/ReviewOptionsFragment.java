/*
 * Shows feedback options for one appointment in a bottom sheet. The two-argument constructor
 * builds a FeedbackFormPresenter, which loads the options and drives the sheet through SimpleView
 * callbacks that switch between loading, content, retry and empty layouts. The presenter holds the
 * current category and the checked options. Item taps toggle options there and report each choice
 * to the ReviewListener, and the done button hands over the category and its checked options
 * before closing.
 */
package controllers.marham.marhammed.reviewoptions;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.adapters.ReviewOptionAdapter;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.viewholders2.common.review.ReviewOptionsHolder;
import controllers.marham.marhammed.contracts.common.SimpleView;
import controllers.marham.marhammed.data.patientprofiling.UserMedicalData;
import controllers.marham.marhammed.presenters.feedback.FeedbackFormPresenter;
import controllers.marham.marhammed.listeners.ClickDispatcher;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.callbacks.reviews.ReviewListener;

public class ReviewOptionsFragment extends BottomSheetDialogFragment implements SimpleView, View.OnClickListener {

    /**
     * Created only by the two-argument constructor; every click handler, state change and
     * selectOption call reads it.
     */
    private FeedbackFormPresenter presenter;

    public ReviewOptionsFragment() {
    }

    public ReviewOptionsFragment(Context context, Appointment appt) {
        presenter = new FeedbackFormPresenter(context, this, appt);
    }

    /**
     * Assigned in onCreateView. The state callbacks use it, so they depend on the view having been
     * created first.
     */
    private ReviewOptionsHolder views;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_button:
                // The category and checked options are read before dismiss(), so the listener
                // receives the selection made in this sheet.
                selectionListener.onReviewOptionsDone(presenter.getCategory(), presenter.getCheckedOptionsForCategory());
                dismiss();
                break;
            case R.id.central_retry_button:
                presenter.fetchFeedbackOptions();
                break;
        }
    }

    private void setListeners() {
        // Both buttons share this fragment's onClick, which tells them apart by view id.
        views.getDoneButton().setOnClickListener(this);
        views.getCentralRetryButton().setOnClickListener(this);
    }

    @Override
    public void showEmptyState() {

        // Only the no-record layout is visible.
        views.getParentLayout().setVisibility(View.INVISIBLE);
        views.getProgressBarLayout().setVisibility(View.INVISIBLE);
        views.getTryAgainLayout().setVisibility(View.INVISIBLE);
        views.getNoRecordLayout().setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Recreated through the empty constructor, the sheet has no presenter or listener to
        // answer, so it closes; the host shows a new sheet when one is needed.
        if (presenter == null) {
            dismissAllowingStateLoss();
            return null;
        }

        View view = inflater.inflate(R.layout.fragment_review_options, container, false);

        // views is assigned before loadOptions, so any state callback the presenter makes finds
        // the layouts already in place.
        views = new ReviewOptionsHolder(view);

        setListeners();

        presenter.loadOptions();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setViewsAfterCallingApi() {

        // Each state method sets all four layouts, so exactly one is visible whatever the previous
        // state was; here only the content layout shows.
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBarLayout().setVisibility(View.INVISIBLE);
        views.getTryAgainLayout().setVisibility(View.INVISIBLE);
        views.getNoRecordLayout().setVisibility(View.INVISIBLE);



    }

    @Override
    public void setViewsBeforeCallingApi() {

        views.getParentLayout().setVisibility(View.INVISIBLE);
        views.getProgressBarLayout().setVisibility(View.VISIBLE);
        views.getTryAgainLayout().setVisibility(View.INVISIBLE);
        views.getNoRecordLayout().setVisibility(View.INVISIBLE);

    }

    @Override
    public void showRetry() {

        views.getParentLayout().setVisibility(View.INVISIBLE);
        views.getProgressBarLayout().setVisibility(View.INVISIBLE);
        // Only the try-again layout shows, and its retry button calls fetchFeedbackOptions through
        // onClick.
        views.getTryAgainLayout().setVisibility(View.VISIBLE);
        views.getNoRecordLayout().setVisibility(View.INVISIBLE);

    }

    @Override
    public void showContent() {

        // A new layout manager and adapter are built on every call, so a repeated call replaces
        // the list's adapter rather than adding to it.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        views.getReviewOptionsList().setLayoutManager(mLayoutManager);
        ReviewOptionAdapter optionAdapter = new ReviewOptionAdapter(presenter.getContext(), presenter.getOptionsForCategory(), itemClickListener);
        views.getReviewOptionsList().setAdapter(optionAdapter);

    }

    private ReviewListener selectionListener;

    /**
     * Must be set before any option tap or done press, because both call the listener without a
     * null check.
     */
    public void setSelectionListener(ReviewListener listener) {
        selectionListener = listener;
    }

    /**
     * Sets the presenter's category, which showContent, item taps and the done button read back.
     * Works only on an instance built with the two-argument constructor.
     */
    public void selectOption(int category) {
        presenter.setCategory(category);
    }

    private final ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Toggles the tapped option first, then reports the option at that position. Redrawing
            // every row keeps the checked marks in step with the presenter.
            presenter.toggleOption(presenter.getCategory(), position);
            selectionListener.onReviewSelected(presenter.getCategory(), presenter.getOptionsForCategory().get(position));
            views.getReviewOptionsList().getAdapter().notifyDataSetChanged();
        }

        // This overload and the three-argument one do nothing in this sheet.
        @Override
        public void onAdatviewItemClicked(int clickedId, int currentPosition) {

        }

        @Override
        public void onAdatviewItemClicked(int clickedId, int currentPosition, String imageLink) {

        }

        @Override
        public void onAdatviewItemClicked(UserMedicalData data, int itemPosition) {
            ClickDispatcher.dispatchUserMedicalClick(this, data, itemPosition);
        }
    };
}
