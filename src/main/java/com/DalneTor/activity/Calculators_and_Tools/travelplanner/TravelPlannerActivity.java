/*
 * Titles the shared goal-planner screen Travel Planner; its inputs and results come from
 * GoalPlannerActivity.
 */
package com.DalneTor.activity.Calculators_and_Tools.travelplanner;

import com.DalneTor.activity.Calculators_and_Tools.GoalPlannerActivity;

public class TravelPlannerActivity extends GoalPlannerActivity {

    @Override
    protected String title() {
        return " Travel Planner";
    }
}
