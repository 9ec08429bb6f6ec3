/*
 * One actionable transaction: online register id, scheme name, amount, type and date.
 * DatabaseManager stores the whole object as JSON and copies the id into its online_id column.
 */
package com.DalneTor.model.response;

public class ActionableResponseListObject {
    /**
     * As a primitive int, the id stays 0 when it is absent from the JSON.
     */
    private int onlineChildTrxnRegisterId;
    private String schemeName;
    private String amount;
    private String transactionType;
    private String trxnDate;

    public int getOnlineChildTrxnRegisterId() {
        return onlineChildTrxnRegisterId;
    }

    public String getSchemeName() {
        return schemeName;
    }

    public String getAmount() {
        return amount;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getTrxnDate() {
        return trxnDate;
    }
}
