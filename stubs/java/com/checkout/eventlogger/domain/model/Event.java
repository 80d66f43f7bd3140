// Stands in for Event of Checkout.com's event logger, which no registry here serves: an event
// whose properties go into the logged record.
package com.checkout.eventlogger.domain.model;

import java.util.Map;

public interface Event {

    Map<String, Object> getProperties();
}
