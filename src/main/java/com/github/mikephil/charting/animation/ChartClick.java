/*
 * Carries ids, a name, a gain flag and several figures as plain get and set pairs; Serializable
 * lets an instance travel in Intent extras or a Bundle. Amounts and percentages stay as text, and
 * nothing here checks or derives them, so whoever fills it decides their format.
 */
package com.github.mikephil.charting.animation;

import java.io.Serializable;

/** The family member a portfolio row stands for, handed to the folio list. */
public class ChartClick implements Serializable {
    /**
     * Defaults to false when never set.
     */
    private boolean checkLostGain;
    /**
     * Boxed ids read as null when unset, and unboxing them would throw.
     */
    private Integer contactId;
    private Integer partId;
    private String contactName;
    /**
     * The figures are strings, so comparing or summing them needs parsing first.
     */
    private String strCurrentValue;
    /**
     * Two free-text fields with no fixed set of values in this class.
     */
    private String strIntent;
    private String strIntentFor;
    private String strInvestedValue;
    private String strPieChartCurrentValue;
    private String strReturnsPercentageValue;
    private String strReturnsValue;

    public boolean isCheckLostGain() {
        return checkLostGain;
    }

    public void setCheckLostGain(boolean checkLostGain) {
        this.checkLostGain = checkLostGain;
    }

    public Integer getContactId() {
        return contactId;
    }

    public void setContactId(Integer contactId) {
        this.contactId = contactId;
    }

    public Integer getPartId() {
        return partId;
    }

    public void setPartId(Integer partId) {
        this.partId = partId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getStrCurrentValue() {
        return strCurrentValue;
    }

    public void setStrCurrentValue(String strCurrentValue) {
        this.strCurrentValue = strCurrentValue;
    }

    public String getStrIntent() {
        return strIntent;
    }

    public void setStrIntent(String strIntent) {
        this.strIntent = strIntent;
    }

    public String getStrIntentFor() {
        return strIntentFor;
    }

    public void setStrIntentFor(String strIntentFor) {
        this.strIntentFor = strIntentFor;
    }

    public String getStrInvestedValue() {
        return strInvestedValue;
    }

    public void setStrInvestedValue(String strInvestedValue) {
        this.strInvestedValue = strInvestedValue;
    }

    public String getStrPieChartCurrentValue() {
        return strPieChartCurrentValue;
    }

    public void setStrPieChartCurrentValue(String strPieChartCurrentValue) {
        this.strPieChartCurrentValue = strPieChartCurrentValue;
    }

    public String getStrReturnsPercentageValue() {
        return strReturnsPercentageValue;
    }

    public void setStrReturnsPercentageValue(String strReturnsPercentageValue) {
        this.strReturnsPercentageValue = strReturnsPercentageValue;
    }

    public String getStrReturnsValue() {
        return strReturnsValue;
    }

    public void setStrReturnsValue(String strReturnsValue) {
        this.strReturnsValue = strReturnsValue;
    }
}
