/*
 * Models a profile reply as a status, a reason code and a list of entries. Each entry carries one
 * person's ids, contact and tax details, two flags and three address lines. The outer class has
 * getters for all three fields but a setter only for the list. The entries have setters only for
 * email, dob, marital status, anniversary date and the address lines, so every other value keeps
 * whatever it held when the object was filled.
 */
package com.DalneTor.model.response;

import java.util.List;

public class ProfileResponse {
    private String status;
    private String reasonCode;
    /**
     * Null until assigned, since the field has no initializer, so callers need a null check before
     * iterating.
     */
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through this
     * object.
     */
    public void setResponseListObject(List<ResponseListObjectBean> responseListObject) {
        this.responseListObject = responseListObject;
    }

    public static class ResponseListObjectBean {
        /**
         * Boxed Integer, so an unset id reads as null rather than 0, and unboxing it into an int
         * would throw.
         */
        private Integer partyId;
        private Integer contactId;
        private String email;
        /**
         * Primitive flags default to false, so an unset value cannot be told apart from an
         * explicit false.
         */
        private boolean iin;
        private boolean ucc;
        private String allowedTxnAccess;
        private String allowedPlatform;
        private String defaultTxnEngine;
        private String salutation;
        private String firstName;
        private String lastName;
        private String clientPhoto;
        private String mobileNo;
        /**
         * Kept as text with no parsing here; its setter lets callers replace it, for example with
         * a reformatted copy.
         */
        private String dob;
        private String taxStatus;
        private String maritalStatus;
        private String anniversaryDate;
        private String panNo;
        private String address1;
        private String address2;
        private String address3;

        public Integer getPartyId() {
            return partyId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public boolean isIin() {
            return iin;
        }

        public boolean isUcc() {
            return ucc;
        }

        public String getAllowedTxnAccess() {
            return allowedTxnAccess;
        }

        public String getAllowedPlatform() {
            return allowedPlatform;
        }

        public String getDefaultTxnEngine() {
            return defaultTxnEngine;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getClientPhoto() {
            return clientPhoto;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getDob() {
            return dob;
        }

        public void setDob(String dob) {
            this.dob = dob;
        }

        public String getTaxStatus() {
            return taxStatus;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public void setMaritalStatus(String maritalStatus) {
            this.maritalStatus = maritalStatus;
        }

        public String getAnniversaryDate() {
            return anniversaryDate;
        }

        public void setAnniversaryDate(String anniversaryDate) {
            this.anniversaryDate = anniversaryDate;
        }

        public String getPanNo() {
            return panNo;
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
    }
}
