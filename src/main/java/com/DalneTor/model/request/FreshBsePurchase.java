/*
 * Carries a request body of fourteen values, one of them a list of UUCProductDataListBean objects,
 * each describing one product line with its own amount, SIP dates, codes and flags. Callers fill
 * the nested beans first, pass them to the outer constructor with the other values, and may later
 * change single values through the setters. Gson turns the object into JSON using the key named on
 * each field. Every value is a String or that list, so amounts, dates and ids travel as text and
 * nothing here parses or checks them.
 */
package com.DalneTor.model.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable so the whole request can go through Java serialization. The list and its
 * elements are written along with it, which is why the nested bean also implements Serializable
 * and why the list passed in must have a serializable runtime type.
 */
public class FreshBsePurchase implements Serializable {
    @SerializedName("contactId")
    @Expose
    private String contactId;
    @SerializedName("partyId")
    @Expose
    private String partyId;
    @SerializedName("ucc")
    @Expose
    private String ucc;
    @SerializedName("uccId")
    @Expose
    private String uccId;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;

   /**
    * Assigns every field in one step, including the three package-private ones that have no
    * setters. Nothing is checked, so null or empty strings pass straight through. The list is kept
    * by reference, so later changes the caller makes to it appear in this request's JSON.
    */
   public FreshBsePurchase(String contactId, String partyId, String ucc, String uccId, String lastModifiedBy, String userId,
                            String buySell, String purchaseType, String arn, String euin, List<UUCProductDataListBean> uUCProductDataList, String umrnNo,
                   String bsePartyAchMandateId, String mandateCode) {
       this.contactId = contactId;
       this.partyId = partyId;
       this.ucc = ucc;
       this.uccId = uccId;
        this.lastModifiedBy = lastModifiedBy;
       this.userId = userId;
       this.buySell = buySell;
       this.purchaseType = purchaseType;
       this.arn = arn;
       this.euin = euin;
       this.uUCProductDataList = uUCProductDataList;
       this.umrnNo = umrnNo;
       this.bsePartyAchMandateId = bsePartyAchMandateId;
       this.mandateCode = mandateCode;
   }
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("buySell")
    @Expose
    private String buySell;
    @SerializedName("purchaseType")
    @Expose
    private String purchaseType;
    @SerializedName("arn")
    @Expose
    private String arn;
    @SerializedName("euin")
    @Expose
    private String euin;
    /**
     * Gson writes this as a JSON array of objects keyed by the nested bean's annotations. Under
     * Gson's defaults a null list is left out of the output, while an empty list is written as [].
     */
    @SerializedName("uUCProductDataList")
    @Expose
    private List<UUCProductDataListBean> uUCProductDataList;

    /**
     * umrnNo, bsePartyAchMandateId and mandateCode are package-private with no accessors, so
     * outside this package they can only be set through the constructor. Gson still reads and
     * writes them, because it works on fields by reflection rather than through getters.
     */
    @SerializedName("umrnNo")
    @Expose
    String umrnNo;

    @SerializedName("bsePartyAchMandateId")
    @Expose
     String bsePartyAchMandateId;

    @SerializedName("mandateCode")
    @Expose
    String mandateCode;

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getUcc() {
        return ucc;
    }

    public void setUcc(String ucc) {
        this.ucc = ucc;
    }

    public String getUccId() {
        return uccId;
    }

