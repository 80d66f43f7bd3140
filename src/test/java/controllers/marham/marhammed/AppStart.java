package controllers.marham.marhammed;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import controllers.marham.marhammed.application.HostApplication;

/**
 * Starts the app as Android's launcher does, in Robolectric as the host, with the API server stand-in on
 * this machine; prints the first screen the app routes to, its visible texts, and saves it as a PNG.
 * Run: mvn -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=controllers.marham.marhammed.AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        boolean ok = JUnitCore.runClasses(AppStart.class).wasSuccessful();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Activity screen = AppHost.launch();
        System.out.println("screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("text: " + text);
        }
        new File("target").mkdirs();
        AppHost.screenshot(screen, "target/start-screen.png");
        System.out.println("png: target/start-screen.png");
        HostApplication.server().stop();
    }
}
