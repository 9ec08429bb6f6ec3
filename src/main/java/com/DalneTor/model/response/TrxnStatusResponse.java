/*
 * Holds a status and a list of transaction rows. Each row keeps nine strings, among them status
 * text, folio, product, type, amounts, creation time and a payment link, with no parsing or
 * validation in this class.
 */
package com.DalneTor.model.response;

import java.util.List;

public class TrxnStatusResponse {
    private String status;
    private List<ResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObject> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObject {
        private String statusText;
        private String folioNo;
        private String productName;
        private String sipAmount;
        private String trxnType;
        private String amount;
        /**
         * This field holds either a unit count or an amount, so its meaning cannot be read from
         * the value alone; the row's transaction type is the only other context in this class.
         */
        private String noOfUnitsOrAmount;
        private String createdDate;
        private String paymentLink;

        public String getStatusText() {
            return statusText;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getProductName() {
            return productName;
        }

        public String getSipAmount() {
            return sipAmount;
        }

        public String getTrxnType() {
            return trxnType;
        }

        public String getAmount() {
            return amount;
        }

        public String getNoOfUnitsOrAmount() {
            return noOfUnitsOrAmount;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getPaymentLink() {
            return paymentLink;
        }
    }
}
