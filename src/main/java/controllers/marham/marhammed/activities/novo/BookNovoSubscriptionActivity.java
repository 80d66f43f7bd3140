/*
 * Drives the date and time slot picker for a subscription booking. The presenter loads days and
 * slots, and the activity shows them in horizontal lists plus a vertical list of doctors. Taps on
 * day and slot rows go back to the presenter through one shared item listener, which tells them
 * apart by view type. The subscribe button opens a plans sheet only when doctors exist; choosing a
 * plan asks the presenter to book its stored selection, and openSubscriptionPayment starts the
 * payment screen for a created subscription. Scrolling the time slots list toggles left and right
 * arrow images.
 */
package controllers.marham.marhammed.activities.novo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.adapters.novo.NovoAppointmentAdapter;
import controllers.marham.marhammed.adapters.novo.NovoDateAdapter;
import controllers.marham.marhammed.adapters.novo.NovoTimeSlotAdapter;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.booking.DateTimeSelectionScreen;
import controllers.marham.marhammed.contracts.subscription.NovoPlanSelectedView;
import controllers.marham.marhammed.contracts.subscription.NovoSubscriptionView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.model.novo.AllNovoAvailableDays;
import controllers.marham.marhammed.model.novo.AllNovoAvailableTimeSlots;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;
import controllers.marham.marhammed.presenters.novo.NovoSlotsPresenter;
import controllers.marham.marhammed.subscription.bottomsheet.SubscriptionPlansSheet;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FontHelper;

import java.util.List;

public class BookNovoSubscriptionActivity extends BaseActivity implements NovoSubscriptionView {

    private NovoSlotsPresenter presenter;
    private DateTimeSelectionScreen binding;
    private SubscriptionPlansSheet plansSheet;


