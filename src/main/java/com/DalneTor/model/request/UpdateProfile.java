/*
 * A mutable holder for profile fields: date of birth, contact id, three address lines, email,
 * anniversary date and marital status, all as strings. Each field starts null and changes only
 * through its setter. The class does no formatting or validation, so callers must supply each
 * value in whatever form its consumer expects.
 */
package com.DalneTor.model.request;

public class UpdateProfile {
    /**
     * The dob and anniversaryDate fields are plain strings, so no date type or parsing is involved
     * here.
     */
    private String dob;
    private String contactId;
    private String address1;
    private String address2;
    private String address3;
    private String email;
    private String anniversaryDate;
    private String maritalStatus;

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getAddress3() {
        return address3;
    }

    public void setAddress3(String address3) {
        this.address3 = address3;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
}
