/*
 * Computes the monthly SIP, and the one-time sum invested today, that each reach a target amount
 * at a given yearly return.
 */
package com.DalneTor.activity.Calculators_and_Tools.targetcorpus;

import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;

/** What to invest, monthly or once today, to reach a target amount. */
public class TargetCorpusPlanner extends CalculatorActivity {

    @Override
    protected String title() {
        return " Target Corpus Planner";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Target amount", "Years", "Expected return (% a year)"};
    }

    @Override
    protected String calculate(double[] v) {
        int months = (int) Math.round(v[1] * 12);
        // With zero months the whole target is the payment. The lump sum discounts by yearly
        // compounding, so 12100 at 10% over 2 years needs 10000 today.
        double sip = months == 0 ? v[0] : monthlySipFor(v[0], v[2], months);
        return "Monthly SIP needed: " + money(sip) + "\nOr lump sum today: " + money(v[0] / Math.pow(1 + v[2] / 100, v[1]));
    }
}
