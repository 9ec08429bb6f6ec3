/*
 * Pairs a goal id and a priority as Strings, set only by the constructor and visible package-wide.
 */
package com.DalneTor.model.request;

import java.io.Serializable;

public class GoalPriority implements Serializable {
    public GoalPriority(String goalId, String goalPriority) {
        this.goalId = goalId;
        this.goalPriority = goalPriority;
    }

    String goalId;

    String goalPriority;
}
