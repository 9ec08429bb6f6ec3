/*
 * Holds one notifyPartyID string, which stays null until setNotifyPartyID is called.
 */
package com.DalneTor.model.request;

public class Inbox {

    private String notifyPartyID;

    public String getNotifyPartyID() {
        return notifyPartyID;
    }

    public void setNotifyPartyID(String notifyPartyID) {
        this.notifyPartyID = notifyPartyID;
    }
}
