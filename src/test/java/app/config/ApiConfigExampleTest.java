/*
 * Exercises ApiConfig through ConfigBuilder and a Client. A key with a hyphen is accepted and
 * split at its first hyphen, and a key that fails the check leaves the earlier key in place.
 * Client's static track and logEvent calls reach a listener only when the builder that set it
 * carried an accepted key. The tests also pin that a later builder on the same client can still
 * change the timestamp and the debug flag.
 */
package app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ApiConfigExampleTest {

    /** Example: a config built from a key and applied to its client; a later rejected key changes nothing. */
    @Test
    public void configAppliedToClientDeliversEvents() {
        List<String> events = new ArrayList<>();
        Client client = new Client();
        new ConfigBuilder(client, "ab-cd-ef", Defaults.DEFAULT_DEBUG).setListener(events::add);
        Client.track("opened");
        // "abcd" has no hyphen, so the key stays "ab-cd-ef", split as prefix "ab" and suffix
        // "cd-ef". The timestamp 42 is still applied, and the listener set above keeps receiving
        // events.
        new ConfigBuilder(client, "abcd", true).applyTimestamp(42L);
        Client.logEvent("closed");

        ApiConfig config = client.getConfig();
        System.out.println("key=" + config.getApiKey() + " prefix=" + config.getKeyPrefix() + " suffix=" + config.getKeySuffix()
                + " timestamp=" + config.getTimestamp() + " events=" + events);
        assertEquals("ab-cd-ef", config.getApiKey());
        assertEquals("ab", config.getKeyPrefix());
        assertEquals("cd-ef", config.getKeySuffix());
        assertEquals(Long.valueOf(42L), config.getTimestamp());
        assertEquals(List.of("opened", "closed"), events);
    }

    /** Example: a debug config, built new and then set on an existing config. */
    @Test
    public void debugFlagIsKept() {
        Client client = new Client();
        new ConfigBuilder(client, "ab-cd-ef", true).applyTimestamp(1L);
        boolean built = client.getConfig().debugMode;
        Client existing = new Client();
        new ConfigBuilder(existing, "ab-cd-ef", false).setListener(event -> { });
        // A second builder on the same client overrides the false flag set above, so the config
        // ends with debug true.
        new ConfigBuilder(existing, "ab-cd-ef", true).applyTimestamp(2L);
        System.out.println("debug new=" + built + " existing=" + existing.getConfig().debugMode);
        assertTrue(built);
        assertTrue(existing.getConfig().debugMode);
    }

    @Test
    public void keySplitsAtFirstHyphenAndRejectedKeysKeepThePrevious() {
        ApiConfig.Builder builder = new ApiConfig.Builder();
        builder.apiKey = "k1-x";
        ApiConfig config = builder.build();
        // Each is refused: "abcd" has no hyphen, "-cd" has an empty prefix, "ab-" has an empty
        // suffix, and null has no text at all.
        for (String bad : new String[]{"abcd", "-cd", "ab-", null}) {
            config.setApiKey(bad);
        }
        assertEquals("k1-x", config.getApiKey());
        assertEquals("k1", config.getKeyPrefix());
        assertEquals("x", config.getKeySuffix());
    }

    @Test
    public void withoutAValidKeyNoConfigIsMadeAndNoEventIsDelivered() {
        try {
            // An empty key must make this chain throw NullPointerException; any other outcome
            // fails the test.
            new ConfigBuilder(new Client(), "", false).applyTimestamp(1L);
            fail("an empty key must throw");
        } catch (NullPointerException expected) {
        }
        List<String> events = new ArrayList<>();
        Client client = new Client();
        // With the rejected key "abcd", the client's config keeps no key, and the listener given
        // here gets nothing from logEvent.
        new ConfigBuilder(client, "abcd", false).setListener(events::add);
        Client.logEvent("opened");
        assertNull(client.getConfig().getApiKey());
        assertTrue(events.isEmpty());
    }
}
