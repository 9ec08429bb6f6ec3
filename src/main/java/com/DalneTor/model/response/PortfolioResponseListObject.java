/*
 * One client's portfolio summary: ids, names, current and invested values and gain or loss as
 * strings, a boxed totalClientXIRR and a nested list of FamilyMemberPortfolioDatum. Its fields
 * mirror the family entry except for the XIRR name, which is totalfamilyXIRR there.
 */
package com.DalneTor.model.response;

import java.util.List;

public class PortfolioResponseListObject {
    private Integer contactId;
    private Integer partyId;
    private String firstName;
    private String lastName;
    private String currentValue;
    private String investedValue;
    private String lossGain;
    private Double totalClientXIRR;
    /**
     * The family list stays null when absent, so callers must check it before iterating.
     */
    private List<FamilyMemberPortfolioDatum> familyMemberPortfolioData;

    public Integer getContactId() {
        return contactId;
    }

    public Integer getPartyId() {
        return partyId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getCurrentValue() {
        return currentValue;
    }

    public String getInvestedValue() {
        return investedValue;
    }

    public String getLossGain() {
        return lossGain;
    }

    public Double getTotalClientXIRR() {
        return totalClientXIRR;
    }

    public List<FamilyMemberPortfolioDatum> getFamilyMemberPortfolioData() {
        return familyMemberPortfolioData;
    }
}
