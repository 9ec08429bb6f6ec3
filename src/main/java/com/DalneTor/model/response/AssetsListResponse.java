/*
 * A folio list response with a status, a reasonCode and entries holding scheme name, folio number
 * and current value as strings. ClientFolioFragment treats a case-insensitive "Success" with a
 * non-null list as data and otherwise shows the reasonCode.
 */
package com.DalneTor.model.response;

import java.util.List;

public class AssetsListResponse {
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

    public static class ResponseListObject {
        private String schemeName;
        private String folioNo;
        /**
         * The current value is text; the fragment passes it through Utils.convertValueToDecimal
         * before showing it.
         */
        private String currentValue;

        public String getSchemeName() {
            return schemeName;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public String getCurrentValue() {
            return currentValue;
        }
    }
}
