/*
 * Request holder for a party id, contact id and last sync time; it can be built empty and filled
 * by setters, or filled at once through the three-argument constructor.
 */
package com.DalneTor.model.request;

public class AssetList {

    private String partyId;
    private String contactId;
    private String lastSyncDateTime;

    /**
     * Leaves all three fields null, so values must come from the setters.
     */
    public AssetList() {
    }

    /**
     * Arguments are stored in the order partyId, contactId, lastSyncDateTime with no checks, so
     * swapping two of them compiles but misplaces the values.
     */
    public AssetList(String partyId, String contactId, String lastSyncDateTime) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.lastSyncDateTime = lastSyncDateTime;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getLastSyncDateTime() {
        return lastSyncDateTime;
    }

    public void setLastSyncDateTime(String lastSyncDateTime) {
        this.lastSyncDateTime = lastSyncDateTime;
    }

}
