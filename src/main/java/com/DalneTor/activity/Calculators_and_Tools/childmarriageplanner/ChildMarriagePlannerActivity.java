/*
 * Titles the shared goal-planner screen Child Marriage Planner; its inputs and results come from
 * GoalPlannerActivity.
 */
package com.DalneTor.activity.Calculators_and_Tools.childmarriageplanner;

import com.DalneTor.activity.Calculators_and_Tools.GoalPlannerActivity;

public class ChildMarriagePlannerActivity extends GoalPlannerActivity {

    @Override
    protected String title() {
        return " Child Marriage Planner";
    }
}
