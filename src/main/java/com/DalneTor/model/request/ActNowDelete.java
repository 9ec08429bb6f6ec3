/*
 * Request holder for two string identifiers, set and read only through its accessors.
 */
package com.DalneTor.model.request;

public class ActNowDelete {

    private String actionStatusId;
    private String onlineChildTrxnRegisterId;

    public String getActionStatusId() {
        return actionStatusId;
    }

    public void setActionStatusId(String actionStatusId) {
        this.actionStatusId = actionStatusId;
    }

    /**
     * The accessors named for onlineTrxnRegisterId read and write the onlineChildTrxnRegisterId
     * field.
     */
    public String getOnlineTrxnRegisterId() {
        return onlineChildTrxnRegisterId;
    }

    public void setOnlineTrxnRegisterId(String onlineTrxnRegisterId) {
        this.onlineChildTrxnRegisterId = onlineTrxnRegisterId;
    }
}
