/*
 * Describes one scheme row as text fields, such as name, frequency, amount, folio and start and
 * end dates, plus a selected flag. Only the flag can change after the object is filled.
 * Serializable lets instances go into an Intent or a Bundle.
 */
package com.DalneTor.model.response;

import java.io.Serializable;

public class SchemeDataModel implements Serializable {
    private String schemeName;
    private String clientFreq;
    private String sipdeductionDate;
    /**
     * The amount is kept as text, so any arithmetic needs parsing first.
     */
    private String sipamount;
    private String member_name;
    private String foliono;
    private String startDate;
    private String endDate;
    private String scheme_status;
    private String manufactureriD;
    /**
     * Defaults to false and is the only field with a setter, so it is the one value a caller can
     * toggle.
     */
    private boolean selected;

    public String getSchemeName() {
        return schemeName;
    }

    public String getClientFreq() {
        return clientFreq;
    }

    public String getSipdeductionDate() {
        return sipdeductionDate;
    }

    public String getSipamount() {
        return sipamount;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getFoliono() {
        return foliono;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getScheme_status() {
        return scheme_status;
    }

    public String getManufactureriD() {
        return manufactureriD;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
