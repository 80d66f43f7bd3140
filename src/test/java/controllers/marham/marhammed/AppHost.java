package controllers.marham.marhammed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import controllers.marham.marhammed.activities.general.SplashActivity;
import controllers.marham.marhammed.application.HostApplication;
import controllers.marham.marhammed.apiClient.apiResponse.useraccount.UserData;
import controllers.marham.marhammed.utils.FileHelper;

/**
 * The host's side of a run: starts activities as Android does, lets the main looper and the network run
 * until the screen settles, and reads what the screen shows.
 */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Runs the main looper for the given time of its clock; after each step it waits until the API server
     * has answered what was asked, and gives the answers real time to arrive.
     */
    public static void settle(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(15);
                for (int wait = 0; wait < 1000 && !HostApplication.server().idle(); wait++) {
                    Thread.sleep(10);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void settle() {
        settle(3000);
    }

    /** Creates, starts and resumes the activity that the intent names, then lets it settle. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts each of the app's activities that the app asked to start, in turn, and returns the last one (or null). */
    public static Activity follow() {
        Activity last = null;
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                continue;
            }
            try {
                last = start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return last;
    }

    /** Starts the app from the launcher and follows it to the first screen that stays. */
    public static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        Activity splash = start(SplashActivity.class, launcher);
        Activity screen = follow();
        return screen != null ? screen : splash;
    }

    /**
     * Signs in a user of the API server stand-in's data (stubs/server/data.json) the way the sign-in
     * screens save one: the session, the user and the introduction seen.
     */
    public static void signIn(String id, String name, String phone) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        user.addProperty("phone", phone);
        user.addProperty("email", "");
        FileHelper.getInstance().saveSignInValues(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(user, UserData.class), "");
        FileHelper.getInstance().setIsIntroductionScreenVisited(RuntimeEnvironment.getApplication(), "1");
    }

    /** The texts of the text views on the screen that are shown, with where they are. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        Rect rect = new Rect();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(rect)) {
            texts.add(((TextView) view).getText() + " @" + rect.toShortString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    public static void screenshot(Activity activity, String path) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
