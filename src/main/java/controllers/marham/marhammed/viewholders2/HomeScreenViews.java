/*
 * Looks up the home screen's views once, in the constructor, and keeps them in fields that the
 * getters then hand out unchanged. Most views are found by id on the given activity. The wallet
 * menu entry is reached through the navigation view's menu. The drawer header views are searched
 * only inside the navigation view's first header. The activity's content view must already be set
 * when this is constructed, and the navigation view must be found before the menu and header
 * lookups, since both go through it. Apart from setting the search field's text size, nothing here
 * changes a view's state.
 */
package controllers.marham.marhammed.viewholders2;

import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.general.BaseActivity;
import controllers.marham.marhammed.customViews.BodyEditText;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.BodyTextBold;
import controllers.marham.marhammed.customViews.CurrencyFormatterBodyText;
import controllers.marham.marhammed.customViews.MyButton;
import controllers.marham.marhammed.customViews.MyImageView;

/**
 * Every field is assigned only in the constructor and never reassigned, so each getter returns the
 * same object for the life of this instance. A getter returns null if its id was not in the
 * activity's hierarchy at construction time.
 */
public class HomeScreenViews extends BaseViews {
    /**
     * This class only finds these recycler views and sets no adapter or layout manager on them, so
     * callers must do that before they show any items.
     */
    private RecyclerView diseasesRecyclerView, symptomsRecyclerView, promotionsRecyclerView;
    private RecyclerView healthBlogsRecyclerView, hospitalsRecyclerView, doctorsRecyclerView;
    private TextView doctorsText, hospitalsText,healthBlogsViewAllText,nameHeadingText,headText;
    private BodyText viewAllSymptomsText, viewAllDiseasesText,medicineDeliveryDiscountText,youtubeSubscribersText;
    private BodyText hospitalsDiscountText,labTestDiscountText,tiktokFollowersText,
            onlineAppointmentDiscountText,callNowDiscountText,bookAppointmentDiscountText;
    private CircularProgressIndicator profileProgressIndicator;
    /**
     * Several of these containers are found by ids spelled with "_conatiner" in the lookups below.
     * Renaming such an id means changing both the layout resource and the matching lookup.
     */
    private ConstraintLayout labTestDiscountContainer,medicineDeliveryDiscountContainer,onlineAppointmentDiscountContainer,callNowDiscountContainer,instaIconContainer,freeConsultationRemainingPlaceholder,hospitalsDiscountContainer,bookAppointmentContainer,bookAppointmentOnlineContainer;
    private ConstraintLayout hospitalsLayout, doctorsLayout,bookAppointmentDiscountContainer,medicineDeliveryCardView,surgeryViewsContainer,nameLinearLayout,labTestBookingContainer;
    private ConstraintLayout bottomHomeContainer,bottomDashboard,bottomMedicalRecordContainer,tiktokIconContainer,helplineFloatingContainer;
    private RelativeLayout initialBackgroundLayout,
            contentRelativeLayout;
    private LinearLayout usernameTextsLayout;
    private TextView profileCompletionText, cityNameText;
    private BodyTextBold ocDoctorNameText,timerText;
    private BodyText consultationStatusText, walletText, remainingFreeConsultationText,
            yourAppointmentText;
    /**
     * Being final, these three must be assigned exactly once in every constructor, or the class
     * will not compile.
     */
    private final BodyText premiumMemberText, offersText;
    private final MyImageView premiumBadgeIcon;
    private MyImageView consultationStatusImage;
    private CardView upcomingOcContainer, callNowDoctorContainer, consultationStatusContainer, talkToDoctorCardView, freeConsultationCardView;
    /**
     * These are image views used as tap targets, not containers, although some getters for them
     * have "Container" in their names.
     */
    private MyImageView searchImage, notificationImage, menuButton;
    private BodyEditText searchEditText;
    private ConstraintLayout youtubeIconContainer, fbIconContainer;
    private BodyText facebookFollowersText;
    private ScrollView parentScrollView;
    private DrawerLayout drawerLayout;
    private TextView walletMenuText;
    private BodyText instagramFollowersText;
    private BodyText healthCommunityText;
    private MyImageView dashboardWalletIcon;
    private CurrencyFormatterBodyText walletAmountText;
    private NavigationView navigationView;
    /**
     * This is a menu item of the navigation drawer, not a view, so it cannot be found with
     * findViewById and is fetched from the navigation view's menu instead.
     */
    private MenuItem walletMenuItem;
    /**
     * This is the root of the drawer header, used in the constructor to keep the header lookups
     * inside that header.
     */
    private View navHeaderView;
    private TextView userNameText, nameInitialText, navCompletionText, completeNowText;
    private ProgressBar navCompletionProgress;
    private Button completeNowButton;
    private RelativeLayout navRlLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private CardView myAppointmentsCardView,healthCommunityCardView, novoCardView, searchBarCardView;
    private ConstraintLayout hospitalsCardView, corporateUserLayout, novoViewsContainer;
    private View notificationNoRecordContainer, notificationProgressContainer;
    private ProgressBar novoProgressBar;
    private ImageView novoNotificationsCounter;
    private MyButton retrySpecialitiesButton;
    private MyButton viewAllQuestionButton;
    private MyButton askQuestionButton;
    private ConstraintLayout freeConsultationContainer, consultSpecificDoctorContainer;
    private CardView healthForumCardView;
    private MyButton retryNotificationDeckButton;
    private LinearLayout bottomNavigation;
    private View subscriptionInactiveView;
    /**
     * The activity's setContentView must already have run, because every lookup here goes through
     * the current view hierarchy. Ids that are missing leave their fields null. The menu and
     * header lookups dereference navigationView, so a layout without navigation_view fails with a
     * NullPointerException during construction.
     */
    public HomeScreenViews(BaseActivity baseActivity)
    {
        // The superclass constructor has to be the first statement, so all lookups below run after
        // BaseViews has received the activity.
        super(baseActivity);
        // findViewById is generic, and its result is cast to each field's declared type right at
        // the assignment. A layout view of a different class therefore throws a ClassCastException
        // on that line, not later in a getter.
        upcomingOcContainer=baseActivity.findViewById(R.id.upcoming_oc_views_container);
        ocDoctorNameText=baseActivity.findViewById(R.id.oc_dr_name_text_view);
        timerText=baseActivity.findViewById(R.id.timer_text_view);
        bookAppointmentDiscountText=baseActivity.findViewById(R.id.book_appointment_discount_field);
        consultationStatusContainer=baseActivity.findViewById(R.id.consultation_status_container);
        cityNameText=baseActivity.findViewById(R.id.city_name);
        instagramFollowersText=baseActivity.findViewById(R.id.instagram_followers_count);
        hospitalsText=baseActivity.findViewById(R.id.hospitals_textview);
        doctorsLayout = baseActivity.findViewById(R.id.doctors_layout);
        doctorsText = baseActivity.findViewById(R.id.doctors_textview);
        nameHeadingText=baseActivity.findViewById(R.id.name_heading);
        headText = baseActivity.findViewById(R.id.head_text);
        swipeRefreshLayout = baseActivity.findViewById(R.id.swipe_refresh_layout);
        profileProgressIndicator = baseActivity.findViewById(R.id.progress_bar_for_profile_dashboard);
        initialBackgroundLayout = baseActivity.findViewById(R.id.user_initials_background_layout);
        // This lookup searches the whole activity. The drawer header uses the same id, looked up
        // separately at the header step further down.
        profileCompletionText = baseActivity.findViewById(R.id.profile_completion_percentage_text);
        usernameTextsLayout = baseActivity.findViewById(R.id.username_texts_layout);
        remainingFreeConsultationText = baseActivity.findViewById(R.id.remaining_free_consultation_textview);
        healthBlogsViewAllText=baseActivity.findViewById(R.id.health_blogs_view_all_text);
        bookAppointmentContainer=baseActivity.findViewById(R.id.book_appointment_container);
        healthCommunityText= baseActivity.findViewById(R.id.promotions_header);
        promotionsRecyclerView= baseActivity.findViewById(R.id.promotions_recyclerview);
        healthBlogsRecyclerView=baseActivity.findViewById(R.id.health_blogs_recyclerview);
        doctorsRecyclerView= baseActivity.findViewById(R.id.doctors_recyclerview);
        hospitalsRecyclerView=baseActivity.findViewById(R.id.hospitals_recyclerview);
        hospitalsLayout=baseActivity.findViewById(R.id.hospitals_layout);
        nameLinearLayout=baseActivity.findViewById(R.id.name_linear_layout);
        walletText=baseActivity.findViewById(R.id.your_wallet_text_view);
        hospitalsDiscountText=baseActivity.findViewById(R.id.hospitals_discount_field);
        hospitalsDiscountContainer=baseActivity.findViewById(R.id.hospitals_discount_conatiner);
        medicineDeliveryDiscountText=baseActivity.findViewById(R.id.medicine_delivery_discount_field);
        medicineDeliveryDiscountContainer=baseActivity.findViewById(R.id.medicine_delivery_discount_conatiner);
        labTestDiscountContainer=baseActivity.findViewById(R.id.lab_test_discount_conatiner);
        labTestDiscountText=baseActivity.findViewById(R.id.lab_test_discount_field);
        bookAppointmentDiscountContainer=baseActivity.findViewById(R.id.book_appointment_discount_conatiner);
        freeConsultationRemainingPlaceholder=baseActivity.findViewById(R.id.free_consultation_remaining_placeholder);
        callNowDiscountContainer=baseActivity.findViewById(R.id.call_now_discount_conatiner);
        onlineAppointmentDiscountText=baseActivity.findViewById(R.id.online_appointment_discount_field);
        viewAllDiseasesText = baseActivity.findViewById(R.id.view_all_diseases_text_view);
        viewAllSymptomsText = baseActivity.findViewById(R.id.view_all_symptoms_text_view);
        viewAllQuestionButton = baseActivity.findViewById(R.id.view_all_question);
        callNowDiscountText=baseActivity.findViewById(R.id.call_now_discount_field);
        onlineAppointmentDiscountContainer=baseActivity.findViewById(R.id.online_appointment_discount_conatiner);
        parentScrollView = baseActivity.findViewById(R.id.parent_scroll_view);
        youtubeIconContainer=baseActivity.findViewById(R.id.youtube_icon_container);
        fbIconContainer = baseActivity.findViewById(R.id.fb_icon_container);
        consultationStatusImage = baseActivity.findViewById(R.id.consultation_status_image_view);
        consultationStatusText = baseActivity.findViewById(R.id.consultation_status_text_view);
        contentRelativeLayout =baseActivity.findViewById(R.id.relative_layout);
        labTestBookingContainer=baseActivity.findViewById(R.id.lab_test_booking_container);
        callNowDoctorContainer=baseActivity.findViewById(R.id.call_now_doctor_container);
        medicineDeliveryCardView=baseActivity.findViewById(R.id.medicine_delivery_card_view);
        diseasesRecyclerView=baseActivity.findViewById(R.id.diseases_recycler_view);
        symptomsRecyclerView=baseActivity.findViewById(R.id.symptoms_recycler_view);
        youtubeSubscribersText=baseActivity.findViewById(R.id.youtube_subscribers_count);
        instaIconContainer=baseActivity.findViewById(R.id.insta_icon_container);
        tiktokFollowersText=baseActivity.findViewById(R.id.tiktok_followers);
        tiktokIconContainer=baseActivity.findViewById(R.id.tiktok_icon_container);
        bookAppointmentOnlineContainer=baseActivity.findViewById(R.id.book_appointment_for_doctor_online_container);
        premiumBadgeIcon = baseActivity.findViewById(R.id.premium_badge_icon);
        premiumMemberText = baseActivity.findViewById(R.id.premium_member);
        offersText = baseActivity.findViewById(R.id.offers_text);
        talkToDoctorCardView = baseActivity.findViewById(R.id.talk_to_doctor_card_view);
        freeConsultationCardView = baseActivity.findViewById(R.id.free_consultation_card_view);
        corporateUserLayout = baseActivity.findViewById(R.id.corporate_user_layout);
        facebookFollowersText = baseActivity.findViewById(R.id.facebook_followers_count);
        searchEditText = baseActivity.findViewById(R.id.search_body_text_view);
        searchImage = baseActivity.findViewById(R.id.search_image_view);
        hospitalsCardView = baseActivity.findViewById(R.id.hospitals_card_view);
        surgeryViewsContainer = baseActivity.findViewById(R.id.surgery_views_container);
        searchBarCardView = baseActivity.findViewById(R.id.card_view_for_search_bar);
        healthForumCardView = baseActivity.findViewById(R.id.health_forum_card_view);
        novoCardView = baseActivity.findViewById(R.id.novo_card_view);
        novoViewsContainer = baseActivity.findViewById(R.id.novo_views_container);
        novoNotificationsCounter = baseActivity.findViewById(R.id.novo_notifications_counter_text_view);
        novoProgressBar = baseActivity.findViewById(R.id.novo_progress_bar);
        askQuestionButton = baseActivity.findViewById(R.id.ask_question);
        retrySpecialitiesButton = baseActivity.findViewById(R.id.retry_button_specialities);
        // The drawer layout and the navigation view come from the activity hierarchy. The
        // navigation view must be non-null before the next lines use its menu and header.
        drawerLayout=baseActivity.findViewById(R.id.drawer_layout);
        navigationView=baseActivity.findViewById(R.id.navigation_view);
        // This reads the action view attached to the wallet menu item and casts it to a TextView.
        // If the item has no action view, the cast of null leaves walletMenuText null. If the
        // action view is of another class, a ClassCastException is thrown here.
        walletMenuText = (TextView) MenuItemCompat.getActionView((navigationView.getMenu().findItem(R.id.navigation_wallet)));
        dashboardWalletIcon = baseActivity.findViewById(R.id.dashboard_wallet_icon);
        walletAmountText = baseActivity.findViewById(R.id.wallet_amount);
        // The same menu item is looked up again and kept as a MenuItem, so callers can change the
        // item itself, such as its title or visibility, apart from its action view.
        walletMenuItem = navigationView.getMenu().findItem(R.id.navigation_wallet);
        // Index 0 takes the first header added to the navigation view. All the nav* fields below
        // depend on that header holding their ids.
        navHeaderView = navigationView.getHeaderView(0);

        // These lookups start from the header view, not the activity, so they only find views
        // inside the drawer header.
        userNameText = navHeaderView.findViewById(R.id.user_name_textview);
        nameInitialText = navHeaderView.findViewById(R.id.name_initial_text);
        navRlLayout = navHeaderView.findViewById(R.id.rl_1);
        // The id profile_completion_percentage_text is also looked up activity-wide for
        // profileCompletionText. Searching from the header keeps this reference on the header's
        // copy of that id.
        navCompletionText = navHeaderView.findViewById(R.id.profile_completion_percentage_text);
        navCompletionProgress = navHeaderView.findViewById(R.id.profile_completion_progress_bar);
        completeNowText = navHeaderView.findViewById(R.id.complete_now_text);
        completeNowButton = navHeaderView.findViewById(R.id.complete_now_button);
        menuButton = baseActivity.findViewById(R.id.menuBtn);
        myAppointmentsCardView=baseActivity.findViewById(R.id.my_appointments_card_view);
        yourAppointmentText=baseActivity.findViewById(R.id.your_appointment_text_view);
        notificationImage=baseActivity.findViewById(R.id.home_notification_image_view);
        notificationProgressContainer = baseActivity.findViewById(R.id.notification_deck_progress_bar_container);
        retryNotificationDeckButton = baseActivity.findViewById(R.id.retry_button_notification_deck);
        notificationNoRecordContainer = baseActivity.findViewById(R.id.notification_deck_no_record_found_views_container);
        healthCommunityCardView = baseActivity.findViewById(R.id.card_view_health_community);
        // TextView.setTextSize(float) reads its value as scaled sp, so 16 here means 16sp. This
        // overrides whatever size the layout set, once, at construction.
        searchEditText.setTextSize(16);
        //Bottom Navigation Container Views


        bottomHomeContainer = baseActivity.findViewById(R.id.bottom_home_container);
        bottomDashboard = baseActivity.findViewById(R.id.bottom_my_appointment_container);
        bottomMedicalRecordContainer = baseActivity.findViewById(R.id.bottom_my_medical_record_container);
        helplineFloatingContainer=baseActivity.findViewById(R.id.helpline_icon_floating_button);
        bottomNavigation = baseActivity.findViewById(R.id.bottom_navigation);
        freeConsultationContainer = baseActivity.findViewById(R.id.free_consultation_container);
        consultSpecificDoctorContainer = baseActivity.findViewById(R.id.consult_specific_doctor_online_container);
        subscriptionInactiveView = baseActivity.findViewById(R.id.subscription_inactive_view);
    }

