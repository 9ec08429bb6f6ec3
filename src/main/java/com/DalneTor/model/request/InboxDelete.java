/*
 * Holds one notifyQueueIds string, read and written through accessors named in the singular,
 * NotifyQueueID.
 */
package com.DalneTor.model.request;

public class InboxDelete {

    private String notifyQueueIds;

    public String getNotifyQueueID() {
        return notifyQueueIds;
    }

    public void setNotifyQueueID(String notifyQueueIds) {
        this.notifyQueueIds = notifyQueueIds;
    }
}
