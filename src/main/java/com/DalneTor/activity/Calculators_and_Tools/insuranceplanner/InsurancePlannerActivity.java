package com.DalneTor.activity.Calculators_and_Tools.insuranceplanner;

import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;

/** Life cover still needed: the income to replace and the loans, less the cover and savings held. */
public class InsurancePlannerActivity extends CalculatorActivity {

    @Override
    protected String title() {
        return " Insurance Planner";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Annual income", "Years of income to replace", "Loans outstanding",
                "Life cover already held", "Savings and investments"};
    }

    @Override
    protected String calculate(double[] v) {
        double needed = v[0] * v[1] + v[2];
        return "Total cover needed: " + money(needed)
                + "\nAdditional cover needed: " + money(Math.max(0, needed - v[3] - v[4]));
    }
}
