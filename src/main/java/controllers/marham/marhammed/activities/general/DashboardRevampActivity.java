/*
 * Runs the home dashboard screen: it fills the header, side drawer, horizontal carousels,
 * consultation status banners and subscription cards, and routes taps to other activities or to
 * DashboardPresenter. The presenter holds the lists and the dashboard object, and the
 * DashboardView overrides here turn them into view changes. Most carousels are attached by
 * starting a thread that only posts the setup back to a Handler made on the calling thread, so
 * adapters are still built on that thread. Login state is read from FileHelper at each refresh,
 * and onResume re-runs the header, menu, wallet and presenter refresh every time the screen
 * returns. Location, overlay and login flows use request codes that come back through onTapAllow,
 * onTapDeny, onRequestPermissionsResult and onActivityResult, while a repeating 3-second Handler
 * callback rotates the search hint as long as the screen is resumed.
 */
package controllers.marham.marhammed.activities.general;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import controllers.marham.marhammed.BlogsAdapter;
import controllers.marham.marhammed.HealthBlogs;
import controllers.marham.marhammed.NewTopDoctorsAdapter;
import controllers.marham.marhammed.PromotionAdapter;
import controllers.marham.marhammed.Promotions;
import controllers.marham.marhammed.R;
import controllers.marham.marhammed.SpecialityAdapter;
import controllers.marham.marhammed.TopHospitalAdapter;
import controllers.marham.marhammed.activities.PatientProfileActivity;
import controllers.marham.marhammed.activities.PersonalInfoActivity;
import controllers.marham.marhammed.activities.childvaccination.ChildrenListActivity;
import controllers.marham.marhammed.activities.childvaccination.PreWelcomeActivity;
import controllers.marham.marhammed.activities.corporateInfluxManagement.CorporateInfluxDashboardActivity;
import controllers.marham.marhammed.activities.customnotifications.CustomNotificationListingActivity;
import controllers.marham.marhammed.activities.doctor.ExploreDoctorActivity;
import controllers.marham.marhammed.activities.doctor.SearchDoctorActivity;
import controllers.marham.marhammed.activities.forum.AskQuestionActivity;
import controllers.marham.marhammed.activities.forum.ForumActivity;
import controllers.marham.marhammed.activities.friendsAndFamily.FriendsAndFamilyActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrActivity;
import controllers.marham.marhammed.activities.general.payments.LabAndMedicinePaymentMethodsActivity;
import controllers.marham.marhammed.activities.general.reportsharingflow.ReportsChatAndPrescriptionActivity;
import controllers.marham.marhammed.activities.hospital.HospitalListingActivity;
import controllers.marham.marhammed.activities.hospital.HospitalProfileActivity;
import controllers.marham.marhammed.activities.labs.LabListingActivity;
import controllers.marham.marhammed.activities.myDoctors.MyDoctorActivity;
import controllers.marham.marhammed.activities.novo.BookNovoSubscriptionActivity;
import controllers.marham.marhammed.activities.novo.NovoIntroductionActivity;
import controllers.marham.marhammed.activities.useraccount.LoginRevampedActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.PaymentThankYouActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.activities.wallet.WalletDetailsActivity;
import controllers.marham.marhammed.adapters.DiseaseAdapter;
import controllers.marham.marhammed.adapters.NotificationDeckAdapter;
import controllers.marham.marhammed.adapters.SpecialityCategoryAdapter;
import controllers.marham.marhammed.apiClient.apiResponse.childVaccination.MarhamDashboard;
import controllers.marham.marhammed.apiClient.apiResponse.retail.RetailUserDetail;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserAccountSummary;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.apiClient.dataModels.Diseases;
import controllers.marham.marhammed.apiClient.dataModels.DoctorInfo;
import controllers.marham.marhammed.apiClient.dataModels.ForumPost;
import controllers.marham.marhammed.apiClient.dataModels.Speciality;
import controllers.marham.marhammed.apiClient.dataModels.hospital.HospitalTimings;
import controllers.marham.marhammed.bottomsheets.MicrophoneCameraPermissionBottomSheet;
import controllers.marham.marhammed.bottomsheets.subscription.ExpiredSubscriptionSheet;
import controllers.marham.marhammed.callbacks2.PaginationScrollListener;
import controllers.marham.marhammed.contracts.DashboardView;
import controllers.marham.marhammed.customViews.BodyText;
import controllers.marham.marhammed.customViews.MyImageView;
import controllers.marham.marhammed.listeners.ItemClickListener;
import controllers.marham.marhammed.listeners.LocationHelperListener;
import controllers.marham.marhammed.listeners.RemoteConfigListener;
import controllers.marham.marhammed.listeners.callbacks.PermissionSheetListener;
import controllers.marham.marhammed.listeners.callbacks.bottomsheet.LoadingStateListener;
import controllers.marham.marhammed.model.doctor.CommonSymtomp;
import controllers.marham.marhammed.model.friendsAndFamily.FnFSubscriptionDetailsData;
import controllers.marham.marhammed.model.novo.NovoSubscription;
import controllers.marham.marhammed.presenters.DashboardPresenter;
import controllers.marham.marhammed.services.LocationUpdateService;
import controllers.marham.marhammed.corporateinflux.dialogs.WelcomeDialog;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.BeldeTroManager;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.LocationHelper;
import controllers.marham.marhammed.utils.LocationUtils;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;
import controllers.marham.marhammed.utils.permissions.PermissionHelper;
import controllers.marham.marhammed.viewholders2.HomeScreenViews;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DashboardRevampActivity extends BaseActivity
        implements DashboardView,
        NavigationView.OnNavigationItemSelectedListener,
        SwipeRefreshLayout.OnRefreshListener,
        ItemClickListener,
        RemoteConfigListener,
        PermissionSheetListener, LocationHelperListener {

    /* ================= UI & Adapters ================= */
    private HomeScreenViews viewBinding;
    /**
     * Set by setupDiseasesList. showDiseases only notifies this adapter, so disease updates have
     * no effect until that setup has run.
     */
    private DiseaseAdapter diseasesAdapter;
    private PromotionAdapter promotionAdapter;
    /**
     * Built by setupSymptomsList over presenter.getCommonSymptoms().
     */
    private SpecialityAdapter symptomsAdapter;
    /**
     * Set by setupSpecialities. It shares the categories RecyclerView with the diseases adapter,
     * so whichever setup runs last is the one shown.
     */
    private SpecialityCategoryAdapter specialitiesAdapter;

    /* ================= State ================= */
    private DashboardPresenter presenter;
    /**
     * Created with this activity as listener in initLocationHelper. buildDashboardParams creates a
     * listener-less one if it is still null. resetLocationSelection and requestLocationPermission
     * read it.
     */
    private LocationHelper locationHelper;

    /**
     * Which search hint cycleSearchHint shows next. It starts at 0, and after the first call it
     * moves through 1 to 5.
     */
    private int searchHintIndex;
    /**
     * Bound to the looper of the thread that constructs the activity, the main thread, and carries
     * the repeating refreshRunnable.
     */
    private final Handler handler = new Handler();
    /**
     * Reassigned in each onResume to startRefreshTimer, which re-posts itself every 3000 ms.
     * onPause removes it, so the hint stops rotating while the screen is hidden.
     */
    private Runnable refreshRunnable;

    /**
     * Loaded in updateNavigationHeader's guest branch.
     */
    private Drawable guestDrawable;
    /**
     * blueCircleDrawable and loggedOutDrawable are reloaded on every updateUserHeader call.
     * updateNavigationHeader reuses blueCircleDrawable, which is null until updateUserHeader has
     * run once.
     */
    private Drawable blueCircleDrawable;
    private Drawable loggedOutDrawable;

    /* ================= Permissions / Sessions ================= */
    private MicrophoneCameraPermissionBottomSheet permissionSheet;
    /**
     * Permission status map from AppUtils. It is refreshed in onResume and
     * showPermissionSheetIfNeeded, and handed to the microphone and camera sheet when that sheet
     * is first built.
     */
    private HashMap<String, String> sessionParams = new HashMap<>();

    /* ================= Updates ================= */
    private AppUpdateManager appUpdateManager;
    /**
     * Keeps the overlay alert to one showing per activity instance. It is set once the overlay
     * check finds the permission missing.
     */
    private boolean overlayAlertShown = false;
    /**
     * Read from remote config in onConfigFetched and -1 until that fetch returns. Only the value 2
     * has an effect here: a log line when request 21 comes back cancelled.
     */
    private int appUpdateVersion = -1;

    /* ================= Misc ================= */

    private String fcmToken;
    /**
     * Negative button of the overlay alert. It only cancels the dialog, and the alert does not
     * return in this activity instance because overlayAlertShown is already true.
     */
    private final DialogInterface.OnClickListener updateLaterClickListener =
            (dialog, which) -> {
                if (dialog != null) dialog.cancel();
            };
    /**
     * Last subscription sheet shown. onReset in novoSubscriptionListener dismisses it, so one of
     * the two show methods must have set it first.
     */
    ExpiredSubscriptionSheet novoSheet;
    /**
     * Positive button of the overlay alert, which sends the user to the overlay permission
     * settings.
     */
    private final DialogInterface.OnClickListener downloadUpdateClickListener = (dialog, which) -> onAllowOverlayClicked(dialog, which);
    /**
     * Listener for the categories carousel built by setupSpecialities. Only position-only taps
     * act; the two other overloads ignore taps.
     */
    private final ItemClickListener specialityListener = new ItemClickListener() {
        @Override public void onAdatviewItemClicked(int position) {
            // The position is looked up in presenter.getSpecialities(). The list given to
            // SpecialityCategoryAdapter must have the same order as that list.
            DashboardRevampActivity.this.openSpecialityDoctors(presenter.getSpecialities().get(position));
        }

        @Override public void onAdatviewItemClicked(int position, int type) {}
        @Override public void onAdatviewItemClicked(int position, int type, String extra) {}
    };
    /**
     * Shared listener for promotions, top doctors, top hospitals and the notification deck
     * adapter. The type argument says which presenter list the position indexes: 2 notifications,
     * 5 top doctors, 1 top hospitals. The three-argument form handles extra "3" as a common
     * symptom.
     */
    private final ItemClickListener cardItemListener = new ItemClickListener() {
        @Override
        public void onAdatviewItemClicked(int position, int type) {
            // The if blocks are independent, so a type matching none of 2, 5 or 1 is ignored.
            if (type == 2) {
                presenter.onNotificationClicked(position);
            }
            if (Objects.equals(type, 5))
            {
                Bundle bundle = new Bundle();
                // The doctor's name is logged first, then the presenter opens the profile for the
                // same list entry.
                bundle.putString("dr_name", presenter.getTopDoctors().get(position).getDocName() );
                AppUtils.getInstance().sendEvent(DashboardRevampActivity.this, "tapped_doctor_from_list", bundle, 2);
                presenter.openDoctorProfile(presenter.getTopDoctors().get(position));
            }
            if (Objects.equals(type, 1))
            {
                Bundle bundle = new Bundle();
                bundle.putString("hospital_name", presenter.getTopHospitals().get(position).getHospitalName() );
                AppUtils.getInstance().sendEvent(DashboardRevampActivity.this, "tapped_hospital_from_list", bundle, 2);
                // The hospital object is passed as a Parcelable under HospitalTimings.BUNDLE_KEY,
                // and HospitalProfileActivity reads it back from that key.
                AppUtils.getInstance().startActivityWithParcelable(DashboardRevampActivity.this, HospitalProfileActivity.class, HospitalTimings.BUNDLE_KEY, presenter.getTopHospitals().get(position));
            }
        }

        // Position-only taps are ignored by this listener.
        @Override public void onAdatviewItemClicked(int position) {}

        @Override
        public void onAdatviewItemClicked(int position, int type, String extra) {
            // Objects.equals keeps a null extra from throwing, and only "3" is handled. Here the
            // symptom's doctors are opened first and the analytics event follows.
            if (Objects.equals(extra, "3"))
            {
                presenter.openSymptomDoctors(presenter.getCommonSymptoms().get(position));
                Bundle bundle = new Bundle();
                bundle.putString("name", presenter.getCommonSymptoms().get(position).getSymptom() );
                AppUtils.getInstance().sendEvent(DashboardRevampActivity.this,"tapped_symptom_from_dashboard", bundle, 2);
            }
        }

    };
    /**
     * Builds a horizontal list from presenter.getDiseases() and attaches it to the categories
     * RecyclerView, replacing any specialities adapter there.
     */
    private void setupDiseasesList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getCategoriesRecyclerView().setLayoutManager(manager);
        diseasesAdapter = new DiseaseAdapter(presenter.getDiseases(),this, this,0, "3");
        viewBinding.getCategoriesRecyclerView().setAdapter(diseasesAdapter);
    }

    /**
     * Starts a thread whose only work is to post setupPromotionsList back to a Handler made on the
     * calling thread. The adapter is therefore built on that thread, once its current work has
     * finished.
     */
    private void loadPromotionsAsync() {
        Handler handler = new Handler();

        Runnable myRunnable = () -> postSetupPromotions(handler);
        new Thread(myRunnable).start();
    }

    /**
     * Queues setupDiseasesList on the handler's thread; the posting thread does no view work.
     */
    private void postSetupDiseasesList(Handler handler) {
        handler.post(() -> setupDiseasesList());
    }

    /**
     * Fills the top header from stored user data, where logged in means a non-empty stored user
     * id. A profile at "100" gets a filled circle with a white initial and no progress. Any other
     * value shows a coloured initial, the percentage text and, when non-empty, a progress bar:
     * "75" shows "75% Complete" with progress 75. A parse failure or other exception lands in the
     * catch and shows a toast, leaving the earlier steps applied.
     */
    private void updateUserHeader() {
        try {
            blueCircleDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.blue_circle_background, null);
            loggedOutDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.logged_out_user_pfp, null);

            if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                // The initial is the first character of the untrimmed name. An empty name leaves it
                // blank.
                String userName = FileHelper.getInstance().getCurrentLoggedInUserName(this);
                String userInitial = userName.isEmpty() ? "" : String.valueOf(userName.charAt(0));
                // Example: a stored name "User" gives "Hello, User!" and the initial "U".
                viewBinding.getGreetingTextView().setText("Hello, " + FileHelper.getInstance().getCurrentLoggedInUserName(this) + "!");
                viewBinding.getNavUserInitialTextView().setText(userInitial);

                // The two percentage checks are complementary, so exactly one of these blocks runs
                // per call.
                if (Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "100")) {
                    viewBinding.getUserInitialsBackgroundLayout().setBackground(blueCircleDrawable);
                    viewBinding.getUserInitialTextView().setTextColor(getResources().getColor(R.color.white));
                    viewBinding.getUserInitialTextView().setVisibility(View.VISIBLE);
                    viewBinding.getUserInitialTextView().setText(userInitial);
                    viewBinding.getProfileCompletionTextView().setVisibility(View.GONE);
                    viewBinding.getProfileCompletionProgressBar().setVisibility(View.GONE);
                }

                if (!Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "100")) {
                    viewBinding.getUserInitialsBackgroundLayout().setBackground(null);
                    viewBinding.getUserInitialTextView().setVisibility(View.VISIBLE);
                    viewBinding.getUserInitialTextView().setTextColor(getResources().getColor(R.color.colorAccent));
                    viewBinding.getUserInitialTextView().setText(userInitial);
                    viewBinding.getProfileCompletionTextView().setText(FileHelper.getInstance().getProfileCompletionPercentage(this).trim() + "% Complete");
                    // An empty percentage skips parseInt. The progress bar then keeps its previous
                    // value while the text reads "% Complete".
                    if (!Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "")) {
                        viewBinding.getProfileCompletionProgressBar().setProgress(Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this).trim()));
                    }
                    viewBinding.getProfileCompletionTextView().setVisibility(View.VISIBLE);
                    viewBinding.getProfileCompletionProgressBar().setVisibility(View.VISIBLE);
                }
            } else {
                // Logged-out state: logged-out avatar, "Log In" greeting, no initial and no
                // profile progress.
                viewBinding.getUserInitialsBackgroundLayout().setBackground(loggedOutDrawable);
                viewBinding.getGreetingTextView().setText("Log In");
                viewBinding.getUserInitialTextView().setVisibility(View.GONE);
                viewBinding.getUserInitialTextView().setText("");
                viewBinding.getProfileCompletionTextView().setVisibility(View.GONE);
                viewBinding.getProfileCompletionProgressBar().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Could not set User Name", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resets the corporate layout for users who are not corporate and on logout. Every discount
     * badge, the corporate section and the free-consultation views are hidden, and the
     * talk-to-doctor card is shown instead.
     */
    private void hideCorporateViews() {
        viewBinding.getAppointmentDiscountContainer().setVisibility(View.GONE);
        viewBinding.getVideoConsultationDiscountContainer().setVisibility(View.GONE);
        viewBinding.getCallNowDiscountContainer().setVisibility(View.GONE);
        viewBinding.getLabDiscountContainer().setVisibility(View.GONE);
        viewBinding.getMedicineDiscountContainer().setVisibility(View.GONE);
        viewBinding.getHospitalDiscountContainer().setVisibility(View.GONE);
        viewBinding.getCorporateSection().setVisibility(View.GONE);
        viewBinding.getFreeConsultationCardView().setVisibility(View.GONE);
        viewBinding.getFreeConsultationRemainingPlaceholder().setVisibility(View.GONE);
        viewBinding.getTalkToDoctorCardView().setVisibility(View.VISIBLE);
    }

    /**
     * Builds the promotions carousel from presenter.getPromotions() with cardItemListener.
     * postSetupPromotionsList replaces it with an adapter over a given list when showPromotions
     * runs.
     */
    private void setupPromotionsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getPromotionsRecyclerView().setLayoutManager(manager);
        promotionAdapter = new PromotionAdapter(this,presenter.getPromotions(), cardItemListener);
        viewBinding.getPromotionsRecyclerView().setAdapter(promotionAdapter);
    }

    /**
     * Layout for family subscription details. The corporate section and remaining-consultations
     * line are shown; the offer title, premium badge and free-consultation card are hidden.
     */
    private void showSubscriptionViews() {
        viewBinding.getCorporateSection().setVisibility(View.VISIBLE);
        viewBinding.getFreeConsultationRemainingPlaceholder().setVisibility(View.VISIBLE);
        viewBinding.getConsultationOfferTitle().setVisibility(View.GONE);
        viewBinding.getPremiumMemberTextView().setVisibility(View.GONE);
        viewBinding.getPremiumBadgeIcon().setVisibility(View.GONE);
        viewBinding.getFreeConsultationCardView().setVisibility(View.GONE);
    }

    private void checkLoggedInUser() {
        FileHelper.getInstance().getCurrentLoggedInUserId(this);

    }

    /**
     * Posts setupPromotionsList to the handler's thread.
     */
    private void postSetupPromotions(Handler handler) {
        handler.post(() -> setupPromotionsList());
    }

    /**
     * Shows the wallet credit badge, or hides it when credit is null. setTextSize(13) uses sp
     * while setPadding uses pixels, so the padding does not scale with screen density. The later
     * setTypeface call replaces the NORMAL style set before it. The text is "Cr. " followed by the
     * credit as formatted by AppUtils.formatNumberWithCommas.
     */
    private void setCreditText(String credit) {
        if (credit != null) {
            viewBinding.getCreditTextView().setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            viewBinding.getCreditTextView().setLayoutParams(params);
            viewBinding.getCreditTextView().setGravity(Gravity.CENTER);
            viewBinding.getCreditTextView().setTypeface(null, Typeface.NORMAL);
            viewBinding.getCreditTextView().setTextColor(getResources().getColor(R.color.dark_blue));
            viewBinding.getCreditTextView().setBackground(getResources().getDrawable(R.drawable.filter_blue_background));
            viewBinding.getCreditTextView().setTextSize(13);
            viewBinding.getCreditTextView().setTypeface(typeface);
            viewBinding.getCreditTextView().setPadding(10, 2, 10, 2);
            viewBinding.getCreditTextView().setText("Cr. "+ AppUtils.formatNumberWithCommas(credit));
        } else viewBinding.getCreditTextView().setVisibility(View.GONE);
    }

    /**
     * Null hides the balance. Any other string, including an empty one, is shown as is.
     */
    private void setWalletBalance(String balance) {
        if (balance != null) {
            viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
            viewBinding.getWalletBalanceTextView().setText(balance);
        } else viewBinding.getWalletBalanceTextView().setVisibility(View.GONE);
    }

    /**
     * Makes sure a presenter exists, then passes the user id, device id and location params to
     * presenter.updateProfileImage, after AppUtils.toRequestBodyMap has converted them.
     */
    private void fetchDashboardData() {
        initPresenter();
        presenter.updateProfileImage(AppUtils.toRequestBodyMap(buildDashboardParams()));
    }

    /**
     * Attaches a horizontal speciality list to the same categories RecyclerView that
     * setupDiseasesList uses, so whichever runs later replaces the other's adapter. Taps go to
     * specialityListener.
     */
    private void setupSpecialities(List<Speciality> specialitiesList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getCategoriesRecyclerView().setLayoutManager(manager);
        specialitiesAdapter = new SpecialityCategoryAdapter(this,specialitiesList, specialityListener,R.layout.single_row_category_dashbaord, null);
        viewBinding.getCategoriesRecyclerView().setAdapter(specialitiesAdapter);
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
     * versions skip the request. Request code 8 is not handled in onRequestPermissionsResult,
     * which only forwards the location code.
     */
    private void requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 8);
            }
        }
    }

    /**
     * Long snackbar shown after a location denial. Its Settings action opens the app settings and
     * sets the flag that onStart reads to run the location setup again on return.
     */
    private void showLocationDeniedSnackbar() {
        AppUtils.getInstance().sendEvent(this, "app_location_snack_bar_shown", null, 2);
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                getString(R.string.msg_on_location_permission_denied), Snackbar.LENGTH_LONG);
        snackbar.setAction(getString(R.string.settings), view -> openLocationSettings(view));
        snackbar.show();
    }

    /**
     * With a helper, asks it to fetch the country asynchronously. Without one, the stored city is
     * cleared to an empty string.
     */
    private void resetLocationSelection() {
        if (locationHelper != null) {
            locationHelper.fetchCountryAsync();
        } else {
            // fallback cleanup
            FileHelper.getInstance().saveUserSelectedCity(this, "");
        }
    }

    /**
     * Posts setupSpecialities with the list captured from showSpecialityList.
     */
    private void postSetupSpecialities(Handler handler, List<Speciality> specialitiesList) {
        handler.post(() -> setupSpecialities(specialitiesList));
    }

    /**
     * Closes the drawer first, then shows a confirm dialog. Confirming calls
     * presenter.deleteAccount and dismisses the dialog; cancelling only dismisses it.
     */
    private void showDeleteAccountDialog() {
        closeDrawerAndReset();
        final Dialog deletionDialog = new Dialog(this);
        deletionDialog.setContentView(R.layout.are_you_sure_deletion_layout);
        deletionDialog.getWindow().setBackgroundDrawableResource(R.drawable.all_sides_cornered_background_white);
        Button cancelDialogBtn = deletionDialog.findViewById(R.id.cancel_btn);
        Button confirmDialogBtn = deletionDialog.findViewById(R.id.confirm_btn);
        cancelDialogBtn.setOnClickListener(view -> deletionDialog.dismiss());
        confirmDialogBtn.setOnClickListener(view -> confirmDeleteAccount(deletionDialog, view));
        deletionDialog.show();
    }

    /**
     * Merges corporate fields from the dashboard into the stored corporate UserData. An existing
     * record is updated and saved only when the user type is non-null. A new record is saved only
     * when both the type and the package specialities are non-null. isCorporateUser is copied only
     * when non-null, so a null never overwrites a stored value.
     */
    private void saveCorporateUserData(MarhamDashboard marhamDashboard) {
        UserData userData = FileHelper.getInstance().getCorporateData(this, UserData.class);
        if (userData != null) {
            if (marhamDashboard.getCorporateUserType() != null) {
                switch (marhamDashboard.getCorporateUserType()) {
                    case "1":
                        break;
                    case "2":
                        break;
                    case "3":
                        break;
                    default:
                        break;
                }
                userData.setCorporateUserType(marhamDashboard.getCorporateUserType());
                userData.setCorporateUserFiltersTitle(marhamDashboard.getCorporateUserPackageSpecialities());
                if (marhamDashboard.getIsCorporateUser() != null)
                    userData.setIsCorporateUser(marhamDashboard.getIsCorporateUser());
                FileHelper.getInstance().saveCorporateData(this, userData);
            }
        } else {
            UserData newUserData = new UserData();
            if (marhamDashboard.getIsCorporateUser() != null)
                newUserData.setIsCorporateUser(marhamDashboard.getIsCorporateUser());
            if (marhamDashboard.getCorporateUserType() != null && marhamDashboard.getCorporateUserPackageSpecialities() != null) {
                newUserData.setCorporateUserType(marhamDashboard.getCorporateUserType());
                newUserData.setCorporateUserFiltersTitle(marhamDashboard.getCorporateUserPackageSpecialities());
                FileHelper.getInstance().saveCorporateData(this, newUserData);
            }
        }
    }

    /**
     * Shows the welcome dialog for the given membership type and records it under
     * "is_welcome_dialog_shown", so showWelcomeDialogIfNeeded will not show it again.
     */
    private void showWelcomeDialog(String memberShipType) {
        new WelcomeDialog(this, memberShipType).show();
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "is_welcome_dialog_shown", true);
    }

    /**
     * For non-corporate users, asks the presenter for the free consultation status only when the
     * flag is "1". The flag must be non-null, since equals is called on it.
     */
    private void handleNormalUserFreeOc(MarhamDashboard dashboard)
    {
        if (dashboard.getNormalUserFreeOcEnable().equals("1")) {
            presenter.fetchFreeConsultationStatus();
        }
    }
    /**
     * Logout does not clear this flag; logout resets "welcomeViewed" instead. The dialog therefore
     * appears once for as long as the stored preferences last.
     */
    private void showWelcomeDialogIfNeeded(String membershipType) {
        boolean isShown = SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, "is_welcome_dialog_shown", false);
        if (!isShown) {
            showWelcomeDialog(membershipType);
        }
    }

    /**
     * Logs the close and closes the drawer. For a logged-out user (empty user id) it also
     * refreshes both headers and blanks the wallet text to a single space.
     */
    private void closeDrawerAndReset() {
        AppUtils.getInstance().sendEvent(this,"dashboard_closed_menu", null, 2);
        viewBinding.getDrawerLayout().closeDrawer(GravityCompat.START);
        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            updateNavigationHeader();
            updateUserHeader();
            viewBinding.getWalletBalanceTextView().setText(" ");
        }
    }

    /**
     * Uses listType 2, the same as the online-consultation tiles in onClick. The discount dialog
     * is dismissed after the activity is started.
     */
    private void openSpecialitiesFromDiscount(Dialog discountDialog, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("listType", 2);
        AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
        discountDialog.dismiss();
    }

    /**
     * Opens login for result only for the listed caller codes. The code is used both as the
     * "openedVia" extra and, parsed, as the request code, so "17" returns to onActivityResult as
     * request 17, which fetches the subscription. Any other caller string does nothing.
     */
    private void openLoginForResult(String caller) {
        switch (caller) {
            case "3":
            case "4":
            case "15":
            case "16":
            case "17":
            case "29":
            case "31":
                Bundle bundle = new Bundle();
                bundle.putString("openedVia", caller);
                AppUtils.getInstance().openActivityForResult(this, LoginRevampedActivity.class, Integer.parseInt(caller), bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Creates the helper with this activity as listener. With permission granted it checks that
     * location is switched on. Otherwise it shows the permission sheet with request code 4, which
     * returns through onTapAllow or onTapDeny.
     */
    private void initLocationHelper() {
        locationHelper = new LocationHelper(this, this);
        if (hasLocationPermission())
            checkLocationPermission();
        else PermissionHelper.getInstance().showPermissionsSheet(this, this, this, 4);
    }

    /**
     * user_id falls back to "0" when no id is stored. The location params come from the helper; if
     * none exists yet, one is made with the one-argument constructor, without a listener.
     */
    private Map<String, String> buildDashboardParams() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "userId", "0"));
        params.put("device_id", AppUtils.getInstance().getDeviceId(this));
        params.putAll(locationHelper.buildLocationParams(locationHelper));
        return params;
    }

    /**
     * From Android O the service is started with startForegroundService and must then call
     * startForeground within a few seconds, as the platform requires. Older versions use
     * startService.
     */
    private void startLocationService() {
        Intent intent = new Intent(this, LocationUpdateService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        }
        else startService(intent);
    }

    /**
     * The token arrives asynchronously, and on success it is stored and sent to the presenter. No
     * failure listener is added, so fcmToken stays null if the fetch fails.
     */
    private void fetchFcmToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> onFcmTokenReceived(token));
    }

    /**
     * The dialog shows only while the stored DISCOUNT_DIALOG_KEY value differs from
     * DISCOUNT_DIALOG_SHOWN. showDiscountDialog writes that value after showing, so the dialog
     * appears once.
     */
    private void showDiscountDialogIfNeeded(String text) {
        if (!SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, Constants.DISCOUNT_DIALOG_KEY,"").equals(Constants.DISCOUNT_DIALOG_SHOWN))
            showDiscountDialog(text);
    }

    /* ============================================================
       EVENT HANDLERS
    ============================================================ */

    private void openLocationSettings(View view) {
        // Sends two analytics events, opens the app settings page and sets
        // OPENED_VIA_LOCATION_PERMISSION_SETTINGS. onStart reads that flag to run
        // initLocationHelper again when the user comes back.
        AppUtils.getInstance().sendEvent(this, "location_snack_bar_open_settings", null, 2);
        AppUtils.getInstance().sendEvent(this, "location_access_settings_opened", null, 2);
        AppUtils.getInstance().openAppSettings(this);
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "OPENED_VIA_LOCATION_PERMISSION_SETTINGS", true);
    }

    /**
     * Checks whether device location services are on. If they are, it goes on to
     * onLocationDetected; otherwise LocationUtils asks the user to enable them.
     */
    private void checkLocationPermission() {
        if (LocationUtils.isLocationEnabled(this)) {
            onLocationDetected();
        } else LocationUtils.requestLocationEnable(this);
    }

    /**
     * On Android M and later, shows the overlay alert when drawing over other apps is not allowed,
     * at most once per activity instance. A finishing activity is skipped so no dialog is shown on
     * a closing screen. Any exception is caught and ignored.
     */
    private void checkOverlayPermission() {
        try {
            if (!(isFinishing())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        if (!overlayAlertShown) {
                            AppUtils.getInstance().showAlertDialog(this, "Alert!", "You need to give permission for online consultation .", "Allow", "close", downloadUpdateClickListener, updateLaterClickListener);
                        }
                        overlayAlertShown = true;
                    }

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the presenter to delete the account, then dismisses the dialog.
     */
    private void confirmDeleteAccount(Dialog deletionDialog, View view) {
        presenter.deleteAccount();
        deletionDialog.dismiss();
    }

    /**
     * Handles request 357 from onActivityResult. On RESULT_OK it logs, checks location again after
     * 4000 ms and starts the location service at once. On RESULT_CANCELED it only logs.
     */
    private void onOverlayPermissionResult(int resultCode) {
        if (resultCode == RESULT_OK) {
            AppUtils.getInstance().sendEvent(this, "device_access_granted", null, 2);
            new Handler().postDelayed(this::checkLocationPermission, 4000);
            startLocationService();
        } else if (resultCode == RESULT_CANCELED) {
            AppUtils.getInstance().sendEvent(this, "device_access_denied ", null, 2);
        }
    }

    /**
     * Keeps the soft keyboard hidden when the dashboard opens.
     */
    private void setupSoftInputMode() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Opens friends and family for a logged-in user. Otherwise login opens with request 15, whose
     * result refreshes the menu but does not go on to this screen.
     */
    private void openFriendsAndFamily() {
        if (AppUtils.getInstance().isLoggedIn(this))
            AppUtils.getInstance().openActivity(this, FriendsAndFamilyActivity.class);
        else openLoginScreen();
    }

    /**
     * Lazy, so onCreate and fetchDashboardData can both call it; only the first call creates the
     * presenter.
     */
    private void initPresenter() {
        if (presenter == null) {
            presenter = new DashboardPresenter(this, this);
        }
    }

    /**
     * Hides the wallet balance and starts login with openedVia "15" and request code 15, which
     * onActivityResult matches.
     */
    private void openLoginScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("openedVia", "15");
        viewBinding.getWalletBalanceTextView().setVisibility(View.GONE);
        AppUtils.getInstance().openActivityForResult(this, LoginRevampedActivity.class, 15, bundle);
    }

    /**
     * Keeps the token for onResume, which sends it again on every resume, and sends it to the
     * presenter now.
     */
    private void onFcmTokenReceived(String token) {
        fcmToken = token;
        presenter.sendFcmToken(token);
    }

    /**
     * Same login gate as openFriendsAndFamily.
     */
    private void openMyDoctors() {
        if (AppUtils.getInstance().isLoggedIn(this)) {
            AppUtils.getInstance().openActivity(this, MyDoctorActivity.class);
        } else openLoginScreen();
    }

    // Shows the search bar when the finger moves down, hides it when it moves up
    private void setupBottomSheetTouchListener() {
        // Returning false leaves the event to the scroll view, so scrolling still works. Example:
        // a touch down at y 500 and up at y 420 gives deltaY 80, which hides the bar. A tap with
        // no movement gives 0 and shows it. ACTION_CANCEL is treated like ACTION_UP.
        viewBinding.getMainScrollView().setOnTouchListener(new View.OnTouchListener() {
            float downY, upY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    upY = event.getY();
                    float deltaY = downY - upY;
                    if (deltaY > 0) {
                        animateSearchBar(false); // hide
                    } else {
                        animateSearchBar(true); // show
                    }

                }
                return false;
            }

        });
    }

    /**
     * Passes the upcoming appointment as a Serializable, under Appointment's canonical class name,
     * to the given screen. The caller in onClick has already checked that the dashboard and the
     * appointment are non-null.
     */
    private void openAppointmentScreen(Class className) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getDashboard().getUpcomingAppointment());
        AppUtils.getInstance().openActivityWithBundle(this, className, bundle);
    }

    /**
     * Reads the cached dashboard. More than zero children opens the children list; zero children,
     * or no cached dashboard, opens the pre-welcome screen. childrenCount must be an integer
     * string, or parseInt throws.
     */
    private void openChildVaccination() {
        MarhamDashboard marhamDashboard = FileHelper.getInstance().getMarhamDashboardObject(this);
        if (marhamDashboard != null) {
            if (Integer.parseInt(marhamDashboard.getChildrenCount()) > 0) {
                AppUtils.getInstance().openActivity(this, ChildrenListActivity.class);
            } else AppUtils.getInstance().openActivity(this, PreWelcomeActivity.class);
        } else AppUtils.getInstance().openActivity(this, PreWelcomeActivity.class);
    }

    /**
     * Logs the tap and slides the drawer open from the start edge.
     */
    private void openNavigationDrawer() {
        AppUtils.getInstance().sendEvent(this, "dashboard_tap_menu_icon", null, 2);
        viewBinding.getDrawerLayout().openDrawer(GravityCompat.START);
    }

    /**
     * Opens the overlay permission settings through AppUtils.
     */
    private void onAllowOverlayClicked(DialogInterface dialog, int which) {
        AppUtils.getInstance().openOverlayPermissionSettings(this, this);
    }

    /**
     * Lab payment for sub-status "1". It passes the appointment, its online consultation id as
     * orderId, and programId "4".
     */
    private void openLabPayment() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getDashboard().getUpcomingAppointment());
        bundle.putString(getResources().getString(R.string.orderId), presenter.getDashboard().getUpcomingAppointment().getOnlineConsultationId());
        bundle.putString(getResources().getString(R.string.programId), "4");
        AppUtils.getInstance().openActivityWithBundle(this, LabAndMedicinePaymentMethodsActivity.class, bundle);
    }

    private boolean hasLocationPermission() {
        return PermissionHelper.getInstance().hasLocationPermission(this);
    }

    /**
     * Decides what the subscription entry does. A logged-out user goes to login with code 17. A
     * cached subscription runs the presenter's quiz action. Otherwise, withNavigation true fetches
     * the subscription and false shows a toast. Example: the dashboard tile passes false, so with
     * nothing cached it only shows the toast, while openNovoSubscriptionFlow passes true.
     */
    private void handleConsultationRequest(boolean withNavigation) {
        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            openLoginForResult("17");
        } else if (presenter.getNovoSubscription() != null) {
            presenter.showObesityQuizAction(presenter.getNovoSubscription());
        } else if (withNavigation) {
            presenter.fetchNovoSubscription(true);
        } else {
            Toast.makeText(this, "Could not perform request action, please check back later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Re-posts refreshRunnable for another 3000 ms and advances the hint. Each run thus schedules
     * the next until onPause removes it.
     */
    private void startRefreshTimer() {
        handler.postDelayed(refreshRunnable, 3000);
        cycleSearchHint();
    }

    /**
     * The wallet needs a login. Request code 3 refreshes the menu in onActivityResult.
     */
    private void openWallet() {
        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            openLoginForResult("3");
        } else {
            AppUtils.getInstance().openActivity(this, WalletDetailsActivity.class);
        }
    }

    /**
     * Opens the link in any app that handles ACTION_VIEW. When no such app is installed or the
     * start is refused, the exception is caught and nothing happens.
     */
    private void openExternalUrl(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (SecurityException | ActivityNotFoundException e) { }
    }

    /**
     * Install action of the update snackbar. completeUpdate asks Play to install the downloaded
     * update; nothing happens if no update manager is set.
     */
    private void completeAppUpdate(View view) {
        if (appUpdateManager != null)
            appUpdateManager.completeUpdate();
    }

    /**
     * The sheet is built once with the current params and dashboard. It is reused until onPause
     * dismisses it and sets it to null, and it is shown only if not already visible.
     */
    private void showMicrophonePermissionSheet(HashMap<String, String> sessionParams, MarhamDashboard dashboard) {
        if (permissionSheet == null) permissionSheet = new MicrophoneCameraPermissionBottomSheet(this, sessionParams, dashboard);
        if (permissionSheet != null && !permissionSheet.isVisible()) permissionSheet.show(getSupportFragmentManager(), "microphoneAndRecordVideoPermissionBottomSheet");
    }

    /**
     * Reports screen for sub-status "6", with tabId "1", type "3" and the upcoming appointment.
     */
    private void openReports() {
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.tabId), "1");
        bundle.putString(getString(R.string.type), "3");
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getDashboard().getUpcomingAppointment());
        AppUtils.getInstance().openActivityWithBundle(this, ReportsChatAndPrescriptionActivity.class, bundle);
    }

    /**
     * Horizontal common-symptoms list built from presenter.getCommonSymptoms() when showSymptoms
     * posts it.
     */
    private void setupSymptomsList() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getSymptomsRecyclerView().setLayoutManager(manager);
        symptomsAdapter = new SpecialityAdapter(presenter.getCommonSymptoms(),this, this,0, "3");
        viewBinding.getSymptomsRecyclerView().setAdapter(symptomsAdapter);
    }

    /**
     * Waiting area for sub-statuses 3, 4, 8 and 9, with the upcoming appointment in the bundle.
     */
    private void openWaitingArea() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), presenter.getDashboard().getUpcomingAppointment());
        AppUtils.getInstance().openActivityWithBundle(this, WaitingAreaActivity.class, bundle);
    }

    /**
     * Posts setupSymptomsList to the handler's thread.
     */
    private void postSetupSymptoms(Handler handler) {
        handler.post(() -> setupSymptomsList());
    }

    /* ============================================================
       UI HELPERS
    ============================================================ */

    private void showUpdateSnackbar() {
        // Indefinite snackbar shown once the update has downloaded; it stays until the user acts
        // on it.
        Snackbar snackbar = Snackbar.make(viewBinding.getMainScrollView(),
                getString(R.string.click_install_to_update), Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(getString(R.string.install), view -> completeAppUpdate(view));
        snackbar.show();
    }

    /**
     * Copies the three counts out of the details object and lets the presenter format the
     * subscription line.
     */
    private void showFnFSubscription(FnFSubscriptionDetailsData detailsData) {
        int totalConsultations = detailsData.no_of_consultations;

        int remainingConsultations = detailsData.remaining_consultations;

        int remainingDays = detailsData.subscriptionRemainingDays;

        String textToShow = presenter.buildSubscriptionText(remainingConsultations, totalConsultations, remainingDays);

        viewBinding.getSubscriptionInfoTextView().setText(textToShow);
    }

    /**
     * Health blogs carousel built from presenter.getHealthBlogs(). Type-6 taps handled in
     * onAdatviewItemClicked index that same presenter list.
     */
    private void setupHealthBlogs() {
        // A one-row GridLayoutManager that scrolls horizontally.
        LinearLayoutManager manager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getHealthBlogsRecyclerView().setLayoutManager(manager);
        BlogsAdapter adapter = new BlogsAdapter(this,presenter.getHealthBlogs(), this);
        viewBinding.getHealthBlogsRecyclerView().setAdapter(adapter);
    }

    /**
     * Logs the prompt, then asks the helper to request the permission. The result comes back
     * through onRequestPermissionsResult with LOCATION_PERMISSION_REQUEST. initLocationHelper sets
     * locationHelper before the sheet that leads here is shown.
     */
    private void requestLocationPermission() {
        AppUtils.getInstance().sendEvent(this, "location_permission_prompt_shown",null, 2);
        locationHelper.requestLocationPermission(this);
    }

    /**
     * Both branches put the same speciality fields and differ only in the city: the stored city,
     * or "" when none is set. The bundle is for the analytics event; navigation goes through
     * presenter.openSpecialityListing.
     */
    private void openSpecialityDoctors(Speciality speciality) {
        Bundle bundle = new Bundle();
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            bundle.putString("city", FileHelper.getInstance().getUserSelectedCity(this));
            bundle.putString("speciality_id", speciality.getSpID());
            bundle.putString("speciality_name", speciality.getSpeciality());
        } else {
            bundle.putString("city", "");
            bundle.putString("speciality_id", speciality.getSpID());
            bundle.putString("speciality_name", speciality.getSpeciality());
        }
        AppUtils.getInstance().sendEvent(this, "dashboard_tapped_speciality", bundle, 2);
        presenter.openSpecialityListing(speciality);
    }

    private void postSetupHealthBlogs(Handler handler) {
        handler.post(() -> setupHealthBlogs());
    }

    /**
     * Builds the analytics bundle for the disease at position and sends the event. It does not
     * navigate; the caller opens the doctors through the presenter. The disease id and name go
     * under the speciality_id and speciality_name keys.
     */
    private void openDiseaseDoctors(List<Diseases> diseases, int position) {
        Bundle bundle = new Bundle();
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            bundle.putString("city", FileHelper.getInstance().getUserSelectedCity(this));
            bundle.putString("speciality_id", diseases.get(position).getId());
            bundle.putString("speciality_name", diseases.get(position).getDisease());
        } else {
            bundle.putString("city", "");
            bundle.putString("speciality_id", diseases.get(position).getId());
            bundle.putString("speciality_name", diseases.get(position).getDisease());

        }
        AppUtils.getInstance().sendEvent(this, "dashboard_tapped_speciality", bundle, 2);
    }

    /**
     * Fades the search bar in or out over 300 ms, with the transition scoped to the bar's
     * container.
     */
    private void animateSearchBar(boolean shouldShow) {
        Transition transition = new androidx.transition.Fade();
        transition.setDuration(300);
        transition.addTarget(viewBinding.getSearchBarContainer());
        TransitionManager.beginDelayedTransition(viewBinding.getSearchBarContainer(), transition);
        viewBinding.getSearchBarContainer().setVisibility(shouldShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Used by showPromotions. It builds a one-row horizontal grid over the supplied list,
     * replacing whatever adapter setupPromotionsList attached.
     */
    private void postSetupPromotionsList(Handler handler,List<Promotions> promotionsList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                LinearLayoutManager manager = new GridLayoutManager(DashboardRevampActivity.this, 1, LinearLayoutManager.HORIZONTAL, false);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                viewBinding.getPromotionsRecyclerView().setLayoutManager(manager);
                PromotionAdapter adapter = new PromotionAdapter(DashboardRevampActivity.this, promotionsList, cardItemListener);
                viewBinding.getPromotionsRecyclerView().setAdapter(adapter);
            }
        });
    }

    /**
     * Called once location services are on. It logs, then starts the country lookup via
     * resetLocationSelection.
     */
    private void onLocationDetected() {
        AppUtils.getInstance().sendEvent(this, "location_detected", null, 2);
        resetLocationSelection();
    }

    /**
     * color and logo are resource ids. The card gets that colour and a 6f corner radius, then the
     * icon and message are set.
     */
    private void showStatusBanner(int color, int logo, String message) {
        viewBinding.getUpcomingOcContainer().setCardBackgroundColor(getResources().getColor(color));
        viewBinding.getUpcomingOcContainer().setRadius(6f);
        AppUtils.getInstance().loadImage(this, viewBinding.getStatusBannerIcon(), logo);
        viewBinding.getStatusBannerTextView().setText(message);
    }

    /**
     * One-row horizontal grid over the given list. cardItemListener handles top-doctor taps as
     * type 5 and looks them up in presenter.getTopDoctors(), so this list must match that list's
     * order.
     */
    private void setupTopDoctors(List<DoctorInfo> nearbyDoctors) {
        LinearLayoutManager manager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getTopDoctorsRecyclerView().setLayoutManager(manager);
        NewTopDoctorsAdapter adapter = new NewTopDoctorsAdapter(this,nearbyDoctors, cardItemListener);
        viewBinding.getTopDoctorsRecyclerView().setAdapter(adapter);
    }

    /**
     * Stores that the location screen was dismissed, together with the current time in
     * milliseconds.
     */
    private void recordLocationDenial() {
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "location_screen", true);
        SharedPreferenceHelper.getInstance().setSharedPreferenceLong(this, "last_location_execution", System.currentTimeMillis());
    }

    /* ============================================================
       BINDING & SETUP
    ============================================================ */

    private void setListeners() {
        // Registers the activity as click listener for every tappable view, then the drawer,
        // refresh and touch listeners; onClick dispatches on view id. This must run after
        // viewBinding is created.
        viewBinding.getMenuButton().setOnClickListener(this);
        viewBinding.getUserInitialsBackgroundLayout().setOnClickListener(this);
        viewBinding.getConsultationStatusContainer().setOnClickListener(this);
        viewBinding.getDrawerLayout().setOnClickListener(this);
        viewBinding.getCompleteNowButton().setOnClickListener(this);
        viewBinding.getFreeConsultationContainer().setOnClickListener(this);
        viewBinding.getCityNameTextView().setOnClickListener(this);
        viewBinding.getViewAllSymptomsTextView().setOnClickListener(this);
        viewBinding.getViewAllDiseasesTextView().setOnClickListener(this);
        viewBinding.getHelplineButton().setOnClickListener(this);
        viewBinding.getFreeConsultationCardView().setOnClickListener(this);
        viewBinding.getBookAppointmentContainer().setOnClickListener(this);
        viewBinding.getUsernameTextsLayout().setOnClickListener(this);
        viewBinding.getAskQuestionButton().setOnClickListener(this);
        viewBinding.getTalkToDoctorCardView().setOnClickListener(this);
        viewBinding.getBottomHomeContainer().setOnClickListener(this);
        viewBinding.getHealthForumCardView().setOnClickListener(this);
        viewBinding.getFacebookIconContainer().setOnClickListener(this);
        viewBinding.getInstagramIconContainer().setOnClickListener(this);
        viewBinding.getCallNowDoctorContainer().setOnClickListener(this);
        viewBinding.getBookOnlineConsultationContainer().setOnClickListener(this);
        viewBinding.getRetrySpecialitiesButton().setOnClickListener(this);
        viewBinding.getSearchImageView().setOnClickListener(this);
        viewBinding.getUpcomingOcContainer().setOnClickListener(this);
        viewBinding.getSearchHintTextView().setOnClickListener(this);
        viewBinding.getLabTestBookingContainer().setOnClickListener(this);
        viewBinding.getHospitalsCardView().setOnClickListener(this);
        viewBinding.getSurgeryViewsContainer().setOnClickListener(this);
        viewBinding.getHealthBlogsViewAllTextView().setOnClickListener(this);
        viewBinding.getYoutubeIconContainer().setOnClickListener(this);
        viewBinding.getMyAppointmentsCardView().setOnClickListener(this);
        viewBinding.getNavigationView().setNavigationItemSelectedListener(this);
        viewBinding.getConsultSpecificDoctorContainer().setOnClickListener(this);
        viewBinding.getSwipeRefreshLayout().setOnRefreshListener(this);
        viewBinding.getHomeNotificationContainer().setOnClickListener(this);
        viewBinding.getRetryNotificationDeckButton().setOnClickListener(this);
        viewBinding.getBottomMyAppointmentContainer().setOnClickListener(this);
        viewBinding.getBottomMedicalRecordContainer().setOnClickListener(this);
        viewBinding.getBottomMyAppointmentContainer().setOnClickListener(this);
        viewBinding.getHealthCommunityCardView().setOnClickListener(this);
        viewBinding.getWalletIconContainer().setOnClickListener(this);
        viewBinding.getNovoViewsContainer().setOnClickListener(this);
        viewBinding.getFreeConsultationRemainingPlaceholder().setOnClickListener(this);
        setupBottomSheetTouchListener();
    }

    /**
     * Sets the drawer's login title, delete-account item and header text from the stored user id.
     * Guest: title "Log in", name "Guest", delete item hidden and disabled, wallet text blanked.
     * Logged in: title "Log out", delete item enabled and shown, wallet menu item shown. The
     * delete item's action view is set on every call.
     */
    private void updateNavigationMenu() {
        viewBinding.getNavigationView().setVerticalScrollBarEnabled(false);
        Menu menu = viewBinding.getNavigationView().getMenu();
        MenuItem navLoginMenuItem = menu.findItem(R.id.navigation_login);
        MenuItem navDeleteAccountMenuItem = menu.findItem(R.id.delete_account);

        navDeleteAccountMenuItem.setActionView(R.layout.deletion_menu_item);

        if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            viewBinding.getNavUserNameTextView().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
            navLoginMenuItem.setTitle("Log in");
            viewBinding.getNavUserNameTextView().setText("Guest");
            updateNavigationHeader();
            updateUserHeader();
            navDeleteAccountMenuItem.setEnabled(false);
            navDeleteAccountMenuItem.setVisible(false);
            viewBinding.getWalletBalanceTextView().setText(" ");
        }
        else {
            navLoginMenuItem.setTitle("Log out");
            updateNavigationHeader();
            updateUserHeader();
            navDeleteAccountMenuItem.setEnabled(true);
            navDeleteAccountMenuItem.setVisible(true);
            viewBinding.getNavUserNameTextView().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
            viewBinding.getWalletMenuItem().setVisible(true);
        }
    }

    /**
     * Posts setupTopDoctors with the list captured from showNearbyDoctors.
     */
    private void postSetupTopDoctors(Handler handler, List<DoctorInfo> doctorInfoList) {
        handler.post(() -> setupTopDoctors(doctorInfoList));
    }

    /**
     * Puts the stored city under "city", or "" when the city is null or empty.
     */
    private void putCityInBundle(Bundle bundle) {
        if (FileHelper.getInstance().getUserSelectedCity(this) != null && !FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            bundle.putString("city", FileHelper.getInstance().getUserSelectedCity(this));
        } else {
            bundle.putString("city", "");
        }
    }
    /**
     * The stored city must be non-null here. Empty shows the country-wide titles. Otherwise a city
     * such as "Karachi" gives "Hospitals in Karachi" and "Doctors in Karachi".
     */
    private void updateCityLabels() {
        if (FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
            viewBinding.getCityNameTextView().setText(R.string.pakistan);
            viewBinding.getHospitalsTitleTextView().setText(R.string.hospitals_in_pakistan);
            viewBinding.getDoctorsTitleTextView().setText(R.string.doctors_in_pakistan);
        }
        else {
            String selectedCity = FileHelper.getInstance().getUserSelectedCity(this);
            viewBinding.getCityNameTextView().setText(selectedCity);
            viewBinding.getHospitalsTitleTextView().setText("Hospitals in " + selectedCity);
            viewBinding.getDoctorsTitleTextView().setText("Doctors in " + selectedCity);
        }
    }
    /**
     * Attaches the top hospitals carousel as a one-row horizontal grid over the given list.
     * cardItemListener looks up type-1 taps in presenter.getTopHospitals().
     */
    private void setupDoctorsList(List<HospitalTimings> specialities) {
        LinearLayoutManager manager = new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewBinding.getTopHospitalsRecyclerView().setLayoutManager(manager);
        TopHospitalAdapter adapter = new TopHospitalAdapter(this,specialities, cardItemListener);
        viewBinding.getTopHospitalsRecyclerView().setAdapter(adapter);    }

    /**
     * Fills the drawer header. Login here is read from isUserLoggedIn, not from the user id that
     * other methods test. For a logged-in user, a percentage that is neither "100" nor empty shows
     * the bonus text, "Your profile is 60% Complete" for "60", and the progress bar. "100" hides
     * these views, and an empty value changes none of them. Guests see the sign-in text, the guest
     * avatar and a "Log In" button. Any exception, such as a non-numeric percentage, shows a
     * toast.
     */
    private void updateNavigationHeader() {
        try {
            if (FileHelper.getInstance().isUserLoggedIn(this)) {
                viewBinding.getNavUserInitialTextView().setVisibility(View.VISIBLE);
                viewBinding.getNavUserNameTextView().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
                // The initial is taken from the trimmed name and uppercased. A name made only of
                // spaces sets none.
                if (FileHelper.getInstance().getCurrentLoggedInUserName(this).trim().length() > 0) {
                    String userInitial = String.valueOf(FileHelper.getInstance().getCurrentLoggedInUserName(this).trim().charAt(0)).toUpperCase();
                    viewBinding.getNavUserInitialTextView().setText(userInitial);
                    // blueCircleDrawable comes from updateUserHeader and is null until that has
                    // run.
                    viewBinding.getNavUserAvatar().setBackground(blueCircleDrawable);
                }
                if (!Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "100") &&
                        !Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "")) {
                    viewBinding.getCompleteNowButton().setText("Complete now");
                    viewBinding.getNavDescriptionTextView().setGravity(Gravity.START);
                    viewBinding.getNavDescriptionTextView().setText(Html.fromHtml("Complete your profile now and receive <b>200 credits</b> in wallet as a bonus."));
                    viewBinding.getNavProfileCompletionTextView().setText("Your profile is " + FileHelper.getInstance().getProfileCompletionPercentage(this).trim() + "% Complete");
                    viewBinding.getNavProfileProgressBar().setProgress(Integer.parseInt(FileHelper.getInstance().getProfileCompletionPercentage(this).trim()));
                    viewBinding.getNavProfileProgressBar().setVisibility(View.VISIBLE);
                    viewBinding.getNavDescriptionTextView().setVisibility(View.VISIBLE);
                    viewBinding.getCompleteNowButton().setVisibility(View.VISIBLE);
                    viewBinding.getNavProfileCompletionTextView().setVisibility(View.VISIBLE);
                } else if (Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "100")) {
                    viewBinding.getCompleteNowButton().setVisibility(View.GONE);
                    viewBinding.getNavDescriptionTextView().setVisibility(View.GONE);
                    viewBinding.getNavProfileCompletionTextView().setVisibility(View.GONE);
                    viewBinding.getNavProfileProgressBar().setVisibility(View.GONE);
                    viewBinding.getNavDescriptionTextView().setVisibility(View.GONE);
                }
            } else if (!FileHelper.getInstance().isUserLoggedIn(this)) {
                viewBinding.getNavUserNameTextView().setText("Guest");
                viewBinding.getNavUserInitialTextView().setVisibility(View.GONE);
                viewBinding.getNavDescriptionTextView().setGravity(Gravity.CENTER);
                viewBinding.getNavDescriptionTextView().setText("Sign in to access your wallet credits, book appointments, enjoy exclusive discounts, refer friends & more.");
                viewBinding.getNavDescriptionTextView().setVisibility(View.VISIBLE);
                guestDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.guest_icon_for_navigation_dashboard, null);
                viewBinding.getNavUserAvatar().setBackground(guestDrawable);
                viewBinding.getNavUserAvatar().setVisibility(View.VISIBLE);
                viewBinding.getCompleteNowButton().setText("Log In");
                viewBinding.getNavProfileProgressBar().setVisibility(View.GONE);
                viewBinding.getCompleteNowButton().setVisibility(View.VISIBLE);
                viewBinding.getNavProfileCompletionTextView().setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Toast.makeText(this, "Could not update Navigation View", Toast.LENGTH_SHORT).show();
        }
    }

    // Rotates the search hint between the searchable categories
    private void cycleSearchHint() {
        // Each call shows one hint and sets the index for the next call. From 0 it goes to 1, then
        // 2, 3, 4 and 5, and 5 goes back to 1, so the starting value 0 is used only once. Any
        // other index shows Doctors and resets to 1.
        if (searchHintIndex == 0) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Doctors</font>"));
            searchHintIndex = 1;
        } else if (searchHintIndex == 1) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Doctors</font>"));
            searchHintIndex = 2;
        } else if (searchHintIndex == 2) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Hospitals</font>"));
            searchHintIndex = 3;
        } else if (searchHintIndex == 3) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Symptoms</font>"));
            searchHintIndex = 4;
        } else if (searchHintIndex == 4) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Diseases</font>"));
            searchHintIndex = 5;
        } else if (searchHintIndex == 5) {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Specialties</font>"));
            searchHintIndex = 1;
        } else {
            viewBinding.getSearchHintTextView().setText(Html.fromHtml("Search by  <font color=#0d0003>Doctors</font>"));
            searchHintIndex = 1;
        }
    }

    /**
     * Posts the hospitals carousel setup with the list from showHospitalTimings.
     */
    private void postSetupDoctorsList(Handler handler, List<HospitalTimings> hospitalTimings) {
        handler.post(() -> setupDoctorsList(hospitalTimings));
    }

    /**
     * Loads the semibold font from assets on each call and applies it to six header and banner
     * texts. createFromAsset throws if the font file is missing under assets/fonts.
     */
    private void applyTypefaces() {
        Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
        viewBinding.getNavUserNameTextView().setTypeface(typeface);
        viewBinding.getViewAllSymptomsTextView().setTypeface(typeface);
        viewBinding.getViewAllDiseasesTextView().setTypeface(typeface);
        viewBinding.getTimerTextView().setTypeface(typeface);
        viewBinding.getStatusBannerTextView().setTypeface(typeface);
        viewBinding.getNavProfileCompletionTextView().setTypeface(typeface);
    }

    /**
     * The thread only posts setupDiseasesList back to a Handler made on the calling thread, so the
     * list is built there once that thread's current work is done.
     */
    private void loadDashboardAsync() {
        Handler handler = new Handler();
        Runnable myRunnable = () -> postSetupDiseasesList(handler);

        // Start  thread
        new Thread(myRunnable).start();
    }

    /* ============================================================
       VIEW CONTRACT OVERRIDES
    ============================================================ */


    @Override
    public void logOutAndCloseDrawer() {
        // Only a logged-in user (non-empty id) is logged out. The steps clear the session, stop
        // appointment polling and hide the consultation banners. The drawer is closed and the
        // headers are reset either way.
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            BeldeTroManager.getInstance().logoutUser(this);
            viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
            hideCorporateViews();
            SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "welcomeViewed", false);
            presenter.logout();
            AppUtils.clearUserSession(this);
            presenter.stopAppointmentPolling();
            viewBinding.getUpcomingOcContainer().setVisibility(View.GONE);
            viewBinding.getConsultationStatusContainer().setVisibility(View.GONE);
        }
        closeDrawerAndReset();
    }

    /**
     * Turns pull-to-refresh on. onCreate calls it after the presenter exists, since it reads
     * presenter.getAppointments().
     */
    public void setupNovoAdapter() {
        viewBinding.getSwipeRefreshLayout().setEnabled(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        NotificationDeckAdapter notificationAdapter = new NotificationDeckAdapter(this,presenter.getAppointments(), cardItemListener);
    }

    /**
     * Shows the swipe spinner; the subscription sheet listener also uses it while a renewal is
     * requested.
     */
    @Override
    public void showRefreshing() {
        viewBinding.getSwipeRefreshLayout().setRefreshing(true);
    }

    /**
     * Shows a cancelable bottom sheet for the given subscription, wired to
     * novoSubscriptionListener. The flags differ from showNovoSubscriptionSheet, which passes no
     * subscription.
     */
    @Override
    public void showNovoSubscription(NovoSubscription novoSubscription) {
        AppUtils.getInstance().sendEvent(this, "novo_showed_payment_modal", null, 2);
        novoSheet = new ExpiredSubscriptionSheet(novoSubscription, novoSubscriptionListener, false, false);
        novoSheet.show(getSupportFragmentManager(), "novoSubscriptionExpiredBottomSheet");
        novoSheet.setCancelable(true);
    }

    @Override
    public void showWalletBalance(String username) {
        // This forwards the value to the wallet balance view.
        setWalletBalance(username);
    }

    /**
     * Hides both subscription cards, the same as hideNovoCards.
     */
    @Override
    public void hideNovoCardsOnFailure() {
        viewBinding.getSubscriptionActiveView().setVisibility(View.GONE);
        viewBinding.getSubscriptionInactiveView().setVisibility(View.GONE);
    }

    /**
     * Same visibility as showNotificationProgressOnFailure and showNotificationProgressOnError:
     * deck shown, retry hidden.
     */
    @Override
    public void showNotificationProgressOnSuccess() {
        viewBinding.getNotificationDeckView().setVisibility(View.VISIBLE);
        viewBinding.getNotificationDeckRetryView().setVisibility(View.GONE);
    }

    @Override
    public void showCallButton() {
        viewBinding.getCallNowDoctorCardView().setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when showWallet is "1", and shows the balance as the sum of the four wallet
     * fields. Each field must be an integer string, or parseInt throws out of this method.
     * Example: appointment "100", online consultation "50", medicine "0" and lab "25" show "175".
     */
    @Override
    public void showDashboardSummary(MarhamDashboard marhamDashboard) {
        if (marhamDashboard.getShowWallet() != null && marhamDashboard.getShowWallet().equals("1")) {
            viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
            viewBinding.getWalletLabelTextView().setTypeface(typeface);


            int appointment = Integer.parseInt(marhamDashboard.getWallet().getAppointment());
            int onlineConsultation = Integer.parseInt(marhamDashboard.getWallet().getOnlineConsultation());
            int medicine = Integer.parseInt(marhamDashboard.getWallet().getMedicine());
            int lab = Integer.parseInt(marhamDashboard.getWallet().getLab());


            int sum = appointment + onlineConsultation + medicine + lab;
            // Set the sum on the TextView
            viewBinding.getWalletBalanceTextView().setText(String.valueOf(sum));
        }
    }

    /**
     * Dialog for a flat discount. amount must parse as an int before anything is shown; "250"
     * gives "You've got Rs. 250 Off on". The consult button opens specialities and dismisses the
     * dialog, the cross only dismisses it, and the shown marker is stored right after show().
     */
    public void showDiscountDialog(String amount) {
        Dialog discountDialog = new Dialog(this);
        discountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        discountDialog.setCancelable(true);
        discountDialog.setContentView(R.layout.discount_dialog);
        discountDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Typeface.createFromAsset(this.getAssets(), "fonts/OpenSans_Semibold.ttf");
        int discountAmount = Integer.parseInt(amount);

        String htmlText = "You've got <b>Rs. " + discountAmount + " Off</b> on";
        BodyText discount_amount = discountDialog.findViewById(R.id.details_text_pop_up);
        discount_amount.setText(Html.fromHtml(htmlText));

        CardView consult_online_button = discountDialog.findViewById(R.id.consult_online_button_pop_up);
        consult_online_button.setOnClickListener(view -> openSpecialitiesFromDiscount(discountDialog, view));
        MyImageView cross_icon = discountDialog.findViewById(R.id.cross_icon_pop_up);
        cross_icon.setOnClickListener(view -> discountDialog.dismiss());
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        discountDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        discountDialog.show();
        SharedPreferenceHelper.getInstance().setString(this, Constants.DISCOUNT_DIALOG_KEY, Constants.DISCOUNT_DIALOG_SHOWN);
    }

    /**
     * Builds the blog carousel from presenter.getHealthBlogs() through a thread that posts back to
     * this thread's Handler.
     */
    @Override
    public void showHealthBlogs(List<HealthBlogs> healthBlogsList) {
        Handler handler = new Handler();

        Runnable myRunnable = () -> postSetupHealthBlogs(handler);

        // Start  thread
        new Thread(myRunnable).start();
    }

    /**
     * Ends the spinner and refreshes the city-dependent titles.
     */
    @Override
    public void hideRefreshingAndShowCity() {
        viewBinding.getSwipeRefreshLayout().setRefreshing(false);
        updateCityLabels();
    }

    /**
     * "1" shows the wallet icon, balance and menu item; any other value hides all three. A null
     * argument throws.
     */
    @Override
    public void setWalletVisible(String isLoggedIn) {
        if (isLoggedIn.equals("1")) {
            viewBinding.getWalletIconContainer().setVisibility(View.VISIBLE);
            viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
            viewBinding.getWalletMenuItem().setVisible(true);
        } else {
            viewBinding.getWalletIconContainer().setVisibility(View.GONE);
            viewBinding.getWalletBalanceTextView().setVisibility(View.GONE);
            viewBinding.getWalletMenuItem().setVisible(false);
        }
    }

    /**
     * Stores the complete user object through FileHelper.
     */
    @Override
    public void saveUserData(UserData data) {
        FileHelper.getInstance().saveCompleteUser(this, data);
    }

    /**
     * Both branches refresh sessionParams. The microphone and camera sheet is shown only when
     * AppUtils reports that the media permissions were never asked.
     */
    @Override
    public void showPermissionSheetIfNeeded(MarhamDashboard marhamDashboard) {
        // Set sessionParams data
        boolean alreadyAsked = AppUtils.getInstance().hasAskedMediaPermissions(this);
        if (alreadyAsked) {
            sessionParams = AppUtils.getInstance().getPermissionStatusMap(this);
        } else {
            sessionParams = AppUtils.getInstance().getPermissionStatusMap(this);
            showMicrophonePermissionSheet(sessionParams, marhamDashboard);
        }
    }

    /**
     * Each social count shows the text before the first space, so "12K followers" shows "12K". A
     * null count makes its view INVISIBLE, which, unlike GONE, keeps its layout space.
     */
    @Override
    public void showDashboardStats(MarhamDashboard marhamDashboard) {
        if (marhamDashboard.getYoutubeSubscribers() != null) {
            viewBinding.getYoutubeCountTextView().setVisibility(View.VISIBLE);
            viewBinding.getYoutubeCountTextView().setText(marhamDashboard.getYoutubeSubscribers().split(" ")[0]);
        } else viewBinding.getYoutubeCountTextView().setVisibility(View.INVISIBLE);

        if (marhamDashboard.getFacebookFollowers() != null) {
            viewBinding.getFacebookCountTextView().setVisibility(View.VISIBLE);
            viewBinding.getFacebookCountTextView().setText(marhamDashboard.getFacebookFollowers().split(" ")[0]);
        } else viewBinding.getFacebookCountTextView().setVisibility(View.INVISIBLE);

        if (marhamDashboard.getTiktokFollowers() != null) {
            viewBinding.getTiktokCountTextView().setVisibility(View.VISIBLE);
            viewBinding.getTiktokCountTextView().setText(marhamDashboard.getTiktokFollowers().split(" ")[0]);
        }else viewBinding.getTiktokCountTextView().setVisibility(View.INVISIBLE);

        if (marhamDashboard.getInstagramFollowers() != null) {
            viewBinding.getInstagramCountTextView().setVisibility(View.VISIBLE);
            viewBinding.getInstagramCountTextView().setText(marhamDashboard.getInstagramFollowers().split(" ")[0]);
        }else viewBinding.getInstagramCountTextView().setVisibility(View.INVISIBLE);

    }

    /**
     * Swaps the upcoming-consultation card for the status container and shows the sub-status text.
     * The dashboard must carry an upcoming appointment.
     */
    @Override
    public void showDashboardAlerts(MarhamDashboard marhamDashboard) {
        viewBinding.getUpcomingOcContainer().setVisibility(View.GONE);
        viewBinding.getConsultationStatusContainer().setVisibility(View.VISIBLE);
        viewBinding.getStatusBannerTextView().setText(marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusText());
    }

    /**
     * Opens the user panel with programId and with orderId stored under the onlineClinicId key.
     * The my-appointments tap passes "0" and "1".
     */
    @Override
    public void openAppointmentList(String programId, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.programId), programId);
        bundle.putString(getString(R.string.onlineClinicId), orderId);
        AppUtils.getInstance().openActivityWithBundle(this, UserPanelActivity.class, bundle);
    }

    /**
     * Skips the dialog while the activity is finishing. The banner data is used as the discount
     * amount.
     */
    @Override
    public void showBanner(String animatedBannerData) {
        if (!isFinishing())
            showDiscountDialogIfNeeded(animatedBannerData);
    }

    /**
     * Rebuilds the drawer menu and both headers from the current login state.
     */
    @Override
    public void refreshNavigationMenu() {
        checkLoggedInUser();
        updateNavigationMenu();

    }

    @Override
    public void hideNearbyDoctors() {

        viewBinding.getTopDoctorsSection().setVisibility(View.GONE);
    }

    /**
     * Builds the categories carousel from this list on the calling thread through a posted
     * Runnable. It shares that view with the diseases list.
     */
    @Override
    public void showSpecialityList(List<Speciality> specialities) {
        Handler handler = new Handler();

        Runnable myRunnable = () -> postSetupSpecialities(handler, specialities);

        // Start  thread
        new Thread(myRunnable).start();
    }

    @Override
    public void hideRefreshing() {
        viewBinding.getSwipeRefreshLayout().setRefreshing(false);

    }

    /**
     * No-notifications state: the deck is hidden and the retry button shown, and tapping retry
     * calls fetchNotifications(1).
     */
    @Override
    public void showNoNotifications() {
        viewBinding.getNotificationDeckView().setVisibility(View.GONE);
        viewBinding.getNotificationDeckRetryView().setVisibility(View.VISIBLE);
    }
    /**
     * Hides both consultation banners. showDashboardBanner calls it when there is no dashboard or
     * no upcoming appointment.
     */
    public void hideStatusBanner() {
        viewBinding.getUpcomingOcContainer().setVisibility(View.GONE);
        viewBinding.getConsultationStatusContainer().setVisibility(View.GONE);
    }

    /**
     * Refreshes the drawer name and both headers. Then, for a non-null dashboard, it stores the
     * lab and medicine video links when non-null and the reimbursement and referral flags when
     * non-empty. Values already stored are kept when a field is missing. onCreate and onResume
     * call it with the cached dashboard.
     */
    @Override
    public void updateHeadersAndSaveLinks(MarhamDashboard marhamDashboard) {
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            viewBinding.getNavUserNameTextView().setText(FileHelper.getInstance().getCurrentLoggedInUserName(this));
            updateNavigationHeader();
            updateUserHeader();
        }
        else {
            viewBinding.getNavUserNameTextView().setText("Guest");
            updateNavigationHeader();
            updateUserHeader();
        }
        if (marhamDashboard != null)
        {
            if (marhamDashboard.getLabVideoLink() != null) {
                SharedPreferenceHelper.getInstance().setString(this, "labVideoLink", marhamDashboard.getLabVideoLink());
            }
            if (marhamDashboard.getMedicineVideoLink() != null) {
                SharedPreferenceHelper.getInstance().setString(this, "medicineVideoLink", marhamDashboard.getMedicineVideoLink());
            }

            if (marhamDashboard.getIsReimbursementAvailable() != null && !marhamDashboard.getIsReimbursementAvailable().isEmpty()) {
                SharedPreferenceHelper.getInstance().setString(this, "isReimbursementAvailable", marhamDashboard.getIsReimbursementAvailable());
            }

            if (marhamDashboard.getUpcomingAppointment() != null) {
                if (marhamDashboard.getUpcomingAppointment().getIsReferred() != null && !marhamDashboard.getUpcomingAppointment().getIsReferred().isEmpty()) {
                    SharedPreferenceHelper.getInstance().setString(this, "isReffered", marhamDashboard.getUpcomingAppointment().getIsReferred());
                }
            }
        }
    }

    @Override
    public void openNovoIntroduction() {
        AppUtils.getInstance().openActivity(this, NovoIntroductionActivity.class);
    }


    /**
     * Active subscription card shown, inactive card hidden.
     */
    @Override
    public void showNovoCard() {
        viewBinding.getSubscriptionActiveView().setVisibility(View.VISIBLE);
        viewBinding.getSubscriptionInactiveView().setVisibility(View.GONE);
    }

    @Override
    public void hideNovoCards() {
        viewBinding.getSubscriptionActiveView().setVisibility(View.GONE);
        viewBinding.getSubscriptionInactiveView().setVisibility(View.GONE);
    }

    /**
     * An empty list hides the section. Otherwise the section is shown at once, and the adapter is
     * attached when the posted setup runs.
     */
    @Override
    public void showNearbyDoctors(List<DoctorInfo> nearbyDoctors) {
        if (nearbyDoctors.isEmpty())
        {
            hideNearbyDoctors();
        }else
        {
            Handler handler = new Handler();

            Runnable myRunnable = () -> postSetupTopDoctors(handler, nearbyDoctors);

            // Start  thread
            new Thread(myRunnable).start();
            viewBinding.getTopDoctorsSection().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showWalletMenuCredit(String title) {
        setCreditText(title);
    }

    @Override public void hideCallButton() { viewBinding.getCallNowDoctorCardView().setVisibility(View.GONE); }
    /**
     * Null details leave the views unchanged. Otherwise the subscription layout and text are
     * shown, and the remaining placeholder is made unclickable, so taps on it no longer open the
     * subscription sheet.
     */
    @Override
    public void showFamilySubscription(FnFSubscriptionDetailsData detailsData) {
        if (detailsData != null)
        {
            showSubscriptionViews();
            showFnFSubscription(detailsData);
            viewBinding.getFreeConsultationRemainingPlaceholder().setClickable(false);
        }
    }
    /**
     * Logs location_permission_denied and shows the settings snackbar.
     */
    @Override
    public void onDialogDismissed() {
        AppUtils.getInstance().sendEvent(this, "location_permission_denied",null, 2);
        showLocationDeniedSnackbar();
    }

    /**
     * A non-empty message is stored as the selected city; the labels are then updated and the
     * dashboard fetched again with the new location. Null or empty messages are ignored.
     */
    @Override
    public void onError(String message) {
        if(message != null && !message.isEmpty()) {
            FileHelper.getInstance().saveUserSelectedCity(this, message);
            AppUtils.getInstance().sendEvent(this, "location_customization_applied", null, 2);
            updateCityLabels();
            fetchDashboardData();
        }
    }

    /**
     * Maps the upcoming appointment's sub-status to the banner. "1", "2", "5" and "7" stop polling
     * and show the header. "6" does the same, then switches to the prescription icon. "3" and "4"
     * show the doctor's name and pass the appointment to trackUpcomingAppointment. "8" and "9"
     * show the header without stopping polling. Other ids change nothing. A null dashboard or
     * appointment stops polling and hides the banners. The sub-status id must be non-null.
     */
    @Override
    public void showDashboardBanner(MarhamDashboard marhamDashboard) {
        if (marhamDashboard != null) {
            if (marhamDashboard.getUpcomingAppointment() != null) {
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("1")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("2")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("3")) {
                    viewBinding.getUpcomingDoctorNameTextView().setText(marhamDashboard.getUpcomingAppointment().getDoctorName());
                    presenter.trackUpcomingAppointment(marhamDashboard.getUpcomingAppointment());
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("4")) {
                    viewBinding.getUpcomingDoctorNameTextView().setText(marhamDashboard.getUpcomingAppointment().getDoctorName());
                    presenter.trackUpcomingAppointment(marhamDashboard.getUpcomingAppointment());
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("5")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("6")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                    showStatusBanner(R.color.light_bluee,R.drawable.dashboard_prescription_icon, marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusText());
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("8")) {
                    showDashboardHeader(marhamDashboard);
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("9")) {
                    showDashboardHeader(marhamDashboard);
                }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("7")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                    }
                if (marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusID().equals("1")) {
                    presenter.stopAppointmentPolling();
                    showDashboardHeader(marhamDashboard);
                }
            } else {
                presenter.stopAppointmentPolling();
                hideStatusBanner();
            }
        } else { presenter.stopAppointmentPolling();
            hideStatusBanner();
        }
    }

    /**
     * Hides the promotions carousel and its title.
     */
    @Override
    public void hidePromotions() {
        viewBinding.getPromotionsRecyclerView().setVisibility(View.GONE);
        viewBinding.getPromotionsTitleView().setVisibility(View.GONE);
    }

    /**
     * Resets the header text to the guest wording. onResume calls updateUserHeader right after,
     * which overwrites the greeting for a logged-in user.
     */
    @Override
    public void clearDashboard() {
        viewBinding.getNavUserNameTextView().setText("Guest");
        viewBinding.getGreetingTextView().setText("Log in");
    }

    @Override
    public void openBookNovoSubscription() { AppUtils.getInstance().openActivity(this, BookNovoSubscriptionActivity.class); }

    /**
     * Saves the latitude and longitude as strings, then after 1500 ms checks again that location
     * services are on, which leads on to the country lookup.
     */
    @Override
    public void onLocationPicked(String cityName, double latitude, double longitude, String sublocality) {
        AppUtils.getInstance().sendEvent(this, "location_permission_granted",null, 2);
        FileHelper.getInstance().saveUserLongitude(this, String.valueOf(longitude));
        FileHelper.getInstance().saveUserLatitude(this, String.valueOf(latitude));
        new Handler().postDelayed(this::checkLocationPermission, 1500);
    }

    /**
     * Callbacks from the subscription sheet. setLoading(true) shows the spinner and asks for a
     * retail renewal; false opens subscription booking. onReset dismisses novoSheet. setEnabled
     * logs a retail or other renewal-call event and calls requestPermissionFragment in both cases.
     */
    private final LoadingStateListener novoSubscriptionListener = new LoadingStateListener() {
        @Override
        public void setLoading(boolean isLoading) {
            if (isLoading) {
                showRefreshing();
                presenter.renewRetailSubscription();
            } else openBookNovoSubscription();
        }

        // novoSheet must have been shown before this runs; openPaymentMethods calls it to close
        // the sheet.
        @Override public void onReset() {
            novoSheet.dismiss();
        }

        @Override
        public void setEnabled(boolean enabled) {
            Bundle bundle = new Bundle();
            if (enabled) {
                AppUtils.getInstance().sendEvent(DashboardRevampActivity.this, "retail_renew_subscription_call_tap", bundle, 2);
                AppUtils.getInstance().requestPermissionFragment(DashboardRevampActivity.this, DashboardRevampActivity.this, viewBinding.getMainScrollView());
            }
            else {
                AppUtils.getInstance().sendEvent(DashboardRevampActivity.this, "novo_renew_subscription_call_tap", bundle, 2);
                AppUtils.getInstance().requestPermissionFragment(DashboardRevampActivity.this, DashboardRevampActivity.this, viewBinding.getMainScrollView());
            }
        }
    };

    /**
     * Builds a cancelable sheet with no subscription; the last flag is true for retail
     * subscribers.
     */
    public void showNovoSubscriptionSheet() {
        boolean showRenewal = presenter.isRetailSubscriber();
        if (showRenewal) {
            novoSheet = new ExpiredSubscriptionSheet(null, novoSubscriptionListener, true, true);
        }else  novoSheet = new ExpiredSubscriptionSheet(null, novoSubscriptionListener, true, false);

        novoSheet.show(getSupportFragmentManager(), "novoSubscriptionExpiredBottomSheet");
        novoSheet.setCancelable(true);
    }

    /**
     * Stops the spinner, closes the sheet and opens payment with programId "17" and the given
     * order id.
     */
    @Override
    public void openPaymentMethods(String orderId) {
        hideRefreshing();
        novoSubscriptionListener.onReset();
        Bundle bundle = new Bundle();
        bundle.putString(getResources().getString(R.string.orderId), orderId);
        bundle.putString(getResources().getString(R.string.programId), "17");
        AppUtils.getInstance().openActivityWithBundle(this, LabAndMedicinePaymentMethodsActivity.class, bundle);
    }

    /**
     * Resets the three presenter flags, then sets them from the retail state. An active
     * subscription with none left marks the consultations consumed; one with some left marks free
     * consultations available. Example: 3 of 5 left, 12 days, package "Gold" gives "*3/5 free
     * consultations left, Gold package expires in 12 days." The underline runs from index 1 to one
     * before the end, leaving the leading * and the last character plain.
     */
    @Override
    public void showRetailDetail(RetailUserDetail retailUserDetail) {
        viewBinding.getFreeConsultationRemainingPlaceholder().setVisibility(View.VISIBLE);
        presenter.setHasFreeConsultations(false);
        presenter.setConsultationsConsumed(false);
        presenter.setRetailUser(true);
        String packageName = retailUserDetail.getSubscriptionPackage();
        String updateString;
        if (retailUserDetail.isSubscriptionActive) {
            int noOfConsultations = retailUserDetail.getTotalConsultations();
            int remainingConsultations = retailUserDetail.getRemainingConsultations();
            int remainingDays = retailUserDetail.getSubscriptionRemainingDays();
            if (remainingConsultations == 0) {
                presenter.setConsultationsConsumed(true);
                updateString = "*Free consultations consumed. Tap here to renew the subscription >";
            } else {
                presenter.setHasFreeConsultations(true);
                updateString = String.format("*%s/%s free consultations left, " + packageName + " package expires in %s days.",
                        remainingConsultations, noOfConsultations, remainingDays);
            }
        } else {
            updateString = "*" + packageName + " package is expired. Tap here to renew the subscription >";
        }
        SpannableString content = new SpannableString(updateString);
        content.setSpan(new UnderlineSpan(), 1, updateString.length() - 1, 0);
        viewBinding.getSubscriptionInfoTextView().setText(content);

    }

    /**
     * For corporate users ("1"), shows the welcome dialog once, saves corporate data, shows the
     * section and asks for corporate details. It then shows each discount badge whose value is
     * non-null, non-empty and not "0": appointment "15" shows "15% Off", medicine "10" shows "Upto
     * 10% Off". Any other or null flag resets the corporate views and checks the normal free
     * consultation flag. A null dashboard does nothing.
     */
    @Override
    public void showDashboardFooter(MarhamDashboard marhamDashboard) {
        if (marhamDashboard != null) {
            if (marhamDashboard.getIsCorporateUser() != null)
            {
                if (marhamDashboard.getIsCorporateUser().equals("1"))
                {
                    showWelcomeDialogIfNeeded(marhamDashboard.getIsOPDEnable());
                    saveCorporateUserData(marhamDashboard);
                    viewBinding.getCorporateSection().setVisibility(View.VISIBLE);
                    presenter.fetchCorporateDetails();
                    viewBinding.getFreeConsultationContainer().setVisibility(View.VISIBLE);
                    viewBinding.getFreeConsultationCardView().setVisibility(View.VISIBLE);
                    if (marhamDashboard.getAppointmentDiscount() != null && !marhamDashboard.getAppointmentDiscount().isEmpty() && !marhamDashboard.getAppointmentDiscount().equals("0"))
                    {
                        viewBinding.getAppointmentDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getAppointmentDiscountTextView().setText(marhamDashboard.getAppointmentDiscount() + "% Off");
                    }else viewBinding.getAppointmentDiscountContainer().setVisibility(View.GONE);

                    if (marhamDashboard.getVideoConsultationDiscount() != null && !marhamDashboard.getVideoConsultationDiscount().isEmpty() && !marhamDashboard.getVideoConsultationDiscount().equals("0"))
                    {
                        viewBinding.getVideoConsultationDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getVideoConsultationDiscountTextView().setText(marhamDashboard.getVideoConsultationDiscount() + "% Off");
                    }else viewBinding.getVideoConsultationDiscountContainer().setVisibility(View.GONE);

                    if (marhamDashboard.getCallNowDiscount() != null && !marhamDashboard.getCallNowDiscount().isEmpty() && !marhamDashboard.getCallNowDiscount().equals("0"))
                    {
                        viewBinding.getCallNowDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getCallNowDiscountTextView().setText(marhamDashboard.getCallNowDiscount() + "% Off");
                    }else viewBinding.getCallNowDiscountContainer().setVisibility(View.GONE);

                    if (marhamDashboard.getMedicineDiscount() != null && !marhamDashboard.getMedicineDiscount().isEmpty() && !marhamDashboard.getMedicineDiscount().equals("0"))
                    {
                        viewBinding.getMedicineDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getMedicineDiscountTextView().setText("Upto " + marhamDashboard.getMedicineDiscount() + "% Off");
                    }else viewBinding.getMedicineDiscountContainer().setVisibility(View.GONE);

                    if (marhamDashboard.getLabDiscount() != null && !marhamDashboard.getLabDiscount().isEmpty() && !marhamDashboard.getLabDiscount().equals("0"))
                    {
                        viewBinding.getLabDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getLabDiscountTextView().setText("Upto " + marhamDashboard.getLabDiscount() + "% Off");
                    }else viewBinding.getLabDiscountContainer().setVisibility(View.GONE);

                    if (marhamDashboard.getHospitalDiscount() != null && !marhamDashboard.getHospitalDiscount().isEmpty() && !marhamDashboard.getHospitalDiscount().equals("0"))
                    {
                        viewBinding.getHospitalDiscountContainer().setVisibility(View.VISIBLE);
                        viewBinding.getHospitalDiscountTextView().setText(marhamDashboard.getHospitalDiscount() + "% Off");
                    }else viewBinding.getHospitalDiscountContainer().setVisibility(View.GONE);
                }else {hideCorporateViews(); handleNormalUserFreeOc(marhamDashboard);}
            }else{hideCorporateViews(); handleNormalUserFreeOc(marhamDashboard);}
        }
    }

    @Override
    public void showNotificationProgressOnFailure() {
        viewBinding.getNotificationDeckView().setVisibility(View.VISIBLE);
        viewBinding.getNotificationDeckRetryView().setVisibility(View.GONE);
    }

    @Override
    public void showSubscriptionInactive() {
        viewBinding.getSubscriptionActiveView().setVisibility(View.GONE);
        viewBinding.getSubscriptionInactiveView().setVisibility(View.VISIBLE);
    }

    /**
     * Passes withNavigation true, so when no subscription is cached the presenter is asked to
     * fetch one.
     */
    @Override
    public void openNovoSubscriptionFlow() {
        handleConsultationRequest(true);
    }

    /**
     * Notifies the adapter made by setupDiseasesList so it redraws. Before that setup has run,
     * nothing happens.
     */
    @Override
    public void showDiseases(List<Diseases> diseases) {
        if (diseasesAdapter == null) return;
        diseasesAdapter.notifyDataSetChanged();
    }

    /**
     * An empty list hides promotions. Otherwise the views are shown at once, and the adapter over
     * this list is attached when the posted setup runs.
     */
    @Override
    public void showPromotions(List<Promotions> promotionsList) {
        if (promotionsList.isEmpty())
        {
            hidePromotions();
        }else
        {
            Handler handler = new Handler();

            Runnable myRunnable = () -> postSetupPromotionsList(handler, promotionsList);

            // Start  thread
            new Thread(myRunnable).start();
            viewBinding.getPromotionsRecyclerView().setVisibility(View.VISIBLE);
            viewBinding.getPromotionsTitleView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delegates to the overlay check.
     */
    @Override
    public void showOverlayPermissionAlert() {
        checkOverlayPermission();
    }


    /**
     * Request 357 is the overlay permission result. For RESULT_OK the other codes come from
     * openLoginForResult and openLoginScreen. 3, 15 and 16 refresh the menu, 15 and 16 with a
     * toast as well. 17 fetches the subscription with navigation, and 29 opens medical records; 4
     * and 31 get no follow-up here. On cancel only request 21 is checked, logging when remote
     * config set appUpdateVersion to 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 357) {
            onOverlayPermissionResult(resultCode);
        }


        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 3: {
                    checkLoggedInUser();
                    updateNavigationMenu();
                    break;
                }
                case 17:
                    presenter.fetchNovoSubscription(true);
                    break;

                case 15:
                case 16:
                    Toast.makeText(this, "Log In Successful", Toast.LENGTH_SHORT).show();
                    checkLoggedInUser();
                    updateNavigationMenu();

                    break;

                case 29:
                    AppUtils.getInstance().openActivity(this, PatientEmrActivity.class);
                    break;
                default:
                    break;
            }
        }else if(resultCode == RESULT_CANCELED) {
            if (requestCode == 21) {
                if (appUpdateVersion == 2) {
                    Log.e(PaginationScrollListener.TAG, "onActivityResult: app download failed");
                }
            }
        }

    }

    /**
     * Type 6 is a health blog tap. It opens the blog's URL from presenter.getHealthBlogs() and
     * logs its name.
     */
    @Override
    public void onAdatviewItemClicked(int position, int type) {
        if (Objects.equals(type, 6))
        {
            AppUtils.getInstance().openWebPage(this, presenter.getHealthBlogs().get(position).getUrl());
            Bundle bundle = new Bundle();
            bundle.putString("category_name", presenter.getHealthBlogs().get(position).getName() );
            AppUtils.getInstance().sendEvent(DashboardRevampActivity.this, "tapped_health_blog_category", bundle, 2);
        }
        }
    /**
     * When the presenter's exit flag is "1", back closes this activity and all below it in the
     * task. Otherwise an open drawer is closed first, and only with the drawer closed does back
     * fall through to the default behaviour. The flag must be non-null.
     */
    @Override
    public void onBackPressed() {
        if (presenter.getExitOnBack().equals("1"))
            finishAffinity();
        else {
            if (viewBinding.getDrawerLayout().isDrawerOpen(GravityCompat.START)) {
                closeDrawerAndReset();
            }else super.onBackPressed();
        }
    }

    /**
     * Dispatches every registered click on view id. Features that need an account test the stored
     * user id and otherwise start login with a request code through openLoginForResult. The rest
     * log an analytics event and open their screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Logged out: login with code 3. Logged in: the presenter opens the status screen.
            case R.id.consultation_status_container:
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("3");
                else
                    presenter.openConsultationStatus();
                break;
            case R.id.free_consultation_card_view:
            case R.id.free_consultation_container: {
                // When subscriptions are enabled and none is active, the subscription sheet is
                // shown; in every other case the corporate dashboard opens. The same event is sent
                // twice, once with each last-argument value.
                Bundle bundle = new Bundle();
                bundle.putString("isFree", "0-0");
                AppUtils.getInstance().sendEvent(this, "tapped_free_consultation_btn_dashboard", bundle, 2);
                AppUtils.getInstance().sendEvent(this, "tapped_free_consultation_btn_dashboard", bundle, 1);
                boolean bl = presenter.isSubscriptionEnabled();
                if (bl) {
                    if (presenter.hasActiveSubscription()) {
                        AppUtils.getInstance().openActivity(this, CorporateInfluxDashboardActivity.class);
                    }else showNovoSubscriptionSheet();
                } else {
                    AppUtils.getInstance().openActivity(this, CorporateInfluxDashboardActivity.class);
                }
                break;
            }
            case R.id.drawer_layout:
            case R.id.menuBtn:
                // The login title and headers are refreshed before the drawer opens; a logged-in
                // user also gets fresh user data from the presenter.
                MenuItem loginMenuItem = viewBinding.getNavigationView().getMenu().findItem(R.id.navigation_login);
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    loginMenuItem.setTitle("Log out");
                    presenter.refreshUserData();
                    updateNavigationHeader();
                    updateUserHeader();
                } else {
                    loginMenuItem.setTitle("Log in");
                    viewBinding.getWalletBalanceTextView().setText(" ");
                    updateNavigationHeader();
                    updateUserHeader();
                }
                openNavigationDrawer();
                break;

            case R.id.username_texts_layout:
            case R.id.user_initials_background_layout:
            // Logged-in users with an incomplete profile go to personal info. Logged-out users go
            // to login without a result. A complete profile does nothing.
            if (!Objects.equals(FileHelper.getInstance().getProfileCompletionPercentage(this), "100") && FileHelper.getInstance().isUserLoggedIn(this)) {

                Bundle bundle = new Bundle();
                bundle.putString("openedVia", "opened_via_dashboard");
                AppUtils.getInstance().openActivityWithBundle(this, PersonalInfoActivity.class, bundle);
            } else if (!FileHelper.getInstance().isUserLoggedIn(this)) {
                Bundle bundle = new Bundle();
                bundle.putString("openedVia", "3");
                AppUtils.getInstance().openActivityWithBundle(this, LoginRevampedActivity.class, bundle);
            }
            break;
            case R.id.complete_now_button:
                // Unlike the header tap, this opens personal info for any logged-in user, complete
                // or not, and closes the drawer after starting either screen.
                if (FileHelper.getInstance().isUserLoggedIn(this)) {

                    Bundle bundle = new Bundle();
                    bundle.putString("openedVia", "opened_via_dashboard");

                    AppUtils.getInstance().openActivityWithBundle(this, PersonalInfoActivity.class, bundle);
                    closeDrawerAndReset();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("openedVia", "3");
                    AppUtils.getInstance().openActivityWithBundle(this, LoginRevampedActivity.class, bundle);
                    closeDrawerAndReset();
                }
                break;
            // Logs the city and screen name, then requests the permission fragment anchored on the
            // main scroll view.
            case R.id.helpline_icon_floating_button: {
                Bundle bundle = new Bundle();
                bundle.putString("patient_city", FileHelper.getInstance().getUserSelectedCity(this));
                bundle.putString("screen_name", "dashboard_screen");
                AppUtils.getInstance().sendEvent(this, "tapped_help_line", bundle, 2);
                AppUtils.getInstance().requestPermissionFragment(this, this, viewBinding.getMainScrollView());
                break;
            }

            case R.id.fb_icon_container:

                // The isFinishing guards keep a closing activity from starting another app. Each
                // social icon logs its own event and opens its page through openExternalUrl, which
                // ignores a missing browser.
                if (!isFinishing()) {
                    AppUtils.getInstance().sendEvent(this, "tapped_facebook", null, 2);
                    openExternalUrl("https://www.facebook.com/examplehealth");
                }
                break;

            case R.id.insta_icon_container:
                if (!isFinishing()) {
                    AppUtils.getInstance().sendEvent(this, "tapped_instagram", null, 2);
                    openExternalUrl("https://www.instagram.com/examplehealth/");
                }
                break;
            case R.id.tiktok_icon_container:
                if (!isFinishing()) {
                    AppUtils.getInstance().sendEvent(this, "tapped_tik_tok", null, 2);
                    openExternalUrl("https://www.tiktok.com/@examplehealth");
                }
                break;
            case R.id.youtube_icon_container:
                if (!isFinishing()) {
                    AppUtils.getInstance().sendEvent(this, "tapped_youtube", null, 2);
                    openExternalUrl("https://www.youtube.com/channel/EXAMPLE_CHANNEL_ID");
                }
                break;
            // Only users without an active subscription get the sheet. showFamilySubscription
            // makes this view unclickable.
            case R.id.free_consultation_remaining_placeholder:
                if (!presenter.hasActiveSubscription())  showNovoSubscriptionSheet();
                break;
            case R.id.talk_to_doctor_card_view: {
                // Online consultation with the 100-500 fee filter. With subscriptions enabled,
                // users with neither an active nor a retail subscription see the sheet; everyone
                // else opens the specialities list.
                Bundle bundle = new Bundle();
                AppUtils.getInstance().sendEvent(this, "dashboard_clicked_five_hundred_doctors_btn", bundle, 2);
                bundle.putString(getResources().getString(R.string.fee), "100-500");
                bundle.putInt("listType", 2);
                boolean hasSubscription = presenter.isSubscriptionEnabled();
                if (hasSubscription) {
                    if (!presenter.hasActiveSubscription() && !presenter.isRetailSubscriber()) {
                        showNovoSubscriptionSheet();
                    }else AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
                }else AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
                break;
            }
            case R.id.consultation_detail_container:
            case R.id.action_decider_button:
                // Routes on the upcoming appointment's sub-status. 3, 4, 8 and 9 open the waiting
                // area, 1 opens lab payment, 2 and 7 the payment thank-you screen, 5 the user
                // panel and 6 the reports. Each id matches one branch, and other ids do nothing.
                if (presenter.getDashboard() != null && presenter.getDashboard().getUpcomingAppointment() != null) {
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("3")) {
                        openWaitingArea();
                    }

                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("1")) {
                        openLabPayment();
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("2")) {
                        openAppointmentScreen(PaymentThankYouActivity.class);
                    }

                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("4")) {
                        openWaitingArea();
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("6")) {
                        openReports();
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("5")) {
                        openAppointmentScreen(UserPanelActivity.class);
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("7")) {
                        openAppointmentScreen(PaymentThankYouActivity.class);
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("8")) {
                        openWaitingArea();
                    }
                    if (presenter.getDashboard().getUpcomingAppointment().getAppointmentSubStatusID().equals("9")) {
                        openWaitingArea();
                    }
                }
                    break;

            case R.id.home_notification_navigation_views_container:
            case R.id.home_notification_image_view:
                // Notification icon: logs the tap and opens the custom notification list.
                AppUtils.getInstance().sendEvent(this, "tapped_notification_icon", null, 2);
                AppUtils.getInstance().openActivity(this, CustomNotificationListingActivity.class);
                break;

            case R.id.dashboard_wallet_icon:
                AppUtils.getInstance().sendEvent(this, "tapped_wallet_top_bar", null, 2);
                openWallet();
                break;
            case R.id.bottom_home_container:
                AppUtils.getInstance().sendEvent(this, "tapped_home_tab", null, 2);
                break;
            case R.id.bottom_my_appointment_container:
                AppUtils.getInstance().sendEvent(this, "tapped_my_appointments_tab", null, 2);
                // Logged-out users get login request 3.
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("3");
                else
                    AppUtils.getInstance().openActivity(this, UserPanelActivity.class);

                break;
            case R.id.bottom_my_medical_record_container:
                AppUtils.getInstance().sendEvent(this, "tapped_medical_record", null, 2);
                // Request code 29 makes onActivityResult open the medical records after a
                // successful login.
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("29");
                else
                    AppUtils.getInstance().openActivity(this, PatientEmrActivity.class);

                break;

            case R.id.login_button:
                // Only a logged-out user starts login (code 16); a tap while logged in does
                // nothing.
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("16");
                break;

            case R.id.my_appointments_card_view:
                AppUtils.getInstance().sendEvent(this, "tapped_my_appointments", null, 2);
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("3");
                else {
                    openAppointmentList("0", "1");
                }
                break;
            case R.id.book_appointment_container:
            case R.id.book_appointment_card: {

                // Appointment booking uses listType 1. The city is added before the event and also
                // goes to the explore screen.
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, "tapped_book_appointment_from_dashboard", bundle, 2);
                bundle.putInt("listType", 1);
                AppUtils.getInstance().openActivityWithBundle(this, ExploreDoctorActivity.class, bundle);
                break;
            }

            case R.id.lab_test_booking_container: {
                // The lab listing opens without extras; the empty bundle is only for the event.
                Bundle bundle = new Bundle();
                AppUtils.getInstance().openActivity(this, LabListingActivity.class);
                AppUtils.getInstance().sendEvent(this, "tapped_lab_from_dashboard", bundle, 2);
                break;
            }

            case R.id.book_appointment_for_doctor_online_container: {
                // Online booking uses the same explore screen as in-person booking, with listType
                // 2.
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, "tapped_book_oc_from_dashboard", bundle, 2);
                bundle.putInt("listType", 2);
                AppUtils.getInstance().openActivityWithBundle(this, ExploreDoctorActivity.class, bundle);
                break;
            }


            case R.id.consult_specific_doctor_online_container: {
                // Same event and listType 2, but it opens the specialities list instead of the
                // explore screen.
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, "tapped_book_oc_from_dashboard", bundle, 2);
                bundle.putInt("listType", 2);
                AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
                break;
            }

            case R.id.call_now_doctor_container: {

                AppUtils.getInstance().sendEvent(this, "tapped_call_now_from_dashboard", null, 2);
                // Call-now uses listType 3 on the specialities list.
                Bundle bundle = new Bundle();
                bundle.putInt("listType", 3);
                AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);
                break;
            }

            case R.id.wallet_layout:
            case R.id.use_now_wallet_button: {
                // The wallet event fires whether or not login was needed. Logged-out users get
                // login request 31.
                Bundle walletBundle = new Bundle();
                if (FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("31");
                else
                AppUtils.getInstance().openActivity(this, WalletDetailsActivity.class);
                AppUtils.getInstance().sendEvent(this, Constants.WalletKeys.WALLET_EVENT, walletBundle, 1);
                break;
            }

            case R.id.view_all_symptoms_text_view: {
                // listType 1 opens the specialities list for symptoms.
                AppUtils.getInstance().sendEvent(this, "tapped_symptom_view_all_from_dashboard", null, 2);
                Bundle bundle = new Bundle();
                bundle.putInt("listType", 1);
                AppUtils.getInstance().openActivityWithBundle(this, SpecialitiesListActivity.class, bundle);

                break;
            }

            case R.id.view_all_diseases_text_view: {
                // The city bundle is used only for the event; the diseases screen opens without
                // extras.
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, "dashboard_clicked_view_all_diseases_btn", bundle, 2);
                AppUtils.getInstance().openActivity(this, AllSpecialitiesWithDiseasesActivity.class);
                break;
            }

            case R.id.health_forum_card_view: {
                Bundle bundle = new Bundle();
                bundle.putString("via", "health_forum_card");
                AppUtils.getInstance().sendEvent(this, "forum_tap_forum_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, ForumActivity.class);

                break;
            }

            case R.id.health_blogs_view_all_text:

                // Opens the health blog home in a web page. The surgery card and the drawer item
                // use the same address.
                if (!isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "health_blog_card");
                    AppUtils.getInstance().sendEvent(this, "tapped_health_blog_view_all", bundle, 2);
                    AppUtils.getInstance().openWebPage(this, "http://healthapp.example/healthblog/");
                }
                break;

            case R.id.card_view_for_search_bar:
            case R.id.search_image_view:
            case R.id.relative_layout:
            case R.id.search_body_text_view: {

                // Search needs a city. With none stored, location selection opens with the
                // dashboard marker extra; otherwise the doctor search opens.
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, Constants.SearchKeys.SEARCH_EVENT, bundle, 2);
                if (FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
                    Intent intent = new Intent(this, SelectLocationActivity.class);
                    intent.putExtra("opened_via_dashboard", getResources().getString(R.string.onened_via_dashboard));
                    this.startActivity(intent);
                }
                else AppUtils.getInstance().openActivity(this, SearchDoctorActivity.class);
                break;
            }

            case R.id.description_message_5:
            case R.id.search_via_disease_card_view:
            case R.id.search_by_disease_layout_image_view:
            case R.id.search_by_disease_layout:
            case R.id.search_by_disease_layout_container: {
                // All of the disease-search views open the combined specialities and diseases
                // screen.
                Bundle bundle = new Bundle();
                AppUtils.getInstance().sendEvent(this, " tapped_dr_by_disease_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, AllSpecialitiesWithDiseasesActivity.class);
                break;
            }

            case R.id.hospitals_card_view: {
                Bundle bundle = new Bundle();
                bundle.putString("from", "hospital_card");
                AppUtils.getInstance().sendEvent(this, "tapped_hospitals_from_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, HospitalListingActivity.class);
                break;
            }

            case R.id.surgery_views_container:
                if (!isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "health_blog_card");
                    AppUtils.getInstance().sendEvent(this, "tapped_health_blog_from_dashboard", bundle, 2);
                    AppUtils.getInstance().openWebPage(this, "http://healthapp.example/healthblog/");
                }
                break;
            // Lets the presenter open the waiting area for the current upcoming consultation.
            case R.id.upcoming_oc_views_container:
                presenter.openWaitingAreaForDashboard();
                break;
            case R.id.ask_question: {
                Bundle bundle = new Bundle();
                bundle.putString("via", "health_forum_card_ask_qstn");
                AppUtils.getInstance().sendEvent(this, "forum_tap_forum_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, AskQuestionActivity.class);
                break;
            }
            // Opens location selection from the city label.
            case R.id.city_name:
                AppUtils.getInstance().sendEvent(this, "tapped_select_city_from_drop_down", null, 2);
                AppUtils.getInstance().openActivity(this, SelectLocationActivity.class);
                break;
            case R.id.retry_button_notification_deck:
                presenter.fetchNotifications(1);
                break;
            // Calls handleConsultationRequest without navigation, so a logged-in user with no
            // cached subscription only sees a toast. The event is logged afterwards.
            case R.id.novo_views_container: {
                Bundle bundle = new Bundle();
                handleConsultationRequest(false);
                AppUtils.getInstance().sendEvent(this, "tapped_novo_from_dashboard", bundle, 2);
                break;
            }
            case R.id.view_all_question: {
                Bundle bundle = new Bundle();
                bundle.putString("via", "health_forum_card_view_all_btn");
                AppUtils.getInstance().sendEvent(this, "forum_tap_forum_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, ForumActivity.class);
                break;
            }
            case R.id.retry_button_specialities:

                // Retries specialities only when a network is available; otherwise it shows the
                // no-internet toast.
                if (AppUtils.getInstance().isNetworkAvailable(this)) {
                    presenter.fetchSpecialities(true);
                } else
                    Toast.makeText(DashboardRevampActivity.this, getResources().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();

                break;
            case R.id.medicine_delivery_card_view: {
                Bundle bundle = new Bundle();
                AppUtils.getInstance().openActivity(this, MedicineDeliveryActivity.class);
                AppUtils.getInstance().sendEvent(this, "tapped_medicine_dashboard", bundle, 2);
                break;
            }

            case R.id.card_view_health_community: {
                Bundle bundle = new Bundle();
                bundle.putString("via", "health_community_card");
                AppUtils.getInstance().sendEvent(this, "forum_tap_forum_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, ForumActivity.class);
                break;
            }

            default:
                break;
        }
    }

    /**
     * The view binding must exist before any view call, and the presenter before initialize,
     * loadDashboard, setupNovoAdapter and the async list setups that read it. Headers are filled
     * from stored data first. Then the cached dashboard refreshes links and names, and finally the
     * FCM token, app configuration and remote config are requested, with results arriving later
     * through callbacks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.revamp_dashboard);
        viewBinding = new HomeScreenViews(this);
        initLocationHelper();
        initPresenter();


        requestNotificationPermission();
        viewBinding.getSwipeRefreshLayout().setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        presenter.initialize();
        presenter.loadDashboard();
        updateNavigationHeader();
        updateUserHeader();
        applyTypefaces();
        setListeners();
        setupSoftInputMode();
        checkLoggedInUser();
        updateHeadersAndSaveLinks(FileHelper.getInstance().getMarhamDashboardObject(this));
        updateNavigationMenu();
        cycleSearchHint();
        setupNovoAdapter();
        AppUtils.getInstance().logCustomEvent(this, "ullhsb", null, 2);
        AppUtils.getInstance().sendEvent(this, "opened_dashboard", null, 2);
        loadDashboardAsync();
        loadPromotionsAsync();
        fetchFcmToken();
        updateCityLabels();
        presenter.fetchAppConfiguration();
        AppUtils.getInstance().fetchRemoteConfig(this, this);

    }

    /**
     * Unregisters the install listener when an update manager exists, stops the spinner and stops
     * appointment polling.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appUpdateManager != null) appUpdateManager.unregisterListener(installStateListener);
        if (viewBinding.getSwipeRefreshLayout() != null) viewBinding.getSwipeRefreshLayout().setRefreshing(false);
        presenter.stopAppointmentPolling();
    }

    /**
     * Handles drawer items and returns true, which marks the item as handled. The login, patient
     * profile and delete items close the drawer in some branches; the others leave it as it is.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
                        case R.id.navigation_appts_stats: {

                if(FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty())
                    openLoginForResult("4");

                else
                    AppUtils.getInstance().openActivity(this,
                            UserPanelActivity.class);
                break;
            }

            // Same logout steps as logOutAndCloseDrawer, plus a toast. The drawer is closed
            // directly, so the guest header reset in closeDrawerAndReset does not run here.
            case R.id.navigation_login: {
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    BeldeTroManager.getInstance().logoutUser(this);
                    viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
                    hideCorporateViews();
                    SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "welcomeViewed", false);
                    presenter.logout();
                    AppUtils.clearUserSession(this);
                    presenter.stopAppointmentPolling();
                    viewBinding.getUpcomingOcContainer().setVisibility(View.GONE);
                    viewBinding.getConsultationStatusContainer().setVisibility(View.GONE);
                    Toast.makeText(this, "Logout Successful", Toast.LENGTH_SHORT).show();
                } else {
                    openLoginScreen();
                }
                viewBinding.getDrawerLayout().closeDrawer(GravityCompat.START);
                break;
            }

            case R.id.navigation_contact_us: {
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            }


            case R.id.navigation_health_blog: {
                Bundle bundle = new Bundle();
                bundle.putString("from", "menu");
                AppUtils.getInstance().sendEvent(this, "tapped_health_blog_from_dashboard", bundle, 2);
                AppUtils.getInstance().openWebPage(this, "http://healthapp.example/healthblog/");
                break;
            }


            case R.id.navigation_share: {
                AppUtils.getInstance().openActivity(this, InviteFamilyAndFriendsActivity.class);
                break;
            }

            case R.id.privacy_policy:
                AppUtils.getInstance().openWebPage(this, "https://www.healthapp.example/privacy");
                break;
            case R.id.navigation_wallet: {
                AppUtils.getInstance().sendEvent(this, "tapped_wallet_side_menu", null, 2);
                openWallet();
                break;
            }

            case R.id.navigation_are_you_a_doctor:
                startActivity(new Intent(this, AreYouDoctorActivity.class));
                break;

            case R.id.navigation_change_location: {
                // Sets locationSelectedViaDrawer before opening location selection.
                SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "locationSelectedViaDrawer", true);
                AppUtils.getInstance().openActivity(this, SelectLocationActivity.class);
                break;
            }

            case R.id.navigation_search_doctor: {
                Bundle bundle = new Bundle();
                putCityInBundle(bundle);
                AppUtils.getInstance().sendEvent(this, Constants.SearchKeys.SEARCH_EVENT, bundle, 2);

                if (FileHelper.getInstance().getUserSelectedCity(this).isEmpty()) {
                    Intent intent = new Intent(this, SelectLocationActivity.class);
                    intent.putExtra("opened_via_dashboard", getResources().getString(R.string.onened_via_dashboard));
                    this.startActivity(intent);
                }
                else AppUtils.getInstance().openActivity(this, SearchDoctorActivity.class);
                break;
            }

            case R.id.friends_and_family: {
                openFriendsAndFamily();
                break;
            }

            case R.id.my_doctors: {
                openMyDoctors();
                break;
            }

            case R.id.navigation_health_forum: {
                Bundle bundle = new Bundle();
                AppUtils.getInstance().sendEvent(this, "forum_tap_forum_dashboard_drawer", bundle, 2);
                AppUtils.getInstance().openActivity(this, ForumActivity.class);
                break;
            }

            case R.id.patient_profile: {
                Bundle bundle = new Bundle();
                if (FileHelper.getInstance().isUserLoggedIn(this))
                    AppUtils.getInstance().openActivity(this, PatientProfileActivity.class);
                else {
                        bundle.putString("openedVia", "3");
                        AppUtils.getInstance().openActivityWithBundle(this, LoginRevampedActivity.class, bundle);
                        closeDrawerAndReset();
                 }
                break;
            }
            case R.id.child_vaccination:
                openChildVaccination();
                break;
            // Logged-in users get the confirm dialog; otherwise the drawer just closes. Each
            // branch breaks on its own.
            case R.id.delete_account:
                if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
                    showDeleteAccountDialog();
                    break;
                }else {
                    closeDrawerAndReset();
                    break;
                }
            case R.id.hospital_listing : {
                Bundle bundle = new Bundle();
                bundle.putString("from", "menu");
                AppUtils.getInstance().sendEvent(this, "tapped_hospitals_from_dashboard", bundle, 2);
                AppUtils.getInstance().openActivity(this, HospitalListingActivity.class);
                break;
            }
            default:
                break;
        }
        return true;
    }

    /**
     * Stops the hint rotation and hands the current city to the presenter. It also drops the
     * permission sheet, so a new one is built with fresh params next time.
     */
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(refreshRunnable);
        presenter.setSelectedCity(FileHelper.getInstance().getUserSelectedCity(this));
        if (permissionSheet != null) {
            permissionSheet.dismiss();
            permissionSheet = null;
        }
    }

    @Override
    public void onRefresh() {
        presenter.refreshAll();
    }

    /**
     * Only the location request is forwarded, and only when the helper exists. The notification
     * request (code 8) ends at the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LocationHelper.LOCATION_PERMISSION_REQUEST) {
            if (locationHelper != null) {
                locationHelper.onRequestPermissionsResult(requestCode, grantResults);
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Runs on every return to the screen: city titles, headers, hint timer, permission status,
     * presenter refresh, FCM token, menu and wallet. clearDashboard comes before updateUserHeader,
     * so the greeting ends in the current login state. A logged-in user without a cached
     * subscription triggers a fetch without navigation, gets fresh user data and sees the wallet.
     * A guest gets blank wallet text and no wallet icon.
     */
    @Override
    protected void onResume() {
        super.onResume();

        updateCityLabels();
        updateNavigationHeader();
        clearDashboard();
        updateUserHeader();
        // A fresh method reference on each resume. onPause removes whichever one is current, so
        // only one rotation chain runs.
        refreshRunnable = this::startRefreshTimer;
        handler.postDelayed(refreshRunnable, 3000);

        sessionParams = AppUtils.getInstance().getPermissionStatusMap(this);

        presenter.setSelectedCity(FileHelper.getInstance().getUserSelectedCity(this));
        presenter.refreshAll();
        AppUtils.getInstance().savePermissionStatus(this, sessionParams);

        // fcmToken is null until fetchFcmToken's success callback has run, and it is passed to the
        // presenter as it is.
        presenter.sendFcmToken(fcmToken);

        checkLoggedInUser();
        updateHeadersAndSaveLinks(FileHelper.getInstance().getMarhamDashboardObject(this));
        updateNavigationMenu();
        presenter.fetchWalletDetails();

        if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            if (presenter.getNovoSubscription() == null) {
                presenter.fetchNovoSubscription(false);
            }
        }
        if (!FileHelper.getInstance().getCurrentLoggedInUserId(this).isEmpty()) {
            presenter.refreshUserData();
            updateNavigationHeader();
            updateUserHeader();
            viewBinding.getWalletBalanceTextView().setVisibility(View.VISIBLE);
            viewBinding.getWalletIconContainer().setVisibility(View.VISIBLE);
        } else {
            updateNavigationHeader();
            updateUserHeader();
            viewBinding.getWalletBalanceTextView().setText(" ");
            viewBinding.getWalletIconContainer().setVisibility(View.GONE);
        }
    }

    /**
     * Asks the in-app helper to show messages for this screen. If the user is back from the app
     * settings opened by the location snackbar, location setup runs again and the flag is cleared
     * so this happens once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        com.moengage.inapp.MoEInAppHelper.getInstance().showInApp(this);
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(this, "OPENED_VIA_LOCATION_PERMISSION_SETTINGS", false)) {
            initLocationHelper();
            SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, "OPENED_VIA_LOCATION_PERMISSION_SETTINGS", false);
        }
    }

    /**
     * Code 6 opens the overlay settings. Code 4, the location sheet, resets the denial counter and
     * requests the permission.
     */
    @Override
    public void onTapAllow(int requestCode) {
        if (requestCode == 6) {
            AppUtils.getInstance().openOverlayPermissionSettings(this, this);
        } else if (requestCode == 4) {
            SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(this, "location_bottom_sheet_denial_count", 0);
            requestLocationPermission();
        }
    }

    /**
     * Location sheet denial counter: the first deny stores 1. The second reaches 2, records the
     * denial with a timestamp and resets the counter to 0. Every deny shows the settings snackbar.
     */
    @Override
    public void onTapDeny(int requestCode) {
        if (requestCode == 4) {
            int denialCount = SharedPreferenceHelper.getInstance().getSharedPreferenceInteger(this, "location_bottom_sheet_denial_count", 0);
            denialCount += 1;
            if (denialCount >= 2) {
                denialCount = 0;
                recordLocationDenial();
            }
            SharedPreferenceHelper.getInstance().setSharedPreferenceInteger(this, "location_bottom_sheet_denial_count", denialCount);
            showLocationDeniedSnackbar();
        }
    }

    /**
     * A non-empty list shows the hospitals section at once and attaches the carousel when the
     * posted setup runs.
     */
    @Override
    public void showHospitalTimings(List<HospitalTimings> hTimings)
    {
        if (hTimings.isEmpty())
        {
            // An empty list hides the hospitals section through hideTopHospitals.
            hideTopHospitals();
        }else
        {
            Handler handler = new Handler();

            Runnable myRunnable = () -> postSetupDoctorsList(handler, hTimings);

            // Start  thread
            new Thread(myRunnable).start();
            viewBinding.getTopHospitalsSection().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the remote update flag, cast from long to int, for the cancelled-download check in
     * onActivityResult. It also saves the nearby filter switch to preferences.
     */
    @Override
    public void onConfigFetched(FirebaseRemoteConfig mFirebaseRemoteConfig) {

        appUpdateVersion = (int) mFirebaseRemoteConfig.getLong("marham_android_application_update");

        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(
                this,
                Constants.FilterKeys.NEARBY_FILTER_KEY,
                mFirebaseRemoteConfig.getBoolean("is_nearby_filter_enabled")
        );
    }



    /**
     * An unsupported-city warning makes the helper look up the city asynchronously. Any other
     * message, including null, clears the stored city.
     */
    @Override
    public void onWarning(String message) {
        if(message!=null&&message.equalsIgnoreCase(Constants.UNSUPPORTED_CITY)) {
            locationHelper.fetchCityAsync();
        }else{
            FileHelper.getInstance().saveUserSelectedCity(this, "");
        }

    }

    @Override
    public void showStatusMessage(String message) {
        viewBinding.getYourAppointmentTextView().setText(message);
    }

    /**
     * Runs the base handling, then shows a short toast.
     */
    @Override
    public void showSessionExpiryMessage() {
        super.showSessionExpiryMessage();
        Toast.makeText(this, "Session Expired", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideTopHospitals() {
        viewBinding.getTopHospitalsSection().setVisibility(View.GONE);
    }

    @Override
    public void showBottomNav() {
        viewBinding.getBottomNavigation().setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotificationProgressOnError() {
        viewBinding.getNotificationDeckView().setVisibility(View.VISIBLE);
        viewBinding.getNotificationDeckRetryView().setVisibility(View.GONE);
    }

    /**
     * Shows the upcoming-consultation card with the default icon and sub-status text, and hides
     * the status container. The dashboard's upcoming appointment must be non-null.
     */
    @Override
    public void showDashboardHeader(MarhamDashboard marhamDashboard) {
        viewBinding.getUpcomingOcContainer().setVisibility(View.VISIBLE);
        viewBinding.getConsultationStatusContainer().setVisibility(View.GONE);
        showStatusBanner(R.color.light_bluee,R.drawable.status_banner_icon, marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusText());
        viewBinding.getStatusBannerTextView().setText(marhamDashboard.getUpcomingAppointment().getAppointmentSubStatusText());
                }

    /**
     * Simple dialog whose only control is a close view.
     */
    @Override
    public void showLogoutDialog()
    {
        Dialog logoutDialog = new Dialog(this);
        logoutDialog.setContentView(R.layout.confirmation_popup_layout);
        logoutDialog.getWindow().setBackgroundDrawableResource(R.drawable.all_sides_cornered_background_white);
        LinearLayout closeDialog = logoutDialog.findViewById(R.id.image);
        closeDialog.setOnClickListener(view -> logoutDialog.dismiss());
        logoutDialog.show();
    }

    /**
     * Attaches the symptoms list from presenter.getCommonSymptoms() on the calling thread through
     * a posted Runnable.
     */
    @Override
    public void showSymptoms(List<CommonSymtomp> symptomsList)
    {
        Handler handler = new Handler();

        Runnable myRunnable = () -> postSetupSymptoms(handler);

        // Start  thread
        new Thread(myRunnable).start();
    }

    /**
     * The second argument is used as the list index. "2" is a disease: it logs the speciality
     * event, asks the presenter to open the disease's doctors and logs the disease name. "3" is a
     * common symptom, opened through openSymptomSpeciality. Other values do nothing.
     */
    @Override
    public void onAdatviewItemClicked(int position, int type, String requiredType) {
        if (Objects.equals(requiredType, "2")) {
            openDiseaseDoctors(presenter.getDiseases(), type);
            presenter.openDiseaseDoctors(presenter.getDiseases().get(type));
            Bundle bundle = new Bundle();
            bundle.putString("name", presenter.getDiseases().get(type).getDisease());
            AppUtils.getInstance().sendEvent(this,"dashboard_tapped_disease", bundle, 2);
        } else if (Objects.equals(requiredType, "3")) {
            presenter.openSymptomSpeciality(presenter.getCommonSymptoms().get(type));
            Bundle bundle = new Bundle();
            bundle.putString("name", presenter.getCommonSymptoms().get(type).getSymptom());
            AppUtils.getInstance().sendEvent(this,"tapped_symptom_from_dashboard", bundle, 2);

        }
    }

    @Override
    public void showUserAccounts(List<UserAccountSummary> userAccountSummaries) {
        // Not using in this screen
    }

    @Override
    public void showLinkedAccounts(List<UserAccountSummary> linkedAccounts) {
        // Not using in this screen
    }

    @Override
    public void showAccountOptions(List<UserAccountSummary> linkedAccounts) {
        // Not using in this screen
    }

    @Override
    public void showForumPost(ForumPost post) {
        // Not using in this screen
    }

    @Override
    public void showAccountsForType(int type, List<UserAccountSummary> allSubAccounts) {
        // Not using in this screen
    }
    @Override
    public void onAdatviewItemClicked(int position) {

    }

    @Override
    public void hideRetailDetail() {
        // Not using in this screen
    }


    /**
     * Play Core install listener: DOWNLOADED shows the install snackbar, INSTALLED unregisters the
     * listener, and other states are logged. onDestroy also unregisters it when a manager exists.
     */
    InstallStateUpdatedListener installStateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateSnackbar();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                if (appUpdateManager != null) {
                    appUpdateManager.unregisterListener(DashboardRevampActivity.this.installStateListener);
                }
            } else {
                Log.i(PaginationScrollListener.TAG, "InstallStateUpdatedListener: state: " + state.installStatus());
            }
        }
    };
}
