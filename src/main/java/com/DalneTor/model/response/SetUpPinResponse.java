/*
 * Holds a status, a reason code and an Integer result that is null when unset.
 */
package com.DalneTor.model.response;

public class SetUpPinResponse {
    private String status;
    private String reasonCode;
    private Integer responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public Integer getResponseObject() {
        return responseObject;
    }
}
