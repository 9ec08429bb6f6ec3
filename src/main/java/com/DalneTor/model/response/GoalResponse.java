/*
 * The outer class has no members; its nested Serializable entry pairs a boxed goal id with a goal
 * name.
 */
package com.DalneTor.model.response;

import java.io.Serializable;

public class GoalResponse {

    public static class ResponseListObject implements Serializable {
        private Integer goalId;
        private String goalName;

        public Integer getGoalId() {
            return goalId;
        }

        public String getGoalName() {
            return goalName;
        }
    }
}
