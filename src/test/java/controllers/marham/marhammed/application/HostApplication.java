package controllers.marham.marhammed.application;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.io.IOException;

import stubserver.StubServer;

/**
 * The app as Android starts it, with Robolectric as the host: the content providers that the manifest
 * declares are installed before Application.onCreate, which Robolectric does not do; the VM name is
 * Android's, so that the libraries that ask (Retrofit) post their callbacks to the main looper; spinners
 * report a selection as Android does, after layout and only when it changes; and the
 * API server stand-in runs on this machine, once for each Robolectric sandbox, with the app pointed at it,
 * and starts each run of the app from its seed data.
 */
public class HostApplication extends MarhamApplication {

    private static StubServer server;

    public static StubServer server() {
        return server;
    }

    @Override
    public void onCreate() {
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        try {
            if (server == null) {
                server = StubServer.start(0);
            } else {
                server.reset();
            }
            System.setProperty("marham.api.url", "http://127.0.0.1:" + server.port() + "/");
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                ((ContentProvider) Class.forName(info.name).getDeclaredConstructor().newInstance()).attachInfo(this, info);
            }
        } catch (IOException | ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
