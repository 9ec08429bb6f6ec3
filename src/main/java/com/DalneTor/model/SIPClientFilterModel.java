/*
 * Pairs a client name with a selection mark; the name starts null and the mark false until set.
 */
package com.DalneTor.model;

public class SIPClientFilterModel {

   String filterClientName;
   boolean isSelected;

    public String getFilterClientName() {
        return filterClientName;
    }

    public void setFilterClientName(String filterClientName) {
        this.filterClientName = filterClientName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
