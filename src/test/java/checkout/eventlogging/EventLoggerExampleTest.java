/*
 * Checks CheckoutLogEventMapper and EventLogger. buildLogEvent merges caller-supplied properties
 * into an Event's own properties, and the caller's value wins on a shared key. The logger's Gson
 * then writes the metadata and the cloud-event envelope into JSON.
 */
package checkout.eventlogging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.checkout.eventlogger.domain.model.Event;
import com.checkout.eventlogger.domain.model.RemoteProcessorMetadata;
import com.google.gson.Gson;

import java.util.Map;

import checkout.eventlogging.dto.CkoMetadataDTO;
import checkout.eventlogging.dto.LogEventDTO;
import checkout.eventlogging.dto.LoggingCloudEventDTO;
import checkout.network.api.NetworkApi;

import org.junit.Test;

public class EventLoggerExampleTest {

    /**
     * Only the third, fourth and fifth values are checked, as appPackageName, appPackageVersion
     * and appInstallID in the JSON.
     */
    private final RemoteProcessorMetadata metadata = new RemoteProcessorMetadata("3.1", "sandbox", "com.example.shop", "1.4",
            "install-9", "Pixel", "android", "14");

    /** Example: an event mapped into its DTO, wrapped in a cloud event and written with the logger's Gson. */
    @Test
    public void eventIsMappedAndLogged() {
        CheckoutLogEventMapper mapper = new CheckoutLogEventMapper("frames", metadata, new EventIdGenerator());
        // An anonymous NetworkApi with no overrides; the test uses only the logger's mapper and
        // Gson and calls nothing that sends.
        EventLogger logger = new EventLogger(new NetworkApi() { }, mapper);
        Event event = () -> Map.of("type", "payment_form_presented");

        LogEventDTO data = logger.logEventMapper.buildLogEvent(Map.of("locale", "en"), event);
        LoggingCloudEventDTO cloudEvent = new LoggingCloudEventDTO("1.0", mapper.eventIdGenerator.generateId(),
                "payment_form_presented", mapper.productName, "2024-05-02T10:00:00Z", data, new CkoMetadataDTO(null, "info"));
        // The null first argument of CkoMetadataDTO is left out of the JSON, because Gson skips
        // null fields by default, so the cko object holds only loglevel.
        String json = ((Gson) logger.gson.getValue()).toJson(cloudEvent);
        System.out.println(json);

        assertTrue(json.contains("\"appPackageName\":\"com.example.shop\",\"appPackageVersion\":\"1.4\",\"appInstallID\":\"install-9\""));
        assertTrue(json.contains("\"source\":\"frames\""));
        assertTrue(json.contains("\"cko\":{\"loglevel\":\"info\"}"));
        assertEquals(Map.of("type", "payment_form_presented", "locale", "en"), data.event);
    }

    @Test
    public void extraPropertiesJoinAndOverrideTheEventsOwn() {
        CheckoutLogEventMapper mapper = new CheckoutLogEventMapper("frames", metadata, new EventIdGenerator());
        Event event = () -> Map.of("type", "tokenised", "scheme", "visa");

        // "scheme" appears on both sides, and the extra "mastercard" replaces the event's "visa";
        // "attempt" is added, giving three entries.
        LogEventDTO data = mapper.buildLogEvent(Map.of("scheme", "mastercard", "attempt", "2"), event);

        assertEquals(Map.of("type", "tokenised", "scheme", "mastercard", "attempt", "2"), data.event);
    }
}
