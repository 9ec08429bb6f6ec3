/*
 * Titles the shared goal-planner screen Car Planner; its inputs and results come from
 * GoalPlannerActivity.
 */
package com.DalneTor.activity.Calculators_and_Tools.carplanner;

import com.DalneTor.activity.Calculators_and_Tools.GoalPlannerActivity;

public class CarPlannerActivity extends GoalPlannerActivity {

    @Override
    protected String title() {
        return " Car Planner";
    }
}
