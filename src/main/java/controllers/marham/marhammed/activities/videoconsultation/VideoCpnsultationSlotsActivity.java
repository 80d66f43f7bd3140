/*
 * Screen where a patient picks a date and then a time slot for an online consultation. onCreate
 * builds the view holder and a SlotBookingPresenter, lets the presenter read the intent extras,
 * then asks it to load day slots. The presenter reports back through the LoadingStateListener
 * callbacks. showContent fills the horizontal date list. Picking a date logs an analytics event
 * and loads that day's slots, and clearInputs shows those slots in a grid. Each callback is
 * described below by the views it actually shows and hides.
 */
package controllers.marham.marhammed.activities.videoconsultation;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.DayAndTimeAdapter;
import controllers.marham.marhammed.adapters.FilterAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.hospitalDayAndTimeServerResponse.Days;
import controllers.marham.marhammed.listeners.IntListener;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.presenters.consultation.SlotBookingPresenter;
import controllers.marham.marhammed.viewholders2.LoadingStateListener;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.AppUtils;

public class VideoCpnsultationSlotsActivity extends BaseActivity implements LoadingStateListener, View.OnClickListener {
    private SlotBookingPresenter presenter;
    private VideoSlotsViews views;
    /**
     * dayPosition indexes presenter.getDays(). The formatted date at that index is stored as the
     * selected day first, because loadSlotsForDate then reads it back through getSelectedDay.
     */
    private IntListener dateSelectedListener = new IntListener() {
        @Override
        public void onIntValue(int dayPosition) {

            Bundle bundle = new Bundle();
            bundle.putString("speciality_name", presenter.getDoctorInfo().getSpeciality());
            // patient_city is always put in the bundle: the stored city when it is non-null and
            // non-empty, otherwise an empty string.
            if (FileHelper.getInstance().getUserSelectedCity(VideoCpnsultationSlotsActivity.this) != null && !FileHelper.getInstance().getUserSelectedCity(VideoCpnsultationSlotsActivity.this).isEmpty()) {
                bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(VideoCpnsultationSlotsActivity.this));
            } else {
                bundle.putString("patient_city", "");

            }


            // Selected date
            AppUtils.getInstance().sendEvent(VideoCpnsultationSlotsActivity.this, "dr_book_oc_selected_date", bundle, 2);

            presenter.setSelectedDay(presenter.getDays().get(dayPosition).getFormattedDate());
            presenter.loadSlotsForDate(presenter.getSelectedDay());
        }
    };

    /**
     * A tapped slot is highlighted; the adapter has stored its position before this runs.
     */
    private ItemClickListener slotListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {
            // Redraws the whole grid so the highlight moves; the position argument itself is not
            // used here.
            views.getTimingSlotsRecyclerView().getAdapter().notifyDataSetChanged();
        }

        // The other two click overloads do nothing on this screen.
        @Override
        public void onAdatviewItemClicked(int position, int optionalNumber, String optionalStr) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int optionalNumber) {

        }
    };

    private void setListeners() {
        views.getBackButton().setOnClickListener(this);
    }


    @Override
    public void showLoading() {
        // Clears the retry button and hides the full-screen overlay.
        hideTryAgainButton();
        views.getProgressOverlay().setVisibility(View.GONE);
    }

    @Override
    public void hideLoading() {
        // Shows the slot spinner and hides the grid as INVISIBLE, which keeps its space in the
        // layout.
        views.getTimingSlotsRecyclerView().setVisibility(View.INVISIBLE);
        hideTryAgainButton();
        views.getNoTimingsText().setVisibility(View.GONE);
        views.getSlotsProgressBar().setVisibility(View.VISIBLE);
    }

    @Override
    public void onRetry() {
        // Restores the slot grid and the select-time prompt and hides the slot spinner.
        views.getTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        hideTryAgainButton();
        views.getSlotsProgressBar().setVisibility(View.INVISIBLE);
        views.getNoTimingsText().setVisibility(View.GONE);
        views.getSelectTimeText().setVisibility(View.VISIBLE);
    }

    @Override
    public void refresh() {
        // Reveals the main layout and removes the full-screen overlay.
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressOverlay().setVisibility(View.GONE);
    }

    @Override
    public void showMessage() {

    }

    @Override
    public void dismissDialog() {
        hideTryAgainButton();
        // Shows the overlay together with the grid and the prompt, and hides the no-timings text.
        views.getProgressOverlay().setVisibility(View.VISIBLE);
        views.getSelectTimeText().setVisibility(View.VISIBLE);
        views.getTimingSlotsRecyclerView().setVisibility(View.VISIBLE);
        views.getNoTimingsText().setVisibility(View.GONE);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onClick(View v) {
        // The base handler runs first; this screen only adds the back button closing it.
        super.onClick(v);
        if (v.getId() == R.id.backBtn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_cpnsultation_slots);
        // The view holder is built right after setContentView because it looks views up in that
        // layout. Both it and the presenter must exist before setListeners and the first load use
        // them.
        views = new VideoSlotsViews(this);
        presenter = new SlotBookingPresenter(this, this);
        views.getHeadingText().setText("Online Consultation");
        presenter.readIntentExtras();
        setListeners();
        presenter.loadDaySlots(presenter.getSelectedDay());
    }

    @Override
    public void showContent() {
        // Dates scroll horizontally, and each tap reaches dateSelectedListener with the tapped
        // position.
        views.getDateRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        views.getDateRecyclerView().setAdapter(new DayAndTimeAdapter(this, presenter.getDays(), dateSelectedListener));
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void clearInputs() {
        // Time slots are laid out four per row, and each tap reaches slotListener.
        views.getTimingSlotsRecyclerView().setLayoutManager(new GridLayoutManager(this, 4));
        views.getTimingSlotsRecyclerView().setAdapter(new FilterAdapter(this, presenter.getTimeSlots(), slotListener, -1, "0", ""));
    }

    @Override
    public void navigateBack() {

    }

    @Override
    public void showSuccess() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The openedViaDocListing preference is reset to an empty string, so its value does not
        // outlast this screen.
        SharedPreferenceHelper.getInstance().setString(VideoCpnsultationSlotsActivity.this, "openedViaDocListing", "");
    }

    @Override
    public void hideKeyboard() {
        // Empty-day state: hides the spinner, prompt and grid (GONE), and keeps the date list
        // visible so another date can be picked.
        hideTryAgainButton();
        views.getSlotsProgressBar().setVisibility(View.INVISIBLE);
        views.getSelectTimeText().setVisibility(View.GONE);
        views.getTimingSlotsRecyclerView().setVisibility(View.GONE);
        views.getDateRecyclerView().setVisibility(View.VISIBLE);

        views.getNoTimingsText().setVisibility(View.VISIBLE);
    }
}
