/*
 * A response with a status, a reason code and a list of ActionableResponseListObject, the item
 * type that DatabaseManager keeps in its act_now and act_later tables.
 */
package com.DalneTor.model.response;

import java.util.List;

public class ActionableActNowResponse {
    private String status;
    private String reasonCode;
    private List<ActionableResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<ActionableResponseListObject> getResponseListObject() {
        return responseListObject;
    }
}
