/*
 * Titles the shared goal-planner screen House Planner; its inputs and results come from
 * GoalPlannerActivity.
 */
package com.DalneTor.activity.Calculators_and_Tools.houseplanner;

import com.DalneTor.activity.Calculators_and_Tools.GoalPlannerActivity;

public class HousePlannerActivity extends GoalPlannerActivity {

    @Override
    protected String title() {
        return " House Planner";
    }
}
