/*
 * Carries a request body whose product lines are IINProductDataList objects, alongside party,
 * contact, nominee and account values typed as Integer and codes typed as String. The constructor
 * sets all fifteen scalar values and replaces the list in one call, and the setters adjust single
 * values afterwards. Gson maps each field to the key named in its annotation when the object is
 * turned into JSON. No value is validated here.
 */
package com.DalneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FreshPurchase implements Serializable {
    /**
     * The empty ArrayList initializer is always overwritten by the constructor, so passing null
     * for dataLists leaves this null rather than empty. With Gson's defaults a null list is
     * dropped from the JSON, while an empty one is written as [].
     */
    @SerializedName("iINProductDataList")
    @Expose
    private List<IINProductDataList> iINProductDataList = new ArrayList<>();
    /**
     * Ids use Integer rather than int, so each may be null. Gson omits null fields by default
     * instead of writing 0.
     */
    @SerializedName("partyId")
    @Expose
    private Integer partyId;
    @SerializedName("contactId")
    @Expose
    private Integer contactId;
    @SerializedName("iin")
    @Expose
    private String iin;
    @SerializedName("lastModifiedBy")
    @Expose
    private Integer lastModifiedBy;
    @SerializedName("nominee1Id")
    @Expose
    private Integer nominee1Id;
    /**
     * Stored with no range check; a value such as 150 or -5 passes through unchanged.
     */
    @SerializedName("nominee1Percentage")
    @Expose
    private Integer nominee1Percentage;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    @SerializedName("paymentModeId")
    @Expose
    private String paymentModeId;
    @SerializedName("executionOnly")
    @Expose
    private Integer executionOnly;

    /**
     * Takes fifteen scalar values plus the product list and assigns them without checks. The list
     * is stored by reference, not copied, so the caller and this request share it.
     */
    public FreshPurchase(Integer partyId, Integer contactId, String iin, Integer lastModifiedBy, Integer nominee1Id, Integer nominee1Percentage,
                            String arn, String euin, String paymentModeId, Integer executionOnly, String purchaseType,
                        String umrn, Integer trxnTypeId, Integer partyFinancialAccountId, String createdBy,
                        List<IINProductDataList> dataLists) {
        this.partyId = partyId;
        this.contactId = contactId;
        this.iin = iin;
        this.lastModifiedBy = lastModifiedBy;
        this.nominee1Id = nominee1Id;
        this.nominee1Percentage = nominee1Percentage;
        this.arn = arn;
        this.euin = euin;
        this.paymentModeId = paymentModeId;
        this.executionOnly = executionOnly;
        this.purchaseType = purchaseType;
        this.umrn = umrn;
        this.trxnTypeId = trxnTypeId;
        this.partyFinancialAccountId = partyFinancialAccountId;
        this.createdBy = createdBy;
        this.iINProductDataList = dataLists;
    }

    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("umrn")
    @Expose
    private String umrn;
    @SerializedName("trxnTypeId")
    @Expose
    private Integer trxnTypeId;
    @SerializedName("partyFinancialAccountId")
    @Expose
    private Integer partyFinancialAccountId;
    /**
     * createdBy is a String while lastModifiedBy is an Integer. In the JSON one therefore appears
     * as a quoted string and the other as a bare number.
     */
    @SerializedName("createdBy")
    @Expose
    private String createdBy;

    public Integer getPartyId() {
        return partyId;
    }

    public void setPartyId(Integer partyId) {
        this.partyId = partyId;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public String getIin() {
        return iin;
    }

    public void setIin(String iin) {
        this.iin = iin;
    }

    public Integer getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(Integer lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Integer getNominee1Id() {
        return nominee1Id;
    }

    public void setNominee1Id(Integer nominee1Id) {
        this.nominee1Id = nominee1Id;
    }

    public Integer getNominee1Percentage() {
        return nominee1Percentage;
    }

    public void setNominee1Percentage(Integer nominee1Percentage) {
        this.nominee1Percentage = nominee1Percentage;
    }

    public String getArn() {
        return arn;
    }

    public void setArn(String arn) {
        this.arn = arn;
    }

    public String getEuin() {
        return euin;
    }

    public void setEuin(String euin) {
        this.euin = euin;
    }

    /**
     * getpaymentModeIdId and setpaymentModeIdId read and write paymentModeId. The JSON key comes
     * only from the annotation on the field, so these method names have no effect on the
     * serialized output.
     */
    public String getpaymentModeIdId() {
        return paymentModeId;
    }

    public void setpaymentModeIdId(String paymentModeId) {
        this.paymentModeId = paymentModeId;
    }

    public Integer getExecutionOnly() {
        return executionOnly;
    }

    public void setExecutionOnly(Integer executionOnly) {
        this.executionOnly = executionOnly;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getUmrn() {
        return umrn;
    }

    public void setUmrn(String umrn) {
        this.umrn = umrn;
    }

    public Integer getTrxnTypeId() {
        return trxnTypeId;
    }

    public void setTrxnTypeId(Integer trxnTypeId) {
        this.trxnTypeId = trxnTypeId;
    }

    public Integer getPartyFinancialAccountId() {
        return partyFinancialAccountId;
    }

    public void setPartyFinancialAccountId(Integer partyFinancialAccountId) {
        this.partyFinancialAccountId = partyFinancialAccountId;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public List<IINProductDataList> getIINProductDataList() {
        return iINProductDataList;
    }

    public void setIINProductDataList(List<IINProductDataList> iINProductDataList) {
        this.iINProductDataList = iINProductDataList;
    }
}
