/*
 * Holds eleven String request parameters covering amc, amount, dividend option, folio and
 * investment type, product, purchase type, SIP frequency and a date range. Only the implicit
 * no-arg constructor exists, so callers fill the object field by field through the setters. Gson
 * writes each non-null field under its annotated key, and any field never set stays null and is
 * left out under Gson's defaults.
 */
package com.DalneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetSchemeName implements Serializable {

    @SerializedName("amcId")
    @Expose
    private String amcId;
    /**
     * Kept as text, so "1000" and "1000.00" are both stored as given with no numeric check.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("dividendOption")
    @Expose
    private String dividendOption;
    /**
     * startDate and endDate are plain strings with no ordering check between them, so a start
     * later than the end is stored and sent unchanged.
     */
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("folioType")
    @Expose
    private String folioType;
    @SerializedName("investmentType")
    @Expose
    private String investmentType;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    /**
     * Both the frequency id and its text are sent. Nothing here keeps the two consistent with each
     * other.
     */
    @SerializedName("sipFrequencyId")
    @Expose
    private String sipFrequencyId;
    @SerializedName("sipFrequencyText")
    @Expose
    private String sipFrequencyText;
    @SerializedName("startDate")
    @Expose
    private String startDate;

    public String getAmcId() {
        return amcId;
    }

    public void setAmcId(String amcId) {
        this.amcId = amcId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDividendOption() {
        return dividendOption;
    }

    public void setDividendOption(String dividendOption) {
        this.dividendOption = dividendOption;
    }

    public String getFolioType() {
        return folioType;
    }

    public void setFolioType(String folioType) {
        this.folioType = folioType;
    }

    public String getInvestmentType() {
        return investmentType;
    }

    public void setInvestmentType(String investmentType) {
        this.investmentType = investmentType;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getSipFrequencyId() {
        return sipFrequencyId;
    }

    public void setSipFrequencyId(String sipFrequencyId) {
        this.sipFrequencyId = sipFrequencyId;
    }

    public String getSipFrequencyText() {
        return sipFrequencyText;
    }

    public void setSipFrequencyText(String sipFrequencyText) {
        this.sipFrequencyText = sipFrequencyText;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
