/*
 * Pairs a local act_now row id with its transaction; DatabaseManager.getActNowDetail fills both
 * from each row, in row id order.
 */
package com.DalneTor.model.response;

public class DBActNowDetail {
    private int id;
    private ActionableResponseListObject model;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ActionableResponseListObject getModel() {
        return model;
    }

    public void setModel(ActionableResponseListObject model) {
        this.model = model;
    }
}
