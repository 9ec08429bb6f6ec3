package com.DalneTor.activity.Calculators_and_Tools;

/**
 * A goal planner: today's cost grows with inflation to the goal; what the savings already set
 * aside will not cover is reached by a monthly SIP or by a lump sum invested today.
 */
public abstract class GoalPlannerActivity extends CalculatorActivity {

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Cost today", "Years to the goal", "Inflation (% a year)",
                "Expected return (% a year)", "Savings already set aside"};
    }

    @Override
    protected String calculate(double[] v) {
        double cost = v[0], years = v[1], inflation = v[2], rate = v[3], savings = v[4];
        double futureCost = compound(cost, inflation, years);
        double shortfall = Math.max(0, futureCost - compound(savings, rate, years));
        int months = (int) Math.round(years * 12);
        double sip = months == 0 ? shortfall : monthlySipFor(shortfall, rate, months);
        double lumpsum = shortfall / Math.pow(1 + rate / 100, years);
        return "Cost at the goal: " + money(futureCost)
                + "\nMonthly SIP needed: " + money(sip)
                + "\nOr lump sum today: " + money(lumpsum);
    }
}
