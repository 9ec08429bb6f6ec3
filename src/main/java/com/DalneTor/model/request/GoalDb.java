/*
 * Pairs two int keys, goal_pk and goal_id, with one GoalResponse.ResponseListObject. These are set
 * all at once by the three-argument constructor, or one by one after the no-arg constructor.
 */
package com.DalneTor.model.request;

import com.DalneTor.model.response.GoalResponse;

import java.io.Serializable;

public class GoalDb implements Serializable {
    private int goal_pk;
    private int goal_id;

    public GoalDb(int goal_pk, int goal_id, GoalResponse.ResponseListObject gResponseListObject) {
        this.goal_pk = goal_pk;
        this.goal_id = goal_id;
        this.gResponseListObject = gResponseListObject;
    }

    /**
     * Leaves both ints at 0 and the object null until the setters run.
     */
    public GoalDb() {
    }

    public int getGoal_pk() {
        return goal_pk;
    }

    public void setGoal_pk(int goal_pk) {
        this.goal_pk = goal_pk;
    }

    public int getGoal_id() {
        return goal_id;
    }

    public void setGoal_id(int goal_id) {
        this.goal_id = goal_id;
    }

    public GoalResponse.ResponseListObject getgResponseListObject() {
        return gResponseListObject;
    }

    public void setgResponseListObject(GoalResponse.ResponseListObject gResponseListObject) {
        this.gResponseListObject = gResponseListObject;
    }

    /**
     * Java serialization of a GoalDb writes this object too, so when it is non-null its runtime
     * class must be Serializable.
     */
    private GoalResponse.ResponseListObject gResponseListObject;

}
