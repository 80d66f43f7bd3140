/*
 * Runs the Novo booking screen: it fetches available days, time slots and doctors, tracks the
 * selected day and slot, and books or rebooks a subscription for the chosen plan. loadSlots sends
 * request 126, and its reply flows through showAvailableSlots into addDays, addTimeSlots and
 * addDoctors. bookSlot sends 127 for a first booking, or 128 once subscribed is true. Selection
 * handlers clear the dependent lists before reloading, because days and time slots are only filled
 * while empty. setPlan must be called before bookSlot, and a successful booking stores the
 * subscription that a later rebooking reuses.
 */
package controllers.marham.marhammed.presenters.novo;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.apiClient.MarhamApiClient;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.contracts.subscription.NovoSubscriptionView;
import controllers.marham.marhammed.listeners.ServerResponse2Listener;
import controllers.marham.marhammed.model.ServerResponse2;
import controllers.marham.marhammed.model.novo.AllAvailableNovoSlots;
import controllers.marham.marhammed.model.novo.AllAvailableNovoSlotsServerResponse;
import controllers.marham.marhammed.model.novo.AllNovoAvailableDays;
import controllers.marham.marhammed.model.novo.AllNovoAvailableTimeSlots;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.model.novo.NovoSubscriptionBookedServerResponse;
import controllers.marham.marhammed.model.novo.NovoSubscriptionPlan;
import controllers.marham.marhammed.net.ServerResponse2Callback;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.FileHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NovoSlotsPresenter implements ServerResponse2Listener {

    private String bookingNote;
    private Context context;

    private NovoSubscriptionView view;

    /**
     * Filled once by addDays and never cleared here, so later replies do not replace the day list.
     */
    private List<AllNovoAvailableDays> days = new ArrayList<>();
    /**
     * Refilled only after onDaySelected clears it; a time-slot selection keeps the current list.
     */
    private List<AllNovoAvailableTimeSlots> timeSlots = new ArrayList<>();
    private List<DoctorInfo> doctors = new ArrayList<>();

    private NovoSubscriptionPlan selectedPlan;
    private AllAvailableNovoSlots availableSlots;
    private NovoSubscription subscription;

    private String selectedDate;
    private String selectedSlot;

    /**
     * Set true by a successful booking at 127 or rebooking at 128. Once true, bookSlot sends the
     * rebook request, which needs subscription.
     */
    private boolean subscribed=false;
    /**
     * Fixed at 4 in this class and only read through getMaxDays.
     */
    private int maxDays=4;

    private String notificationId="0";


    public NovoSlotsPresenter(Context context, NovoSubscriptionView view) {
        this.context = context;
        this.view = view;
    }

    private void showAvailableSlots(AllAvailableNovoSlots availableSlots) {
        // Each level is checked only when the level before it has entries. With no days, slots and
        // doctors are left alone; with no time slots, doctors are left alone.
        if (!availableSlots.getDays().isEmpty()) {
            addDays(availableSlots.getDays());
            if (!availableSlots.getTimeSlots().isEmpty()) {
                addTimeSlots(availableSlots.getTimeSlots());
           if(!availableSlots.getDoctors().isEmpty()) {
               addDoctors(availableSlots.getDoctors());
           }else {view.showNoDoctors();}
            } else {

                // Both the empty-slot case and the empty-day case show a long toast. Only the
                // empty-day case restores the views, which onSuccess has already done before
                // calling this method.
                Toast.makeText(context, "No time slots are available, please check back later", Toast.LENGTH_LONG).show();
               view.showNoTimeSlots();
            }
        } else {
            Toast.makeText(context, "No days are available, please check back later", Toast.LENGTH_LONG).show();
            view.setViewsAfterCallingAPI();

        }

    }

    /**
     * Marks exactly one day as selected and copies its complete date into selectedDate; an index
     * outside the list deselects all days and leaves selectedDate unchanged.
     */
    private void selectDay(int selected) {
        for (int i = 0; i < days.size(); i++) {
            if (i == selected) {
                selectedDate = days.get(i).getCompleteDate();
                days.get(i).setSelected(true);
            } else {
                days.get(i).setSelected(false);
            }
        }
    }

    /**
     * Follows the same rule as selectDay, applied to time slots and selectedSlot.
     */
    private void selectTimeSlot(int slot) {
        for (int i = 0; i < timeSlots.size(); i++) {
            if (i == slot) {
                selectedSlot = timeSlots.get(i).getSlot();
                timeSlots.get(i).setSelected(true);
            } else {
                timeSlots.get(i).setSelected(false);
            }
        }
    }

    private void addDays(List<AllNovoAvailableDays> availableDays) {
        // Only the first non-empty reply fills the list and selects its first day, which
        // overwrites the date passed to loadSlots. Example: the first load, sent with a null date,
        // selects index 0 and sets selectedDate to that day.
        if (days.isEmpty()) {
            days.addAll(availableDays);
            selectDay(0);
            view.showAvailableDays(availableDays);
        }
    }
    private void addDoctors(List<DoctorInfo> doctorInfos) {
        // Doctors are always replaced by the latest reply.
        doctors.clear();
        doctors.addAll(doctorInfos);
        view.showDoctorList(doctors);
    }

    private void addTimeSlots(List<AllNovoAvailableTimeSlots> availableTimeSlots) {
        // Reads the availableSlots field rather than the argument, so onSuccess has to store the
        // reply before showAvailableSlots runs.
        if (!availableSlots.getTimeSlots().isEmpty()) {
            // When the list is already filled, as after onTimeSlotSelected, the reply's slots are
            // ignored and the current selection stays.
            if (timeSlots.isEmpty()) {
                timeSlots.addAll(availableTimeSlots);
                selectTimeSlot(0);
                view.showTimeSlots(timeSlots);
            }
        }
    }
/**
 * Returns false between a day or slot selection and the next reply that carries doctors, since
 * both handlers clear the list.
 */
public boolean hasDoctors(){
        return doctors.size()>0;
}
    /**
     * Reads selectedPlan, so setPlan must have been called first; the patient name and user id
     * come from the logged-in user.
     */
    public void bookSlot(String date, String slot,String note) {
        selectedDate = date;
        selectedSlot = slot;
        bookingNote = note;
        view.setViewsBeforeCallingAPI();
        MarhamApiClient apiClient = new MarhamApiClient("", 1, context);
        HashMap<String, String> param = new HashMap<>();
        param.put("user_id", FileHelper.getInstance().getCurrentLoggedInUserId(context));
        param.put("plan_id", selectedPlan.getId());
        param.put("date", date);
        param.put("time", slot);
        param.put("patient_name", FileHelper.getInstance().getCurrentLoggedInUserName(context));
        // A first booking sends no subscription id; later calls pass the id of the subscription
        // stored from the 127 reply.
        if (subscribed) {
            param.put("subscription_id", subscription.getId());
              apiClient.rebookNovoSubscription(param).enqueue(new ServerResponse2Callback<>(NovoSlotsPresenter.this, context, 128));
        } else {
              apiClient.bookNovoSubscription(param).enqueue(new ServerResponse2Callback<>(NovoSlotsPresenter.this, context, 127));
        }
    }


    public String getSelectedDate() {
        return selectedDate;
    }

    public String getBookingNote() {
        return bookingNote;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public void loadSlots(String selectedDay, String selectedSlot) {
        this.selectedDate = selectedDay;
        this.selectedSlot = selectedSlot;
        view.setViewsBeforeCallingAPI();
        MarhamApiClient apiClient = new MarhamApiClient("", 1,context);
        HashMap<String, String> param = new HashMap<>();
        // Null arguments are left out of the request, so the first load asks for slots without a
        // date or time filter.
        if (selectedDay != null)
            param.put("date", selectedDay);

        if (selectedSlot != null)
            param.put("time", selectedSlot);
        apiClient.fetchAvailableNovoSlots(param).enqueue(new ServerResponse2Callback<>(this, context, 126));
    }

    public void readNotificationExtra() {

        Bundle extras = ((BookNovoSubscriptionActivity) context).getIntent().getExtras();

        if (extras != null) {
            if (extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver)) != null) {
                notificationId = extras.getString(context.getResources().getString(R.string.opened_via_notification_receiver));
            } else {
                notificationId = "0";
            }
        } else {
            notificationId = "0";
        }

    }

    public String getSelectedSlot() {
        return selectedSlot;
    }

    public void onDaySelected(int selected) {
        // Dropping the slot, the time slots and the doctors lets the next reply refill the time
        // slots and select the first one. Example: choosing day 2 sets selectedDate to that day's
        // complete date and loads with the date only; the reply's first slot then becomes
        // selectedSlot.
        selectedSlot=null;
        timeSlots.clear();
        doctors.clear();
        selectDay(selected);
        view.refreshDays();
        view.refreshTimeSlots();

        loadSlots(selectedDate, null);
    }

    public void onTimeSlotSelected(int slot) {
        // Time slots are kept, and only the doctors are reloaded for the chosen date and slot.
        doctors.clear();
        selectTimeSlot(slot);
        view.refreshTimeSlots();
        loadSlots(selectedDate, selectedSlot);

    }

    public void setPlan(NovoSubscriptionPlan selectedPlan) {
        this.selectedPlan = selectedPlan;

    }


    @Override
    public void onFailure(ServerResponse2 response) {
        // Views are restored for any failed request, including codes not listed below.
        view.setViewsAfterCallingAPI();
        switch (response.getRequestCode()) {
            case 127:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 126:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                break;
            case 128:
                Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                break;

        }
    }

    @Override
    public void onSuccess(ServerResponse2 response) {
        switch (response.getRequestCode()) {
            case 127:
                if (response.isSuccess()) {
                    view.setViewsAfterCallingAPI();
                    Toast.makeText(context, "Novo Subscription Booked", Toast.LENGTH_LONG).show();
                    subscribed = true;
                    subscription = ((NovoSubscriptionBookedServerResponse) response).getData();
                    // Records a value event named novo_lead, with the referral amount and order
                    // id, before opening payment.
                    AppUtils.getInstance().logFacebookValueEvent(context, "novo_lead", String.valueOf(subscription.getMarhamReferralAmount()), subscription.getOrderId(), "product");

                    view.openSubscriptionPayment(subscription);
                } else {
                    view.setViewsAfterCallingAPI();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            case 126:

                if (response.isSuccess()) {
                    view.setViewsAfterCallingAPI();
                    availableSlots = ((AllAvailableNovoSlotsServerResponse) response).getData();

                    showAvailableSlots(availableSlots);
                } else {
                    view.setViewsAfterCallingAPI();
                    Toast.makeText(context, "Subscriptions slots are not available, please check select another", Toast.LENGTH_LONG).show();
                }
                break;
            case 128:
                if (response.isSuccess()) {
                    view.setViewsAfterCallingAPI();
                    subscribed = true;
                    // Opens payment with the subscription stored from the earlier booking, not
                    // with data from this reply.
                    view.openSubscriptionPayment(subscription);
                } else {
                    view.setViewsAfterCallingAPI();
                    Toast.makeText(context, response.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
        }
    }
}