    /**
     * Shared by the day, slot and doctor adapters. View type 0 means a day row and 1 a time slot
     * row; any other type is ignored, as are the single-argument and voucher overloads.
     */
    private ItemClickListener itemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position) {

        }

        @Override
        public void onAdatviewItemClicked(int position, int viewType) {
            switch (viewType) {
                case 0:
                    presenter.onDaySelected(position);
                    break;
                case 1:
                    presenter.onTimeSlotSelected(position);
                    break;
            }
        }

        @Override
        public void onAdatviewItemClicked(int position, int viewType, String voucher) {

        }
    };

    /**
     * readNotificationExtra stores the notification id that onBackPressed compares against later.
     */
    private void
    initPresenter() {
        presenter = new NovoSlotsPresenter(this, this);
        presenter.readNotificationExtra();
    }

    /**
     * The heading is fixed text and the share button is hidden. setListeners runs last because it
     * needs the views bound here.
     */
    private void setupViews() {
        binding = new DateTimeSelectionScreen(this);
        binding.getHeading().setText("Weight Loss Clinic");
        binding.getShareButtonContainer().setVisibility(View.GONE);
        binding.getDateHeading().setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(this));
        binding.getTimeHeading().setTypeface(FontHelper.getInstance().getOpenSansSemiboldTypeface(this));
        setListeners();
    }

    /**
     * Attached only to the times recycler in setListeners, and both arrow helpers also check for
     * that recycler before changing anything.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // canScrollHorizontally(1) stays true while content remains to the right, so once the
            // list settles at its right end the right arrow hides.
            if (recyclerView.canScrollHorizontally(1))
                setTimeSlotsRightArrowVisibility(recyclerView, View.VISIBLE);
            else setTimeSlotsRightArrowVisibility(recyclerView, View.GONE);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The left arrow is updated only when there are more items than getMaxDays(). A first
            // visible position above 0 means at least one item is scrolled off to the left, so the
            // arrow shows; at position 0 it hides. For example, with 8 items and a maximum of 5,
            // scrolling until item 2 is first shows the arrow.
            int totalItemCount = recyclerView.getLayoutManager().getItemCount();
            if (totalItemCount > presenter.getMaxDays()) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int leftLastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                if (leftLastVisiblePosition > 0)
                    setTimeSlotsLeftArrowVisibility(recyclerView, View.VISIBLE);
                else setTimeSlotsLeftArrowVisibility(recyclerView, View.GONE);
            }
        }
    };

    private void setTimeSlotsLeftArrowVisibility(RecyclerView recyclerView, int visibility) {
        if (recyclerView == binding.getTimesRecycler()) {
            binding.getArrowLeftImage().setVisibility(visibility);
        }
    }

    private void setTimeSlotsRightArrowVisibility(RecyclerView recyclerView, int visibility) {
        if (recyclerView == binding.getTimesRecycler()) {
            binding.getArrowRightImage().setVisibility(visibility);
        }
    }

    private void setListeners() {
        binding.getBackButton().setOnClickListener(this);
        binding.getSubscribeButtonContainer().setOnClickListener(this);
        binding.getTimesRecycler().addOnScrollListener(scrollListener);
    }

    /**
     * Builds a new horizontal layout manager and adapter on each call, and swaps the "no slots"
     * text for the list.
     */
    @Override
    public void showTimeSlots(List<AllNovoAvailableTimeSlots> timeSlots) {
        binding.getTimesRecycler().setVisibility(View.VISIBLE);
        binding.getNoTimeSlotsText().setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getTimesRecycler().setLayoutManager(manager);
        NovoTimeSlotAdapter timeSlotsAdapter = new NovoTimeSlotAdapter(this, timeSlots, itemListener);
        binding.getTimesRecycler().setAdapter(timeSlotsAdapter);
        // With no more slots than getMaxDays(), the right arrow is hidden at once. Otherwise it
        // is shown again.
        if (timeSlots.size() <= presenter.getMaxDays())
            binding.getArrowRightImage().setVisibility(View.GONE);
        else binding.getArrowRightImage().setVisibility(View.VISIBLE);
    }

    /**
     * Needs showTimeSlots to have set an adapter first, since getAdapter() is dereferenced
     * directly; only the data that adapter already holds is redrawn.
     */
    @Override
    public void refreshTimeSlots() {
        binding.getTimesRecycler().getAdapter().notifyDataSetChanged();
    }

    /**
     * Unlike showTimeSlots, there is no empty text to hide and no arrow handling for the dates
     * list.
     */
    @Override
    public void showAvailableDays(List<AllNovoAvailableDays> availableDays) {
        binding.getDatesRecycler().setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        binding.getDatesRecycler().setLayoutManager(manager);
        NovoDateAdapter dateAdapter = new NovoDateAdapter(this, availableDays, itemListener);
        binding.getDatesRecycler().setAdapter(dateAdapter);
    }

    /**
     * Calls dismissSheet on the sheet rather than dismissing it. It does nothing before the
     * sheet has been created.
     */
    public void dismissPlansSheet() {
        if (plansSheet != null)
            plansSheet.dismissSheet();
    }

    /**
     * The sheet is created once with planListener and reused on later taps; the cancelable flag is
     * set again after each show.
     */
    public void showPlansSheet() {
        AppUtils.getInstance().sendEvent(this, "novo_showed_payment_modal", null, 2);

        if (plansSheet == null)
            plansSheet = new SubscriptionPlansSheet(planListener);
        plansSheet.show(getSupportFragmentManager(), "novoSubcriptionPlansBottomSheet");
        plansSheet.setCancelable(true);
    }


    /**
     * Needs an adapter from showAvailableDays before it runs.
     */
    @Override
    public void refreshDays() {
        binding.getDatesRecycler().getAdapter().notifyDataSetChanged();
    }

    /**
     * Doctor rows share itemListener, so their clicks reach the same view-type switch as day and
     * slot rows.
     */
    @Override
    public void showDoctorList(List<DoctorInfo> doctorList) {
        binding.getDoctorsRecycler().setVisibility(View.VISIBLE);
        binding.getNoDoctorsText().setVisibility(View.GONE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.getDoctorsRecycler().setLayoutManager(manager);
        NovoAppointmentAdapter adapter = new NovoAppointmentAdapter(this, doctorList, itemListener);
        binding.getDoctorsRecycler().setAdapter(adapter);
    }

    /**
     * With no slots there is no doctor list either, so the doctors section switches to its empty
     * text as well.
     */
    @Override
    public void showNoTimeSlots() {
        binding.getTimesRecycler().setVisibility(View.GONE);
        binding.getNoTimeSlotsText().setVisibility(View.VISIBLE);
        showNoDoctors();
    }

    /**
     * Reveals the content, subscribe button and description and hides the progress bar, undoing
     * setViewsBeforeCallingAPI.
     */
    @Override
    public void setViewsAfterCallingAPI() {
        binding.getParentLayout().setVisibility(View.VISIBLE);
        binding.getSubscribeButtonContainer().setVisibility(View.VISIBLE);
        binding.getBottomDescription().setVisibility(View.VISIBLE);
        binding.getProgressBar().setVisibility(View.GONE);
    }

    /**
     * The subscription id is passed under the orderId resource key, together with a fixed program
     * id string. The flags clear the task and any activities above the payment screen.
     */
    @Override
    public void openSubscriptionPayment(NovoSubscription subscription) {

        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.orderId), subscription.getId());
        bundle.putString(getResources().getString(R.string.programId), "16");
        AppUtils.getInstance().startActivityWithFlagsAndExtras(this, LabAndMedicinePaymentMethodsActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, bundle);
    }

    @Override
    public void showNoDoctors() {
        binding.getDoctorsRecycler().setVisibility(View.GONE);
        binding.getNoDoctorsText().setVisibility(View.VISIBLE);
    }

    /**
     * A notification id of "1" sends the user to the dashboard in a new, cleared task; in both
     * branches this screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getNotificationId().equals("1")) {
            AppUtils.getInstance().startActivityWithFlag(this, DashboardRevampActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            finish();
        }
        else finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            // Booking needs at least one doctor for the chosen date and time; without one only a
            // toast is shown and the plans sheet stays closed.
            case R.id.subscribe_button:
                if (presenter.hasDoctors())
                    showPlansSheet();
                else Toast.makeText(this, "Doctors are not available, please pick another date and time.", Toast.LENGTH_LONG).show();
                break;
        }

    }

    /**
     * Dismisses the sheet, records the plan on the presenter, then books with the date, slot and
     * note the presenter already holds from earlier selections.
     */
    private NovoPlanSelectedView planListener = new NovoPlanSelectedView() {
        @Override
        public void bookSlotWithPlan(NovoSubscriptionPlan item) {
            dismissPlansSheet();
            presenter.setPlan(item);
            presenter.bookSlot(presenter.getSelectedDate(), presenter.getSelectedSlot(), presenter.getBookingNote());
        }
    };

    /**
     * setupViews runs before initPresenter so that binding exists before the presenter can call
     * back into any view method. loadSlots is then called with a null date and slot.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_novo_subscription);
        setupViews();
        initPresenter();
        presenter.loadSlots(null, null);
        AppUtils.getInstance().sendEvent(this,"novo_opened_scheduler_screen",null, 2);

    }

    /**
     * Hides the content and the subscribe button and shows the progress bar, so no button can be
     * tapped while loading.
     */
    @Override
    public void setViewsBeforeCallingAPI() {
        binding.getParentLayout().setVisibility(View.GONE);
        binding.getSubscribeButtonContainer().setVisibility(View.GONE);
        binding.getBottomDescription().setVisibility(View.GONE);
        binding.getProgressBar().setVisibility(View.VISIBLE);
    }
}
