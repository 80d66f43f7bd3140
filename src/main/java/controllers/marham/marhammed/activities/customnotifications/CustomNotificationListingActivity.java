/*
 * Fetches the user's custom notifications, lists them, and sends a tapped notification either to
 * its detail screen or straight to its target. onCreate logs one deck-opened analytics event, then
 * asks the presenter to fetch using the logged-in user id and FCM token from FileHelper. The
 * presenter reports back through updateRecyclerView, showEmpty, setViewsBeforeCallingApi,
 * setViewsAfterCallingApi and showRetryLayout. A row tap arrives as a position in
 * onNotificationClicked, is looked up in the stored list, and passes through a network check and a
 * null-type guard into routeNotification, which logs an opened-screen event for some types before
 * starting the next screen. The retry button repeats the same fetch.
 */
package controllers.marham.marhammed.activities.customnotifications;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.InviteFamilyAndFriendsActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.adapters.NotificationAdapter;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.ValueListener;
import controllers.marham.marhammed.listeners.CustomNotificationView;
import controllers.marham.marhammed.presenters.CustomNotificationPresenter;
import controllers.marham.marhammed.viewholders2.NotificationListHolder;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists custom notifications fetched by the presenter. Tapping a row routes through
 * onNotificationClicked. Empty, retry and progress states are toggled by the presenter's view callbacks.
 */
public class CustomNotificationListingActivity extends BaseActivity implements CustomNotificationView, ValueListener {
    /**
     * Created in onCreate; the presenter callbacks toggle visibility through it.
     */
    private NotificationListHolder views;
    private CustomNotificationPresenter presenter;
    private NotificationAdapter adapter;
    /**
     * Starts empty; it is replaced by each list the presenter delivers, so tap positions always
     * index the list on screen.
     */
    private List<CustomNotification> notifications = new ArrayList<>();
    /**
     * One Bundle created in onCreate and reused for every opened-screen event; each logged event
     * overwrites its "opened" key.
     */
    private Bundle extras;

