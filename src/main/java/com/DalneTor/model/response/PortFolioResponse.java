/*
 * A response with a status, a reasonCode and a list of PortfolioResponseListObject, each a client
 * summary that nests its family members' summaries.
 */
package com.DalneTor.model.response;

import java.util.List;

public class PortFolioResponse {
    private String status;
    private String reasonCode;
    private List<PortfolioResponseListObject> responseListObject;

    public String getStatus() {
        return status;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    public List<PortfolioResponseListObject> getResponseListObject() {
        return responseListObject;
    }
}
