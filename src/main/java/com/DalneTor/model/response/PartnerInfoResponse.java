/*
 * A response with a status, a reasonCode and a single responseObject holding partner name, ARN
 * number, mobile number and email. DatabaseManager.insertPartnerInfo stores the whole response as
 * JSON under the partnerInfo record, replacing any earlier one.
 */
package com.DalneTor.model.response;

public class PartnerInfoResponse {
    private String status;
    private String reasonCode;
    private ResponseObject responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public ResponseObject getResponseObject() {
        return responseObject;
    }

    /**
     * This is a single nested object, not a list, and it stays null when absent from the input.
     */
    public static class ResponseObject {
        private String partnerName;
        private String arnNo;
        private String mobileNo;
        private String emailId;

        public String getPartnerName() {
            return partnerName;
        }

        public String getArnNo() {
            return arnNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getEmailId() {
            return emailId;
        }
    }
}
