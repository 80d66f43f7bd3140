package controllers.marham.marhammed;

import static org.junit.Assert.assertEquals;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every layout of the app inflates in an activity of the app's theme: a screen never fails to open for want
 * of a view class, an attribute or a resource that its layout names.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyLayoutInflates() throws ReflectiveOperationException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout parent = new FrameLayout(activity);
        List<String> failed = new ArrayList<>();
        for (String file : new File("src/main/res/layout").list()) {
            String name = file.substring(0, file.length() - ".xml".length());
            try {
                activity.getLayoutInflater().inflate(R.layout.class.getField(name).getInt(null), parent, false);
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failed.add(name + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
