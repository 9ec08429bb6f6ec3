/*
 * A transaction list response: a status and a list of ResponseListObjectBean entries. Each entry
 * holds int codes for status, transaction type and all-units; strings for created date, status
 * text, folio, party, product name, type and units-or-amount; and doubles for the SIP and child
 * amounts. The outer and inner classes implement Serializable, so the list can pass through Java
 * serialization as one object graph.
 */
package com.DalneTor.model.response;

import java.io.Serializable;
import java.util.List;

public class PartnerTransactionListResponse implements Serializable {
    private String status;
    private List<ResponseListObjectBean> responseListObject;

    public String getStatus() {
        return status;
    }

    public List<ResponseListObjectBean> getResponseListObject() {
        return responseListObject;
    }

    public static class ResponseListObjectBean implements Serializable {
        private int statusId;
        private int transactionTypeId;
        /**
         * The isAllUnits flag is an int rather than a boolean. Primitive fields default to 0 or
         * 0.0 when absent, so a missing value cannot be told from a real zero.
         */
        private int isAllUnits;
        /**
         * The created date is kept as raw text, with no date parsing here.
         */
        private String createdDate;
        private String statusText;
        private String folio;
        private String partyName;
        private String childProductName;
        private String transactionType;
        private double sipAmount;
        private double childAmount;
        private String noOfUnitsOrAmount;

        public int getStatusId() {
            return statusId;
        }

        public int getTransactionTypeId() {
            return transactionTypeId;
        }

        public int getIsAllUnits() {
            return isAllUnits;
        }

        public String getCreatedDate() {
            return createdDate;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getFolio() {
            return folio;
        }

        public String getPartyName() {
            return partyName;
        }

        public String getChildProductName() {
            return childProductName;
        }

        public String getTransactionType() {
            return transactionType;
        }

        public double getSipAmount() {
            return sipAmount;
        }

        public double getChildAmount() {
            return childAmount;
        }

        public String getNoOfUnitsOrAmount() {
            return noOfUnitsOrAmount;
        }
    }
}
