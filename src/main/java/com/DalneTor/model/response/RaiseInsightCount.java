/*
 * Carries only a status string and a reason code, both read-only here.
 */
package com.DalneTor.model.response;

public class RaiseInsightCount {
    private String status;
    private String reasonCode;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }
}
