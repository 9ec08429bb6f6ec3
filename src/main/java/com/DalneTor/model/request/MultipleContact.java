/*
 * Pairs a contact string with a selected flag; the flag is false until setSelected is called, and
 * both values change only through their setters.
 */
package com.DalneTor.model.request;

public class MultipleContact {
    private String multipleContacts;
    private boolean selected;

    public String getMultipleContacts() {
        return multipleContacts;
    }

    public void setMultipleContacts(String multipleContacts) {
        this.multipleContacts = multipleContacts;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
