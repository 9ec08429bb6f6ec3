/*
 * Request holder for a contact id, a last sync time and a day count, all kept as strings behind
 * plain accessors.
 */
package com.DalneTor.model.request;

public class ActionableActNow {

    private String contactId;

    private String lastSyncDateTime;

    /**
     * The day count is a String, so no numeric range is enforced here; any text or null is stored
     * as given.
     */
    private String noofDays;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getNoofDays() {
        return noofDays;
    }

    public void setNoofDays(String noofDays) {
        this.noofDays = noofDays;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }
}