    // Opens either the detail screen or the notification's target, depending on openDetailScreen
    private void routeNotification(CustomNotification customNotification) {
        // Every branch puts the notification into the bundle, so the detail screen can read it.
        // openDetailScreen equal to "1" sends the user to CustomNotificationDetailActivity with
        // that same bundle; any other value goes to the type's own target. getOpenDetailScreen()
        // is dereferenced without a null check. Only the specialities, 611, 605 and 604 branches
        // log an event.
        if (customNotification.getType().equals(Constants.NOTIFICATION_TYPE_SPECIALITIES_VC)) {
            logOpenedScreen(extras, "all_specialities_for_vc");
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 2);
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
            }
        } else if (customNotification.getType().equals(Constants.NOTIFICATION_TYPE_SPECIALITIES_APPOINTMENT)){
            logOpenedScreen(extras, "all_specialities_for_appointment");
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 1);
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("611")) {
            // Matches 605 except for the extra isFree "0-0" and a different logged screen name.
            logOpenedScreen(extras, "dr_listing_for_vc_free");
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            bundle.putString("isFree", "0-0");
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("605")){
            logOpenedScreen(extras, "dr_listing_for_vc");
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("604")){
            logOpenedScreen(extras, "dr_listing_for_appointment");
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("612")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, DashboardRevampActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("613")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, ForumActivity.class, bundle);
            }
        } else if (customNotification.getType().equals("614")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                // When the detail screen is not requested, 614 opens the notification's URL in a
                // custom tab instead of starting an activity.
                AppUtils.getInstance().openCustomTab(this, customNotification.getUrl());
            }
        } else if (customNotification.getType().equals("615")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            if (customNotification.getOpenDetailScreen().equals("1")) {
                AppUtils.getInstance().startActivityWithBundle(this, CustomNotificationDetailActivity.class, bundle);
            } else {
                AppUtils.getInstance().startActivityWithBundle(this, InviteFamilyAndFriendsActivity.class, bundle);
            }
        }
    }

    private void handleNotificationClick(CustomNotification customNotification) {
            // A notification with a null type is ignored without any message to the user.
            if (customNotification.getType() != null) {
                routeNotification(customNotification);
            }
    }

    private void logOpenedScreen(Bundle bundle, String openedScreen) {
        // The empty name logs "opened_notification_deck" with null parameters, so it can be called
        // with a null bundle. Every named case writes into the bundle, so the bundle must not be
        // null there. A name with no case logs nothing.
        switch (openedScreen) {
            case "":
                AppUtils.getInstance().sendEvent(this, "opened_notification_deck", null, 1);
                break;
            case "dr_listing_for_vc":
                bundle.putString("opened", "dr_listing_for_vc");
                AppUtils.getInstance().sendEvent(this, "notification_deck_opened_screen", bundle, 1);
                break;
            case "dr_listing_for_vc_free":
                bundle.putString("opened", "dr_listing_for_vc_free");
                AppUtils.getInstance().sendEvent(this, "notification_deck_opened_screen", bundle, 1);
                break;
            case "dr_listing_for_appointment":
                bundle.putString("opened", "dr_listing_for_appointment");
                AppUtils.getInstance().sendEvent(this, "notification_deck_opened_screen", bundle, 1);
                break;
            case "all_specialities_for_vc":
                bundle.putString("opened", "all_specialities_for_vc");
                AppUtils.getInstance().sendEvent(this, "notification_deck_opened_screen", bundle, 1);
                break;
            case "all_specialities_for_appointment":
                bundle.putString("opened", "all_specialities_for_appointment");
                AppUtils.getInstance().sendEvent(this, "notification_deck_opened_screen", bundle, 1);
                break;
            default:
                break;
        }
    }

    private void showNotificationList(List<CustomNotification> notifications){
        // The field is replaced so that positions from onNotificationClicked index the same list the
        // adapter shows. A new layout manager and adapter are built on each update.
        this.notifications = notifications;
        views.getNotificationList().setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(notifications, this, this);
        views.getNotificationList().setAdapter(adapter);
    }

    private void setListeners(){
        // Back and retry both go to this activity's onClick.
        views.getBackButton().setOnClickListener(this);
        views.getCentralRetryButton().setOnClickListener(this);
    }

    @Override
    public void updateRecyclerView(List<CustomNotification> notifications) {
        // Each presenter update rebuilds the list through showNotificationList.
        showNotificationList(notifications);
    }

    @Override
    public void showEmpty() {
        // Only the no-record view is made visible here; the other views keep whatever visibility
        // they had.
        views.getNoRecordView().setVisibility(View.VISIBLE);
    }

    @Override
    public void onNotificationClicked(int position) {
        // The position must fall inside the current list. While offline the tap is dropped
        // silently.
        CustomNotification customNotification = notifications.get(position);
        if (AppUtils.getInstance().isNetworkAvailable(this)) {
            handleNotificationClick(customNotification);
        }
    }

    @Override
    public void setViewsBeforeCallingApi() {
        // Retry, content and document image are hidden while the progress bar shows.
        // setViewsAfterCallingApi and showRetryLayout reveal them again.
        views.getListRetryLayout().setVisibility(View.GONE);
        views.getParentLayout().setVisibility(View.GONE);
        views.getProgressBar().setVisibility(View.VISIBLE);
        views.getDocumentImage().setVisibility(View.GONE);
    }

    @Override
    public void setViewsAfterCallingApi() {
        // The retry layout and document image are not touched here; they stay hidden unless
        // showRetryLayout shows them.
        views.getParentLayout().setVisibility(View.VISIBLE);
        views.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void showRetryLayout() {
        // Shows both the retry layout and the document image that setViewsBeforeCallingApi hid.
        views.getListRetryLayout().setVisibility(View.VISIBLE);
        views.getDocumentImage().setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()){
            case R.id.backBtn:
                finish();
                break;
            case R.id.central_retry_button:
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    // Retry repeats the onCreate fetch with the same user id and token. While
                    // offline, a short toast is shown instead.
                    presenter.fetchNotifications(FileHelper.getInstance().getCurrentLoggedInUserId(this), FileHelper.getInstance().getFCMtoken(this));
                } else {
                    Toast.makeText(this, "Check Connection", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_listing);
        views = new NotificationListHolder(this);
        presenter = new CustomNotificationPresenter(this, this);
        // extras has to exist before any row tap, because routeNotification passes it to
        // logOpenedScreen.
        extras = new Bundle();
        // The deck-opened event takes the empty-name path, which needs no bundle.
        logOpenedScreen(null, "");
        views.getHeadingText().setText("Notifications");
        setListeners();
        // The fetch starts last, after the holder, presenter and listeners are ready for its
        // callbacks.
        presenter.fetchNotifications(FileHelper.getInstance().getCurrentLoggedInUserId(this), FileHelper.getInstance().getFCMtoken(this));
    }
}
