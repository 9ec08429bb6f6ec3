/*
 * Titles the shared goal-planner screen Child Education Planner; its inputs and results come from
 * GoalPlannerActivity.
 */
package com.DalneTor.activity.Calculators_and_Tools.childeducationplanner;

import com.DalneTor.activity.Calculators_and_Tools.GoalPlannerActivity;

public class ChildEducationPlannerActivity extends GoalPlannerActivity {

    @Override
    protected String title() {
        return " Child Education Planner";
    }
}
