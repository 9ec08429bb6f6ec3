/*
 * Holds a status, a reason code and a nested object whose only field is a message string.
 */
package com.DalneTor.model.response;

public class UpdateProfileResponse {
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
     * The nested object is null when unset, so reading the message needs a check first.
     */
    public static class ResponseObject {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