    public void setUccId(String uccId) {
        this.uccId = uccId;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBuySell() {
        return buySell;
    }

    public void setBuySell(String buySell) {
        this.buySell = buySell;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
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
     * The accessor spells the name UUCProductDataList while the JSON key is uUCProductDataList.
     * The key comes only from the annotation, so the method names can differ without changing the
     * output.
     */
    public List<UUCProductDataListBean> getUUCProductDataList() {
        return uUCProductDataList;
    }

    public void setUUCProductDataList(List<UUCProductDataListBean> uUCProductDataList) {
        this.uUCProductDataList = uUCProductDataList;
    }

    /**
     * Static nested, so beans can be built without an outer instance. Each one becomes one object
     * in the uUCProductDataList array and is serialized with its own annotations.
     */
    public static class UUCProductDataListBean implements Serializable {
        @SerializedName("amcId")
        @Expose
        private String amcId;
        @SerializedName("sipStartDate")
        @Expose
        private String sipStartDate;
        @SerializedName("sipEndDate")
        @Expose
        private String sipEndDate;
        @SerializedName("sipFrequencyId")
        @Expose
        private String sipFrequencyId;
        /**
         * The amount, like the SIP start and end dates, is plain text. Its format is whatever the
         * caller passed, for example "500" or "500.00", and no conversion happens before it is
         * sent.
         */
        @SerializedName("amount")
        @Expose
        private String amount;
        @SerializedName("sipFrequencyText")
        @Expose
        private String sipFrequencyText;
        @SerializedName("productCode")
        @Expose
        private String productCode;
        @SerializedName("productId")
        @Expose
        private String productId;
        @SerializedName("trxnTypeId")
        @Expose
        private String trxnTypeId;
        @SerializedName("mainTrxnType")
        @Expose
        private String mainTrxnType;
        @SerializedName("folioNo")
        @Expose
        private String folioNo;
        @SerializedName("dividend")
        @Expose
        private String dividend;
        @SerializedName("buySellType")
        @Expose
        private String buySellType;

        /**
         * Package-private with no getter or setter, so outside this package it is set only through
         * the constructor. Gson still includes it, reading the field directly.
         */
        @SerializedName("generateFirstOrder")
        @Expose
           String generateFirstOrder;


        /**
         * Stores all fourteen values exactly as given, with no defaults or checks. A product line
         * left without a value carries null, which Gson omits by default.
         */
        public UUCProductDataListBean(String amcId, String sipStartDate, String sipEndDate, String sipFrequencyId, String amount, String sipFrequencyText,
                                String productCode, String productId, String trxnTypeId, String mainTrxnType,
                                String folioNo, String dividend, String buySellType, String generateFirstOrder) {

            this.amcId = amcId;
            this.sipStartDate = sipStartDate;
            this.sipEndDate = sipEndDate;
            this.sipFrequencyId = sipFrequencyId;
            this.amount = amount;
            this.sipFrequencyText = sipFrequencyText;
            this.productCode = productCode;
            this.productId = productId;
            this.trxnTypeId = trxnTypeId;
            this.mainTrxnType = mainTrxnType;
            this.folioNo = folioNo;
            this.dividend = dividend;
            this.buySellType = buySellType;
            this.generateFirstOrder = generateFirstOrder;
        }

        public String getAmcId() {
            return amcId;
        }

        public void setAmcId(String amcId) {
            this.amcId = amcId;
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

        public String getSipFrequencyId() {
            return sipFrequencyId;
        }

        public void setSipFrequencyId(String sipFrequencyId) {
            this.sipFrequencyId = sipFrequencyId;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getSipFrequencyText() {
            return sipFrequencyText;
        }

        public void setSipFrequencyText(String sipFrequencyText) {
            this.sipFrequencyText = sipFrequencyText;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getTrxnTypeId() {
            return trxnTypeId;
        }

        public void setTrxnTypeId(String trxnTypeId) {
            this.trxnTypeId = trxnTypeId;
        }

        public String getMainTrxnType() {
            return mainTrxnType;
        }

        public void setMainTrxnType(String mainTrxnType) {
            this.mainTrxnType = mainTrxnType;
        }

        public String getFolioNo() {
            return folioNo;
        }

        public void setFolioNo(String folioNo) {
            this.folioNo = folioNo;
        }

        public String getDividend() {
            return dividend;
        }

        public void setDividend(String dividend) {
            this.dividend = dividend;
        }

        public String getBuySellType() {
            return buySellType;
        }

        public void setBuySellType(String buySellType) {
            this.buySellType = buySellType;
        }
    }
}