    /**
     * Returns the doctors_layout container, the section that wraps the doctors title and
     * doctorsRecyclerView.
     */
    public ConstraintLayout getTopDoctorsSection() {
        return doctorsLayout;
    }


    /**
     * Returns the rl_1 layout from the drawer header, not a view of the main screen.
     */
    public RelativeLayout getNavUserAvatar() {
        return navRlLayout;
    }

    public RecyclerView getTopDoctorsRecyclerView() {
        return doctorsRecyclerView;
    }

    public ConstraintLayout getFreeConsultationRemainingPlaceholder() {
        return freeConsultationRemainingPlaceholder;
    }

    public DrawerLayout getDrawerLayout()
    {
        return drawerLayout;
    }

    /**
     * Returns the view bound to remaining_free_consultation_textview.
     */
    public BodyText getSubscriptionInfoTextView() {
        return remainingFreeConsultationText;
    }

    public ConstraintLayout getFacebookIconContainer() {
        return fbIconContainer;
    }

    public MyButton getRetrySpecialitiesButton() {
        return retrySpecialitiesButton;
    }

    public BodyText getFacebookCountTextView() {
        return facebookFollowersText;
    }

    /**
     * Returns the editable search field (search_body_text_view), which has already been set to
     * 16sp in the constructor.
     */
    public BodyEditText getSearchHintTextView() {
        return searchEditText;
    }

