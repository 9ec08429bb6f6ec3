/*
 * The outer class has no members; only its nested Serializable entry pairs a boxed goal id with a
 * folio number.
 */
package com.DalneTor.model.response;

import java.io.Serializable;

public class GoalFolioResponse {

    public static class ResponseListObject implements Serializable {
        private Integer goalId;
        private String folioNo;

        public Integer getGoalId() {
            return goalId;
        }

        public String getFolioNo() {
            return folioNo;
        }
    }
}
