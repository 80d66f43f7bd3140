/*
 * Sets up the app process when it starts: onCreate registers an activity counter that sends a
 * "mobile_app_closed" event once no activity remains started, then initializes BeldeTro and stores
 * a static application context. After that it brings up Mixpanel, MoEngage with its push and
 * in-app listeners, the API layer and Firebase Remote Config. Extending MultiDexApplication lets
 * the app load more than one dex file on older Android versions.
 */
package controllers.marham.marhammed.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookSdk;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.moengage.core.DataCenter;
import com.moengage.core.MoEngage;
import com.moengage.core.config.LogConfig;
import com.moengage.core.config.NotificationConfig;

import controllers.marham.marhammed.R;
import controllers.marham.marhammed.utils.ApiInitializer;
import controllers.marham.marhammed.utils.AppUtils;
import controllers.marham.marhammed.utils.BeldeTroManager;
import controllers.marham.marhammed.utils.MixpanelHelper;
import controllers.marham.marhammed.utils.notifications.InAppMessageLogger;
import controllers.marham.marhammed.utils.notifications.NotificationRouter;
import controllers.marham.marhammed.utils.notifications.PushNotificationRouter;

import androidx.multidex.MultiDexApplication;

public class MarhamApplication extends MultiDexApplication {

    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Number of started activities; reaching zero means the app went to the background
        private int startedActivityCount = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Each stop cancels one start, so going from screen A to screen B moves the count
            // 1→2→1 and sends nothing, while sending the last visible screen to the background
            // takes it to 0 and sends the event once.
            --startedActivityCount;
            if (startedActivityCount == 0) {
                AppUtils.getInstance().sendEvent(getApplicationContext(), "mobile_app_closed", null, 2);
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };


    public static Context getAppContext() {
        return appContext;
    }

    /**
     * This stays null until onCreate assigns it, and initUtils runs before that, so anything
     * called from initUtils would get null from getAppContext.
     */
    public static Context appContext;


    private void initUtils() {
        BeldeTroManager.getInstance().initBeldeTro(this);
        BeldeTroManager.getInstance().configureUiKitSettings();
    }

    private void initMoEngage() {
        MoEngage.Builder builder = new MoEngage.Builder(this, "YOUR_MOENGAGE_APP_ID");
        builder.configureLogs(new LogConfig(5, true));
        builder.setDataCenter(DataCenter.DATA_CENTER_4);
        builder.configureNotificationMetaData(new NotificationConfig(R.drawable.marham_inapp_notification,
                R.drawable.ic_launcher, R.color.b_color,
                true, true, true));
        // The push message listener and the in-app click and lifecycle listeners are attached only
        // after initialise has run with the built configuration.
        MoEngage.initialise(builder.build());
        initPushNotifications();
        initAnalytics();
    }

    private void initRemoteConfig(){
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder configSettings = new FirebaseRemoteConfigSettings.Builder();
        // 3 * 1L sets a 3-second minimum fetch interval, so fetches made closer together than that
        // are served from the cached values.
        configSettings.setMinimumFetchIntervalInSeconds(3 * 1L);
        remoteConfig.setConfigSettingsAsync(configSettings.build());
        // Both settings calls are asynchronous, and until fetched values are activated, reads
        // return the defaults from the remote_config_values XML resource.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_values);
    }

    private void initAnalytics(){
        // NotificationRouter receives in-app click actions, and an InAppMessageLogger is
        // registered to hear in-app message lifecycle events.
        com.moengage.inapp.MoEInAppHelper.getInstance().setClickActionListener(NotificationRouter.getInstance());
        com.moengage.inapp.MoEInAppHelper.getInstance().addInAppLifeCycleListener(new InAppMessageLogger());
    }

    private void initPushNotifications(){
        com.moengage.pushbase.MoEPushHelper.getInstance().registerMessageListener(new PushNotificationRouter());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FacebookSdk.setAutoInitEnabled(true);
        registerActivityLifecycleCallbacks(lifecycleCallbacks);
        initUtils();
        appContext = getApplicationContext();
        new MixpanelHelper(this);
        initMoEngage();
        new ApiInitializer(this);
        initRemoteConfig();
    }
}
