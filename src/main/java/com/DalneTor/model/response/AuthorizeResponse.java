/*
 * A response with a status, a reasonCode and a list of entries, each describing a party and
 * contact: ids, partner name, mobile number, salutation, client name, photo and email. Both the
 * outer class and the entry implement Serializable, so the whole object can be written with Java
 * serialization, provided the list instance it holds is itself serializable.
 */
package com.DalneTor.model.response;

import java.io.Serializable;
import java.util.List;

public class AuthorizeResponse implements Serializable {
    private String status;
    private String reasonCode;
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObject implements Serializable {
        /**
         * The ids are boxed Integers, so a missing value stays null rather than 0; unboxing such a
         * null throws NullPointerException, and concatenating it yields "null".
         */
        private Integer partyId;
        private Integer contactId;
        private String partnerName;
        private String mobileNo;
        private String salutation;
        private String clientName;
        private String photo;
        private String emailId;

        public Integer getPartyId() {
            return partyId;
        }

        public Integer getContactId() {
            return contactId;
        }

        public String getPartnerName() {
            return partnerName;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getSalutation() {
            return salutation;
        }

        public String getClientName() {
            return clientName;
        }

        public String getPhoto() {
            return photo;
        }

        public String getEmailId() {
            return emailId;
        }
    }
}
