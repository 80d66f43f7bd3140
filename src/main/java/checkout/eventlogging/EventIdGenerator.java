package checkout.eventlogging;

import java.util.UUID;

/**
 * Makes the id of each logged event: a random UUID, so no two events share one.
 */
public final class EventIdGenerator {

    public String generateId() {
        return UUID.randomUUID().toString();
    }
}
