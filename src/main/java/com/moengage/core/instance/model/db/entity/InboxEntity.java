package com.moengage.core.instance.model.db.entity;

/**
 * A received push kept in the inbox: its payload as JSON and when it arrived, in epoch
 * milliseconds.
 */
public final class InboxEntity {

    private final String payload;
    private final long receivedTime;

    public InboxEntity(String payload, long receivedTime) {
        this.payload = payload;
        this.receivedTime = receivedTime;
    }

    public String getPayload() {
        return payload;
    }

    public long getReceivedTime() {
        return receivedTime;
    }
}
