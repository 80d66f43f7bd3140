package com.moengage.core.instance.model.db;

import com.moengage.core.instance.model.db.entity.InboxEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage of one instance. Inbox rows are numbered from 1 in the order they are inserted.
 */
public final class StorageProvider {

    private final List<InboxEntity> inbox = new ArrayList<>();

    /**
     * Returns the row id of the inserted entity.
     */
    public synchronized long insertInboxEntity(InboxEntity inboxEntity) {
        inbox.add(inboxEntity);
        return inbox.size();
    }

    public synchronized List<InboxEntity> getInbox() {
        return new ArrayList<>(inbox);
    }
}
