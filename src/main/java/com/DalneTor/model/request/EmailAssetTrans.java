/*
 * Carries a contact id and a from and to date as strings through plain setters; nothing here
 * checks the date format or that fromDate comes before toDate.
 */
package com.DalneTor.model.request;

public class EmailAssetTrans {
    private String contactId;
    private String fromDate;
    private String toDate;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getFromDate() {
        return fromDate;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public String getToDate() {
        return toDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
