/*
 * Shows the details of one custom notification and sends the user on to the screen that
 * notification targets. onCreate builds the view holder and a presenter that gets this activity as
 * its listener, then asks the presenter to read the intent extras and calls onActionClicked.
 * onAction fills the heading, text, button label and header image from
 * presenter.getNotification(), so that notification has to be set before onAction runs. Tapping
 * the send button hands the same notification to openNotificationTarget, which picks the
 * destination from the notification's type string.
 */
package controllers.marham.marhammed.activities.customnotifications;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.doctor.AllDoctorsListingActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.general.DashboardRevampActivity;
import controllers.marham.marhammed.activities.general.InviteFamilyAndFriendsActivity;
import controllers.marham.marhammed.activities.general.SpecialitiesListActivity;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.apiClient.dataModels.CustomNotification;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.listeners.SimpleListener;
import controllers.marham.marhammed.presenters.CustomNotificationDetailPresenter;
import controllers.marham.marhammed.viewholders2.NotificationDetailHolder;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.HtmlListTagHandler;

public class CustomNotificationDetailActivity extends BaseActivity implements SimpleListener {
    /**
     * View holder built once in onCreate; every widget lookup in this class goes through it.
     */
    private NotificationDetailHolder views;
    /**
     * Holds the notification every method here reads, through getNotification().
     */
    private CustomNotificationDetailPresenter presenter;

    // Clears the collapsing toolbar title while the app bar scrolls
    private void addOffsetListener(){
        // The anonymous listener keeps its own isShow and scrollRange, so each listener added
        // tracks the collapse state on its own.
        views.getAppBar().addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // -1 marks "not read yet". The scroll range is read on the first offset callback,
                // after the app bar has been laid out, and then cached.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                // verticalOffset runs from 0 down to minus the total range. For example, with a
                // range of 300, an offset of -295 gives |5| < 10, so the bar counts as collapsed.
                // isShow records that state so the else branch runs only on the first callback
                // after leaving it.
                if (Math.abs(scrollRange + verticalOffset) < 10) {
                    views.getCollapsingToolbar().setTitle("");
                    isShow = true;
                } else if (isShow) {
                    views.getCollapsingToolbar().setTitle("");
                    isShow = false;
                }
            }
        });
    }

    private void setupCollapsingToolbar(){
        // The collapsed title style is applied before the offset listener is attached.
        views.getCollapsingToolbar().setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        addOffsetListener();
    }

    // Opens the screen that matches the notification type
    private void openNotificationTarget(CustomNotification customNotification) {
        // getType() is dereferenced without a null check; onClick only calls this after checking
        // for a null type. A type that matches no branch opens nothing. The two specialities
        // branches differ only in the listType extra, 2 or 1.
        if (customNotification.getType().equals(Constants.NOTIFICATION_TYPE_SPECIALITIES_VC)) {
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 2);
            AppUtils.getInstance().startActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
        } else if (customNotification.getType().equals(Constants.NOTIFICATION_TYPE_SPECIALITIES_APPOINTMENT)){
            Bundle bundle = new Bundle();
            bundle.putInt("listType", 1);
            AppUtils.getInstance().startActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
        } else if (customNotification.getType().equals("611")) {
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            // The Speciality carries the notification's spID and speciality name, with the search
            // filter "Speciality", and is stored under its canonical class name as the key.
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            bundle.putString("isFree", "0-0");
            AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
        } else if (customNotification.getType().equals("605")){
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
        } else if (customNotification.getType().equals("604")){
            Bundle bundle = new Bundle();
            Speciality category = new Speciality();
            category.setSpID(customNotification.getSpID());
            category.setSpeciality(customNotification.getSpeciality());
            category.setSearchFilter("Speciality");
            bundle.putParcelable(Speciality.class.getCanonicalName(), category);
            AppUtils.getInstance().startActivityWithBundle(this, AllDoctorsListingActivity.class, bundle);
        } else if (customNotification.getType().equals("612")){
            Bundle bundle = new Bundle();
            // The whole notification goes to the target as a Serializable, keyed by its canonical
            // class name.
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            AppUtils.getInstance().startActivityWithBundle(this, DashboardRevampActivity.class, bundle);
        } else if (customNotification.getType().equals("613")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            AppUtils.getInstance().startActivityWithBundle(this, ForumActivity.class, bundle);
        } else if (customNotification.getType().equals("614")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            // 614 starts no activity; it opens the notification's URL in a custom tab.
            AppUtils.getInstance().openCustomTab(this, customNotification.getUrl());
        } else if (customNotification.getType().equals("615")){
            Bundle bundle = new Bundle();
            bundle.putSerializable(CustomNotification.class.getCanonicalName(), customNotification);
            AppUtils.getInstance().startActivityWithBundle(this, InviteFamilyAndFriendsActivity.class, bundle);
        }
    }

    private void setButtonLabel(){
        // The button label comes from the notification, so the label can change from one
        // notification to the next.
        views.getSendButton().setText(presenter.getNotification().getButtonText());
    }

    private void setListeners(){
        // Both clicks go to this activity's onClick, which tells them apart by view id.
        views.getBackIcon().setOnClickListener(this);
        views.getSendButton().setOnClickListener(this);
    }

    @Override
    public void onAction() {
        views.getTimeText().setText(presenter.getNotification().getCreatedDate());
        views.getTitleText().setText(presenter.getNotification().getTitle());
        views.getTitleText().setTypeface(null, Typeface.BOLD);
        // The HTML message is parsed with no image getter, and HtmlListTagHandler handles list
        // tags.
        views.getDescriptionText().setText(Html.fromHtml(presenter.getNotification().getMessageHtml(), null, new HtmlListTagHandler()));
        setButtonLabel();
        // A missing or empty image URL falls back to the placeholder drawable. Either image is
        // resized to 400x200 before it goes into the header, and the collapsing toolbar is set up
        // in both cases.
        if (presenter.getNotification().getImage() != null && !presenter.getNotification().getImage().isEmpty()) {
            setupCollapsingToolbar();
            RequestCreator requestCreator = Picasso.get().load(presenter.getNotification().getImage());
            requestCreator.resize(400, 200);
            requestCreator.into(views.getTitleImage());
        } else {
            setupCollapsingToolbar();
            RequestCreator requestCreator = Picasso.get().load(R.drawable.m_doctor_placeholder);
            requestCreator.resize(400, 200);
            requestCreator.into(views.getTitleImage());
        }
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs before this screen's own ids are handled.
        super.onClick(view);
        switch (view.getId()){
            case R.id.back_icon:
                finish();
                break;
            case R.id.custom_notification_send_button:
                // A null type means the button does nothing.
                if (presenter.getNotification().getType() != null) {
                    openNotificationTarget(presenter.getNotification());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_notification_detail);
        views = new NotificationDetailHolder(this);
        presenter = new CustomNotificationDetailPresenter(this, this);
        // The heading is set from a string resource, not from the notification.
        views.getHeadingText().setText(getResources().getString(R.string.notifications));
        setListeners();
        // Extras are read before onActionClicked so the presenter holds the notification before
        // the views are filled.
        presenter.readIntentExtras();
        presenter.onActionClicked();
    }
}