    /**
     * Returns head_text from the main screen. The drawer header's name_initial_text is returned by
     * getNavUserInitialTextView instead.
     */
    public TextView getUserInitialTextView() {
        return headText;
    }

    public MyImageView getSearchImageView() {
        return searchImage;
    }

    /**
     * Returns the text view bound to health_blogs_view_all_text, shown next to the list from
     * getHealthBlogsRecyclerView.
     */
    public TextView getHealthBlogsViewAllTextView() {
        return healthBlogsViewAllText;
    }

    public ConstraintLayout getSurgeryViewsContainer() {
        return surgeryViewsContainer;
    }

    public RecyclerView getHealthBlogsRecyclerView() {
        return healthBlogsRecyclerView;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    /**
     * Returns the container found by helpline_icon_floating_button, not a Button instance.
     */
    public ConstraintLayout getHelplineButton() {
        return helplineFloatingContainer;
    }

    public RecyclerView getSymptomsRecyclerView() {
        return symptomsRecyclerView;
    }

    /**
     * Returns the image view home_notification_image_view itself, not a layout that holds it.
     */
    public MyImageView getHomeNotificationContainer() {
        return notificationImage;
    }

    public CardView getTalkToDoctorCardView() {
        return talkToDoctorCardView;
    }

    public ConstraintLayout getHospitalsCardView() {
        return hospitalsCardView;
    }

    public BodyText getTiktokCountTextView() {
        return tiktokFollowersText;
    }

    public ConstraintLayout getHospitalDiscountContainer() {
        return hospitalsDiscountContainer;
    }

    public BodyTextBold getTimerTextView() {
        return timerText;
    }

    public BodyText getHospitalDiscountTextView() {
        return hospitalsDiscountText;
    }

    public CardView getUpcomingOcContainer() {
        return upcomingOcContainer;
    }

    /**
     * Returns the title text view of the hospitals section, separate from the section container
     * that getTopHospitalsSection returns.
     */
    public TextView getHospitalsTitleTextView() {
        return hospitalsText;
    }

    /**
     * Returns name_heading, which is separate from head_text, the view behind
     * getUserInitialTextView.
     */
    public TextView getGreetingTextView() {
        return nameHeadingText;
    }

    public RecyclerView getTopHospitalsRecyclerView() {
        return hospitalsRecyclerView;
    }

    public TextView getNavUserNameTextView() {
        return userNameText;
    }

    public ConstraintLayout getTopHospitalsSection() {
        return hospitalsLayout;
    }

    public LinearLayout getUsernameTextsLayout() {
        return usernameTextsLayout;
    }

    public ConstraintLayout getInstagramIconContainer() {
        return instaIconContainer;
    }

    public BodyText getViewAllDiseasesTextView() {
        return viewAllDiseasesText;
    }

    public BodyText getInstagramCountTextView() {
        return instagramFollowersText;
    }

    public MyButton getViewAllQuestionButton() {
        return viewAllQuestionButton;
    }

    public ConstraintLayout getLabTestBookingContainer() {
        return labTestBookingContainer;
    }

    public BodyText getViewAllSymptomsTextView() {
        return viewAllSymptomsText;
    }

    public ConstraintLayout getLabDiscountContainer() {
        return labTestDiscountContainer;
    }

    /**
     * Returns the wallet menu item's action view as a TextView. It is null when that menu item has
     * no action view.
     */
    public TextView getCreditTextView() {
        return walletMenuText;
    }

    public BodyText getLabDiscountTextView() {
        return labTestDiscountText;
    }

    /**
     * Returns the image view dashboard_wallet_icon, although the getter's name says "Container".
     */
    public MyImageView getWalletIconContainer() {
        return dashboardWalletIcon;
    }

    public ConstraintLayout getMedicineDeliveryCardView() {
        return medicineDeliveryCardView;
    }

    /**
     * Returns the MenuItem itself, taken from the same menu entry whose action view
     * getCreditTextView returns.
     */
    public MenuItem getWalletMenuItem() {
        return walletMenuItem;
    }

    public ConstraintLayout getMedicineDiscountContainer() {
        return medicineDeliveryDiscountContainer;
    }

    /**
     * Returns the wallet_amount view, a CurrencyFormatterBodyText. getWalletLabelTextView returns
     * the separate your_wallet_text_view.
     */
    public CurrencyFormatterBodyText getWalletBalanceTextView() {
        return walletAmountText;
    }

    public BodyText getMedicineDiscountTextView() {
        return medicineDeliveryDiscountText;
    }

    public BodyText getWalletLabelTextView() {
        return walletText;
    }

    public CardView getMyAppointmentsCardView() {
        return myAppointmentsCardView;
    }

    public ConstraintLayout getYoutubeIconContainer() {
        return youtubeIconContainer;
    }

    public BodyText getYourAppointmentTextView() {
        return yourAppointmentText;
    }

    public BodyText getYoutubeCountTextView() {
        return youtubeSubscribersText;
    }

    /**
     * Returns name_initial_text from the drawer header, as opposed to head_text on the main
     * screen.
     */
    public TextView getNavUserInitialTextView() {
        return nameInitialText;
    }

    public MyImageView getMenuButton() {
        return menuButton;
    }

    public NavigationView getNavigationView() {
        return navigationView;
    }

    public MyButton getAskQuestionButton() {
        return askQuestionButton;
    }

    /**
     * Returns the container bound to notification_deck_no_record_found_views_container, not the
     * retry button. getRetryNotificationDeckButton returns that button.
     */
    public View getNotificationDeckRetryView() {
        return notificationNoRecordContainer;
    }

    public ConstraintLayout getTiktokIconContainer() {
        return tiktokIconContainer;
    }

    /**
     * Returns notification_deck_progress_bar_container, the progress container of the notification
     * deck.
     */
    public View getNotificationDeckView() {
        return notificationProgressContainer;
    }

    public ConstraintLayout getBookAppointmentContainer() {
        return bookAppointmentContainer;
    }

    /**
     * Returns the card view bound to novo_card_view. getSubscriptionInactiveView returns a
     * different view, subscription_inactive_view.
     */
    public CardView getSubscriptionActiveView() {
        return novoCardView;
    }

    public ConstraintLayout getAppointmentDiscountContainer() {
        return bookAppointmentDiscountContainer;
    }

    /**
     * Returns an ImageView bound to novo_notifications_counter_text_view, so callers must treat it
     * as an image view and not as text.
     */
    public ImageView getNovoNotificationsCounter() {
        return novoNotificationsCounter;
    }

    public BodyText getAppointmentDiscountTextView() {
        return bookAppointmentDiscountText;
    }

    /**
     * Returns the container found by bottom_my_appointment_container, held in the bottomDashboard
     * field.
     */
    public ConstraintLayout getBottomMyAppointmentContainer() {
        return bottomDashboard;
    }

    public BodyTextBold getUpcomingDoctorNameTextView() {
        return ocDoctorNameText;
    }

    /**
     * Returns call_now_doctor_container. getCallNowDoctorCardView returns this same object.
     */
    public CardView getCallNowDoctorContainer() {
        return callNowDoctorContainer;
    }

    /**
     * Returns the container bound to book_appointment_for_doctor_online_container.
     */
    public ConstraintLayout getBookOnlineConsultationContainer() {
        return bookAppointmentOnlineContainer;
    }

    public ConstraintLayout getNovoViewsContainer() {
        return novoViewsContainer;
    }

    public ConstraintLayout getBottomHomeContainer() {
        return bottomHomeContainer;
    }

    /**
     * Returns offers_text. It is one of the three final fields, so it is always assigned, though
     * it may be null if the id is missing.
     */
    public BodyText getConsultationOfferTitle() {
        return offersText;
    }

    public ConstraintLayout getBottomMedicalRecordContainer() {
        return bottomMedicalRecordContainer;
    }

    /**
     * Returns the container bound to online_appointment_discount_conatiner. Its text view comes
     * from getVideoConsultationDiscountTextView.
     */
    public ConstraintLayout getVideoConsultationDiscountContainer() {
        return onlineAppointmentDiscountContainer;
    }

    public ConstraintLayout getCallNowDiscountContainer() {
        return callNowDiscountContainer;
    }

    public BodyText getVideoConsultationDiscountTextView() {
        return onlineAppointmentDiscountText;
    }

    public BodyText getCallNowDiscountTextView() {
        return callNowDiscountText;
    }

    public ScrollView getMainScrollView() {
        return parentScrollView;
    }

    /**
     * Returns the same callNowDoctorContainer field as getCallNowDoctorContainer, so changes made
     * through either getter affect the one view.
     */
    public CardView getCallNowDoctorCardView() {
        return callNowDoctorContainer;
    }

    public MyImageView getPremiumBadgeIcon() {
        return premiumBadgeIcon;
    }

    public CardView getSearchBarContainer() {
        return searchBarCardView;
    }

    public BodyText getPremiumMemberTextView() {
        return premiumMemberText;
    }

    public TextView getCityNameTextView() {
        return cityNameText;
    }

    /**
     * Returns the text view bound to promotions_header, stored in the healthCommunityText field.
     */
    public BodyText getPromotionsTitleView() {
        return healthCommunityText;
    }

    public Button getCompleteNowButton() {
        return completeNowButton;
    }

    /**
     * Returns name_linear_layout, which is a ConstraintLayout despite the getter's name.
     */
    public ConstraintLayout getNameLinearLayout() {
        return nameLinearLayout;
    }

    /**
     * Returns complete_now_text from the drawer header. getCompleteNowButton returns the button
     * from that same header.
     */
    public TextView getNavDescriptionTextView() {
        return completeNowText;
    }

    /**
     * Returns the plain ProgressBar from the drawer header. getProfileCompletionProgressBar
     * returns the separate CircularProgressIndicator on the main screen.
     */
    public ProgressBar getNavProfileProgressBar() {
        return navCompletionProgress;
    }

    public CardView getFreeConsultationCardView() {
        return freeConsultationCardView;
    }

    /**
     * Returns the activity-wide profile_completion_percentage_text.
     * getNavProfileCompletionTextView returns the header's view with the same id.
     */
    public TextView getProfileCompletionTextView() {
        return profileCompletionText;
    }

    public CardView getConsultationStatusContainer() {
        return consultationStatusContainer;
    }

    public TextView getNavProfileCompletionTextView() {
        return navCompletionText;
    }

    /**
     * Returns consultation_status_image_view. getStatusBannerTextView returns its text, and both
     * sit in the container from getConsultationStatusContainer.
     */
    public MyImageView getStatusBannerIcon() {
        return consultationStatusImage;
    }

    public CircularProgressIndicator getProfileCompletionProgressBar() {
        return profileProgressIndicator;
    }

    public BodyText getStatusBannerTextView() {
        return consultationStatusText;
    }

    public RelativeLayout getUserInitialsBackgroundLayout() {
        return initialBackgroundLayout;
    }

    public ConstraintLayout getCorporateSection() {
        return corporateUserLayout;
    }

    public RecyclerView getPromotionsRecyclerView() {
        return promotionsRecyclerView;
    }

    /**
     * Returns the view bound to diseases_recycler_view. The symptoms list is a separate view,
     * returned by getSymptomsRecyclerView.
     */
    public RecyclerView getCategoriesRecyclerView() {
        return diseasesRecyclerView;
    }

    public CardView getHealthCommunityCardView() {
        return healthCommunityCardView;
    }

    public TextView getDoctorsTitleTextView() {
        return doctorsText;
    }
    /**
     * Returns the view bound to R.id.relative_layout.
     */
    public RelativeLayout getContentRelativeLayout() {
        return contentRelativeLayout;
    }

    public ConstraintLayout getFreeConsultationContainer() {
        return freeConsultationContainer;
    }

    public ConstraintLayout getConsultSpecificDoctorContainer() {
        return consultSpecificDoctorContainer;
    }

    public CardView getHealthForumCardView() {
        return healthForumCardView;
    }

    public MyButton getRetryNotificationDeckButton() {
        return retryNotificationDeckButton;
    }

    /**
     * Returns the LinearLayout bottom_navigation that holds the bottom tab containers returned by
     * the three getBottom…Container getters.
     */
    public LinearLayout getBottomNavigation() {
        return bottomNavigation;
    }

    /**
     * Returns subscription_inactive_view as a plain View, found once in the constructor like every
     * other field here.
     */
    public View getSubscriptionInactiveView() {
        return subscriptionInactiveView;
    }
}
