/*
 * Holds a status and a reason code with a responseObject typed Object, so its payload has no fixed
 * shape here.
 */
package com.DalneTor.model.response;

public class GetTokenResponse {
    private String status;
    private String reasonCode;
    private Object responseObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public Object getResponseObject() {
        return responseObject;
    }
}
