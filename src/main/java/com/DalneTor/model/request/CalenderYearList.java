/*
 * Holds a pair of years, the first as an int and the second as a string, through plain getters and
 * setters.
 */
package com.DalneTor.model.request;

public class CalenderYearList {
    private int firstYear;
    private String secondYear;

    public int getFirstYear() {
        return firstYear;
    }

    public void setFirstYear(int firstYear) {
        this.firstYear = firstYear;
    }

    public String getSecondYear() {
        return secondYear;
    }

    public void setSecondYear(String secondYear) {
        this.secondYear = secondYear;
    }
}
