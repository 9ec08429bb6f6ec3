/*
 * Response body for an AMC list: a status, a reason code, and entries that each carry an id and a
 * name. Gson fills the fields from JSON keys of the same names, and only getters are exposed.
 */
package com.DalneTor.callback;

import java.util.List;

public class AmcListResponse {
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
        /**
         * Boxed type, so the value is null when the JSON has no amcId.
         */
        private Integer amcId;
        private String amcName;

        public Integer getAmcId() {
            return amcId;
        }

        public String getAmcName() {
            return amcName;
        }
    }
}
