/*
 * Launch screen that decides where the app opens. onCreate records whether this is the first
 * launch, then asks Firebase for a dynamic link. A link is routed by its text to the dashboard, a
 * report screen or the DynamicLinkPresenter. With no link, or a failed lookup, a fresh install
 * falls back to Facebook deferred app links, and an existing install falls back to an inbound app
 * link or a one-second delay. The presenter answers through the AppointmentListView callbacks,
 * which finish this activity, most of them after starting the next screen. The fallback ends in
 * clearAppDataIfFirstRun, which wipes local app data on the first launch before opening home.
 */
package controllers.marham.marhammed.activities.general;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.facebook.applinks.AppLinkData;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.activities.IntroductionActivity;
import controllers.marham.marhammed.activities.general.patientemr.PatientEmrAddAndViewReportsActivity;
import controllers.marham.marhammed.activities.useraccount.UserPanelActivity;
import controllers.marham.marhammed.activities.videoconsultation.WaitingAreaActivity;
import controllers.marham.marhammed.apiClient.dataModels.Appointment;
import controllers.marham.marhammed.contracts.AppointmentListView;
import controllers.marham.marhammed.model.PatientReports;
import controllers.marham.marhammed.presenters.DynamicLinkPresenter;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.Constants;
import controllers.marham.marhammed.utils.FileHelper;
import controllers.marham.marhammed.utils.SharedPreferenceHelper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.Objects;

/**
 * This activity is the launcher activity of the application.
 * It resolves Firebase dynamic links, deferred Facebook app links and app links,
 * and otherwise opens the home screen after a short delay.
 */
public class SplashActivity extends BaseActivity implements AppointmentListView {

    private DynamicLinkPresenter deepLinkPresenter;
    private Intent launchIntent;
    private Uri deepLinkUri;
    /**
     * Delay used by scheduleNextScreen. It is public and static, so it is shared by every instance
     * and can be changed from other classes.
     */
    public static int splashDelayMillis = 1_000; //1 seconds
    /**
     * Called once a route to home has been chosen. It reads the flag that onCreate has just
     * written. "1" means no flag existed before this launch, so everything in the app's data
     * directory except lib is deleted first. In either case the home screen opens and the activity
     * finishes.
     */
    private void clearAppDataIfFirstRun() {

        String isFirstTime = SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "is_first_time", null);

