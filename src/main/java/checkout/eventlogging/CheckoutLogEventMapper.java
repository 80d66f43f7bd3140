/*
 * Builds the log payload by merging per-call extra properties into an event's own properties and
 * pairing the result with the app and device fields of the stored metadata. The constructor checks
 * and stores the metadata along with a product name and an id generator, and buildLogEvent reads
 * the metadata again on each call.
 */
package checkout.eventlogging;

import com.checkout.eventlogger.domain.model.Event;
import com.checkout.eventlogger.domain.model.RemoteProcessorMetadata;

import java.util.Map;

import checkout.eventlogging.dto.LogEventDTO;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class CheckoutLogEventMapper {
    public final RemoteProcessorMetadata metadata;
    public final String productName;
    public final EventIdGenerator eventIdGenerator;

    public final LogEventDTO buildLogEvent(Map<String, String> extraProperties, Event event) {
        RemoteProcessorMetadata remoteMetadata = this.metadata;
        // MapsKt.plus returns a new map in which keys from extraProperties win over the event's
        // own, so event {"screen":"a"} plus extras {"screen":"b"} yields "screen":"b".
        Map mergedEvent = MapsKt.plus(event.getProperties(), extraProperties);
        Intrinsics.checkNotNullParameter(remoteMetadata, "metadata");
        Intrinsics.checkNotNullParameter(mergedEvent, "event");
        // The eight metadata strings fill the matching DTO fields in order, and the merged map
        // becomes the event field.
        return new LogEventDTO(remoteMetadata.getProductVersion(), remoteMetadata.getEnvironment(),
                remoteMetadata.getAppPackageName(), remoteMetadata.getAppPackageVersion(),
                remoteMetadata.getAppInstallId(), remoteMetadata.getDeviceName(), remoteMetadata.getPlatform(),
                remoteMetadata.getOsVersion(), mergedEvent);
    }

    public CheckoutLogEventMapper(String productName, RemoteProcessorMetadata remoteProcessorMetadata, EventIdGenerator eventIdGenerator) {
        Intrinsics.checkNotNullParameter(productName, "productName");
        Intrinsics.checkNotNullParameter(remoteProcessorMetadata, "remoteProcessorMetadata");
        Intrinsics.checkNotNullParameter(eventIdGenerator, "eventIdGenerator");
        this.productName = productName;
        this.metadata = remoteProcessorMetadata;
        this.eventIdGenerator = eventIdGenerator;
    }
}
