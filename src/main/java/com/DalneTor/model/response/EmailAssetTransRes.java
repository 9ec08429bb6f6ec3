/*
 * Holds a status, a reason code and a single string payload in responseObject, with getters only.
 */
package com.DalneTor.model.response;

public class EmailAssetTransRes {
    private String status;
    private String reasonCode;
    private String responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public String getResponseObject() {
        return responseObject;
    }
}
