/*
 * Exercises SdkInstanceManager's static registry of SdkInstance objects keyed by app id, and
 * InstanceHelper's listener delivery across instances. In these tests the registry refuses a sixth
 * entry in insertion order and replaces an entry with the same app id while under the cap. It also
 * keeps its first default instance. The registry is shared by every test, so it is cleared before
 * each one.
 */
package com.moengage.core.instance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.moengage.core.instance.model.InstanceMeta;
import com.moengage.core.instance.model.SdkInstance;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SdkInstanceManagerExampleTest {

    /**
     * instance is a single shared object; the tests go through it rather than building their own
     * manager.
     */
    private final SdkInstanceManager manager = SdkInstanceManager.instance;

    @Before
    public void emptyRegistry() {
        // Without clearing, entries left by an earlier test would count toward the cap of five.
        SdkInstanceManager.getInstanceMap().clear();
    }

    private static SdkInstance instance(String appId, boolean isDefault) {
        return new SdkInstance(new InstanceMeta(appId, isDefault));
    }

    /** Example: six instances offered to the registry; the sixth is refused at the cap of five. */
    @Test
    public void instancesAreAddedUpToFive() {
        List<Boolean> added = new ArrayList<>();
        // Only APP_1 is flagged as default. APP_6 arrives with five entries present and is
        // refused.
        for (int i = 1; i <= 6; i++) {
            added.add(manager.addInstanceIfPossible(instance("APP_" + i, i == 1)));
        }
        System.out.println("added " + added + ", registry " + manager.getAllInstances().keySet()
                + ", default " + manager.getDefaultInstance().getInstanceMeta().getAppId());

        assertEquals(List.of(true, true, true, true, true, false), added);
        // Copying keySet into a list and comparing it checks order as well as content.
        assertEquals(List.of("APP_1", "APP_2", "APP_3", "APP_4", "APP_5"), new ArrayList<>(manager.getAllInstances().keySet()));
        assertNull(manager.getInstance("APP_6"));
        assertEquals("APP_1", manager.getDefaultInstance().getInstanceMeta().getAppId());
    }

    @Test
    public void sameAppIdOverwritesInPlaceButNotAtTheCap() {
        manager.addInstanceIfPossible(instance("A", true));
        manager.addInstanceIfPossible(instance("B", false));
        SdkInstance newA = instance("A", false);
        // Replacing A keeps its first position. The default stays the earlier A instance, so
        // getDefaultInstance is not newA even though its app id matches.
        manager.addInstanceIfPossible(newA);

        assertEquals(List.of("A", "B"), new ArrayList<>(manager.getAllInstances().keySet()));
        assertSame(newA, manager.getInstance("A"));
        assertEquals("A", manager.getDefaultInstance().getInstanceMeta().getAppId());
        assertFalse(manager.getDefaultInstance() == newA);

        for (String id : new String[]{"C", "D", "E"}) {
            manager.addInstanceIfPossible(instance(id, false));
        }
        // With A to E present, the cap applies even to an existing app id: false is returned and
        // newA stays.
        assertFalse(manager.addInstanceIfPossible(instance("A", false)));
        assertSame(newA, manager.getInstance("A"));
    }

    /** A listener registered through one instance receives what another registered instance flushes. */
    @Test
    public void listenerRegisteredOnOneInstanceHearsTheOthers() {
        Application context = RuntimeEnvironment.getApplication();
        SdkInstance main = instance("MAIN", true);
        SdkInstance other = instance("OTHER", false);
        manager.addInstanceIfPossible(main);
        manager.addInstanceIfPossible(other);
        List<Map<String, Object>> heard = new ArrayList<>();

        InstanceHelper.instance.registerListener(context, main, heard::add);
        InstanceHelper.instance.setDeviceAttribute(context, "os", "android", other);
        InstanceHelper.instance.flushEvents(context, other);
        InstanceHelper.instance.flushEvents(context, main);
        // Delivery is expected on the main looper, so it is idled before checking.
        ShadowLooper.idleMainLooper();

        // There is exactly one map: the attribute set on OTHER reaches the listener registered
        // through MAIN, and flushing MAIN adds nothing further.
        assertEquals(List.of(Map.of("os", "android")), heard);
    }
}
