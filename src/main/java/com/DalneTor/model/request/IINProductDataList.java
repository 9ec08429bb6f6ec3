/*
 * Describes one product line of a FreshPurchase request. It holds an amount, SIP dates, frequency
 * and debit date, product and folio codes, a dividend value, and a list of
 * SavePurchaseRequest.GoalNMFData entries. The constructor sets all ten values at once, the
 * setters change them singly, and Gson maps each to its annotated key.
 */
package com.DalneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class IINProductDataList implements Serializable {
    /**
     * The empty ArrayList initializer is always replaced by the constructor, so a null goalNMFData
     * argument leaves this null rather than empty, and Gson then omits the key.
     */
    @SerializedName("goalNMFDatas")
    @Expose
    private List<SavePurchaseRequest.GoalNMFData> goalNMFDatas = new ArrayList<>();
    /**
     * amount is text while sipAmount is a BigInteger. Gson therefore writes sipAmount as a bare
     * JSON number, and it can hold only whole values, so a figure like 1500.50 has no place in it.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("sipStartDate")
    @Expose
    private String sipStartDate;
    @SerializedName("sipEndDate")
    @Expose
    private String sipEndDate;
    @SerializedName("sipFrequencyId")
    @Expose
    private Integer sipFrequencyId;
    @SerializedName("sipAmount")
    @Expose
    private BigInteger sipAmount;
    @SerializedName("sipDebitDate")
    @Expose
    private String sipDebitDate;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("folioNo")
    @Expose
    private String folioNo;
    /**
     * An Integer here, whereas the dividend of the nested bean in FreshBsePurchase is a String.
     * The two therefore serialize differently: 1 versus "1".
     */
    @SerializedName("dividend")
    @Expose
    private Integer dividend;

    /**
     * Assigns all ten values without checks. The goalNMFData list is kept by reference under the
     * field name goalNMFDatas, so later changes the caller makes to it are reflected here.
     */
    public IINProductDataList(String amount, String sipStartDate, String sipEndDate, Integer sipFrequencyId,
                                BigInteger sipAmount, String sipDebitDate, String productId, String folioNo, Integer dividend,
                                List<SavePurchaseRequest.GoalNMFData> goalNMFData) {
        this.amount = amount;
        this.sipStartDate = sipStartDate;
        this.sipEndDate = sipEndDate;
        this.sipFrequencyId = sipFrequencyId;
        this.sipAmount = sipAmount;
        this.sipDebitDate = sipDebitDate;
        this.productId = productId;
        this.folioNo = folioNo;
        this.dividend = dividend;
        this.goalNMFDatas = goalNMFData;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getSipStartDate() {
        return sipStartDate;
    }

    public void setSipStartDate(String sipStartDate) {
        this.sipStartDate = sipStartDate;
    }

    public String getSipEndDate() {
        return sipEndDate;
    }

    public void setSipEndDate(String sipEndDate) {
        this.sipEndDate = sipEndDate;
    }

    public Integer getSipFrequencyId() {
        return sipFrequencyId;
    }

    public void setSipFrequencyId(Integer sipFrequencyId) {
        this.sipFrequencyId = sipFrequencyId;
    }

    public BigInteger getSipAmount() {
        return sipAmount;
    }

    public void setSipAmount(BigInteger sipAmount) {
        this.sipAmount = sipAmount;
    }

    public String getSipDebitDate() {
        return sipDebitDate;
    }

    public void setSipDebitDate(String sipDebitDate) {
        this.sipDebitDate = sipDebitDate;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFolioNo() {
        return folioNo;
    }

    public void setFolioNo(String folioNo) {
        this.folioNo = folioNo;
    }

    public Integer getDividend() {
        return dividend;
    }

    public void setDividend(Integer dividend) {
        this.dividend = dividend;
    }

    public List<SavePurchaseRequest.GoalNMFData> getGoalNMFDatas() {
        return goalNMFDatas;
    }

    public void setGoalNMFDatas(List<SavePurchaseRequest.GoalNMFData> goalNMFDatas) {
        this.goalNMFDatas = goalNMFDatas;
    }
}
