/*
 * Pairs a local act_later row id with its deserialized transaction, held in a field typed Object.
 */
package com.DalneTor.model.request;

public class ActLater {
    private int id;
    private Object model;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getModel() {
        return model;
    }

    public void setModel(Object model) {
        this.model = model;
    }
}
