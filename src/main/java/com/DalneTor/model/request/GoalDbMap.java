/*
 * Links an int goal_productId to one GoalFolioResponse.ResponseListObject and two float figures,
 * percentage and value, each read and written through plain accessors with no checks.
 */
package com.DalneTor.model.request;

import com.DalneTor.model.response.GoalFolioResponse;

import java.io.Serializable;

public class GoalDbMap implements Serializable {
    /**
     * Starts at -1 rather than 0, so an object whose percentage was never set reads -1 and can be
     * told apart from one set to 0.
     */
    private float percentage = -1;
    private int goal_productId;

    public float getPercentage() {
        return percentage;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public int getGoal_productId() {
        return goal_productId;
    }

    public void setGoal_productId(int goal_productId) {
        this.goal_productId = goal_productId;
    }

    public GoalFolioResponse.ResponseListObject getgResponseListObject() {
        return gResponseListObject;
    }

    public void setgResponseListObject(GoalFolioResponse.ResponseListObject gResponseListObject) {
        this.gResponseListObject = gResponseListObject;
    }

    private GoalFolioResponse.ResponseListObject gResponseListObject;

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    /**
     * Explicitly 0, the same as Java's default for a float field.
     */
    private float value = 0;

}
