/*
 * Holds a status, a reason code and an ordered list of key and value strings; being a List, it
 * allows repeated keys and keeps their order.
 */
package com.DalneTor.model.response;

import java.util.List;

public class TermsAndConditionResponse {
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
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