        if (isFirstTime.equals("1")) {
            File cache = getCacheDir();
            // The parent of the cache directory is the app's own data directory, which holds
            // folders such as cache, files and shared_prefs.
            File appDir = new File(cache.getParent());

            if (appDir.exists()) {

                String[] children = appDir.list();
                for (String item : children) {
                    // lib is skipped; on Android that entry links to the app's installed native
                    // libraries rather than holding app data.
                    if (!item.equals("lib")) {
                        deleteRecursive(new File(appDir, item));
                        Log.i("TAG", "File /data/data/APP_PACKAGE/" + item + " DELETED");
                    }
                }
            }
            AppUtils.getInstance().openHomeScreen(SplashActivity.this);
            finish();
            // The flag is written after the wipe so the key survives it. On the next launch
            // onCreate finds the key and writes "0", so the wipe does not happen again.
            SharedPreferenceHelper.getInstance().setString(SplashActivity.this, "is_first_time", "0");
        } else {
            AppUtils.getInstance().openHomeScreen(SplashActivity.this);
            finish();

        }
    }


    /**
     * Deletes depth first: children are removed before their directory, because File.delete fails
     * on a directory that is not empty. The first entry that cannot be deleted stops the walk and
     * returns false, leaving the rest in place. For example, a/b/c.txt deletes c.txt, then b, then
     * a.
     */
    public static boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();

            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursive(new File(fileOrDirectory, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return fileOrDirectory.delete();
    }

    private void checkDynamicLink() {
            handleDynamicLink();
    }

    /**
     * Runs when Firebase yields no dynamic link. Once the IS_APP_INSTALLED flag is true, only an
     * inbound app link in the launch intent is checked. Otherwise Facebook is asked for deferred
     * app link data.
     */
    private void fetchDeferredDeepLink() {
        FacebookSdk.fullyInitialize();
        boolean firstTimeInstallation = SharedPreferenceHelper.getInstance().getSharedPreferenceBoolean(SplashActivity.this,Constants.IS_APP_INSTALLED, false);

        if (firstTimeInstallation) {
            handleExistingInstall();
        } else {
                // The flag is set inside the callback. The Facebook lookup therefore repeats on
                // each launch until one fetch completes, and is never made after that.
                AppLinkData.fetchDeferredAppLinkData(this, new AppLinkData.CompletionHandler() {
                    @Override
                    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
                        // Save flag indicating app has been installed
                        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(SplashActivity.this, Constants.IS_APP_INSTALLED, true);

                        // With no deferred link the flow goes straight to clearAppDataIfFirstRun
                        // and skips the splash delay.
                        if (appLinkData != null) {
                            handleDeferredDeepLink(appLinkData);
                        } else {
                            clearAppDataIfFirstRun();
                        }
                    }
                });
        }
    }

    private void handleDeferredDeepLink(AppLinkData appLinkData) {
        String installedReferrer = "";
        if (appLinkData.getTargetUri().toString().contains("myapp://")) {
            installedReferrer = appLinkData.getTargetUri().toString().split("myapp://")[1];
        }

        Log.d("deepLinkTest", " App is installed recently -> https://" + installedReferrer);

        deepLinkPresenter.loadUserByToken("https://" + installedReferrer);
    }


    private void handleInstalledDeepLink() {
        String installedReferrer = bolts.AppLinks.getTargetUrlFromInboundIntent(SplashActivity.this, getIntent()).toString();

        if (installedReferrer.contains("myapp://")){
            installedReferrer = "https://" + installedReferrer.split("myapp://")[1];
        }

        Log.e("deepLinkTest", "appAlreadyInstalled -> " + installedReferrer);
        deepLinkPresenter.loadUserByToken(installedReferrer);
    }


    private void handleDynamicLink() {
        // Both listeners are bound to this activity, so the Tasks API drops them if the activity
        // stops before the lookup completes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData>() {

            @Override
            public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData pendingDynamicLinkData) {
                deepLinkUri = null;
                if (pendingDynamicLinkData != null) {
                    deepLinkUri = pendingDynamicLinkData.getLink();
                }
                if (deepLinkUri != null) {
                    // The bare site root, with or without the trailing slash, opens the dashboard
                    // directly and logs no deep link event.
                    if (deepLinkUri.toString().equals("https://www.app.example/") || deepLinkUri.toString().equals("https://www.app.example")) {
                        AppUtils.getInstance().startActivityOf(SplashActivity.this, DashboardRevampActivity.class);
                        finish();
                    } else {
                        Bundle bundle = new Bundle();
                        putUrl(bundle, deepLinkUri.toString());
                        AppUtils.getInstance().sendEvent(SplashActivity.this, "clicked_deep_link", bundle, 1);
                        // The checks run in order, so a link holding both token and report_id goes
                        // to the presenter, not to the report screen.
                        if (deepLinkUri.toString().contains("token") || deepLinkUri.toString().contains("user_id")) {
                            deepLinkPresenter.resolveDynamicLink(deepLinkUri.toString());
                        } else if (deepLinkUri.toString().contains("report_id")) { // this condition is to open the linked report in the EMR report screen.
                            PatientReports patientReport = new PatientReports();
                            Bundle b = new Bundle();
                            // The report ID is everything after the last "=". For example,
                            // ...?report_id=42 gives "42".
                            String test_id = deepLinkUri.toString().substring(deepLinkUri.toString().lastIndexOf("=") + 1);
                            patientReport.setId(test_id);

                            b.putString(getResources().getString(R.string.open_via), "1");
                            b.putString(getResources().getString(R.string.type), "11");
                            b.putSerializable(PatientReports.class.getCanonicalName(), patientReport);

                            AppUtils.getInstance().startActivityWithBundle(SplashActivity.this, PatientEmrAddAndViewReportsActivity.class, b);
                            finish();
                        } else {
                            if (launchIntent != null && launchIntent.getData() != null) {
                                AppUtils.getInstance().startActivityOf(SplashActivity.this, DashboardRevampActivity.class);
                                finish();
                            } else {
                                deepLinkPresenter.loadUserByToken(deepLinkUri.toString());
                            }
                        }
                    }
                } else {
                    // If no dynamic link was received, check for deferred deep links
                    fetchDeferredDeepLink();
                }
            }
        })
                .addOnFailureListener(this, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // If dynamic link retrieval fails, check for deferred deep links
                        fetchDeferredDeepLink();
                    }
                });
    }

    /**
     * A non-null app link target URL in the launch intent is handled as an app link; otherwise the
     * splash delay runs.
     */
    private void handleExistingInstall() {
        if (bolts.AppLinks.getTargetUrlFromInboundIntent(SplashActivity.this, getIntent()) != null) {
            handleInstalledDeepLink();
        } else {
            proceedAfterSplash();
        }
    }

    private void proceedAfterSplash() {
        scheduleNextScreen();
    }


    private void putUrl(Bundle bundle, String referringUrl) {
        bundle.putString("url", referringUrl);
    }


    /**
     * Handler() binds to the calling thread's looper. Called from the main thread, it runs
     * clearAppDataIfFirstRun there after splashDelayMillis (1000 ms by default).
     */
    private void scheduleNextScreen() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                clearAppDataIfFirstRun();
            }
        }, splashDelayMillis);
    }

    /**
     * Presenter callback. The appointment is sent serialized, under Appointment's canonical name,
     * to UserPanelActivity.
     */
    @Override
    public void showAppointmentDetail(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        AppUtils.getInstance().startActivityWithBundle(SplashActivity.this, UserPanelActivity.class, bundle);
        finish();

    }

    /**
     * On a presenter error the message goes into the bundle under key "1". Users with no stored
     * introduction-visited value see IntroductionActivity; everyone else sees the dashboard.
     */
    @Override
    public void showAppointmentError(String errorMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("1", errorMessage);

        Log.e("deepLinkTest", "splashBundle " + bundle);

        if (FileHelper.getInstance().getIsIntroductionScreenVisited(SplashActivity.this) == null ||
                Objects.equals(FileHelper.getInstance().getIsIntroductionScreenVisited(SplashActivity.this), "")
        ) {

            AppUtils.getInstance().startActivityWithBundle(SplashActivity.this, IntroductionActivity.class, bundle);
        } else {
            AppUtils.getInstance().startActivityWithBundle(SplashActivity.this, DashboardRevampActivity.class, bundle);
        }
        finish();
    }

    @Override
    public void showRescheduleForm(Appointment appointment) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(Appointment.class.getCanonicalName(), appointment);
        // Same hand-off as showAppointmentDetail, but the target is WaitingAreaActivity.
        AppUtils.getInstance().startActivityWithBundle(SplashActivity.this, WaitingAreaActivity.class, bundle);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deepLinkPresenter = new DynamicLinkPresenter(this, this);
        deepLinkPresenter.release();

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        setContentView(R.layout.activity_splash);

        Bundle splashBundle = new Bundle();
        AppUtils.getInstance().sendEvent(SplashActivity.this, "opened_splash_screen", splashBundle, 2);

        // Marks the first launch: a missing key becomes "1" and any existing value becomes "0".
        // clearAppDataIfFirstRun therefore wipes data only on a launch that found no key.
        if (SharedPreferenceHelper.getInstance().getSharedPreferenceString(this, "is_first_time", null) != null) {
            SharedPreferenceHelper.getInstance().setString(this, "is_first_time", "0");
        } else {
            SharedPreferenceHelper.getInstance().setString(this, "is_first_time", "1");
        }

        // IS_DOCTOR_VERIFIED is reset to false on every launch, whatever its previous value.
        SharedPreferenceHelper.getInstance().setSharedPreferenceBoolean(this, Constants.IS_DOCTOR_VERIFIED, false);

        AppUtils.setMoEngageUserProfile(this);

        // Starts the asynchronous link lookup; the rest of the flow continues in its listeners
        // after onCreate returns.
        checkDynamicLink();

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
    }

    @Override
    public void showSessionExpiryMessage() {
        // The base class toast is shown first, then a second toast that uses this activity as its
        // context.
        super.showSessionExpiryMessage();

        Toast.makeText(SplashActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void hideAppointments() {
        // When the presenter calls this, the splash only closes; no other screen is started.
        finish();
    }

}
