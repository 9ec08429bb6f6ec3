package com.DalneTor.activity.Calculators_and_Tools.retirementplanner;

import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;

/**
 * The corpus that pays the monthly expenses, grown by inflation, from retirement to life
 * expectancy (each year's expenses drawn at its start), and the monthly SIP that builds it.
 */
public class RetirementPlannerActivity extends CalculatorActivity {

    @Override
    protected String title() {
        return " Retirement Planner";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Current age", "Retirement age", "Life expectancy", "Monthly expenses today",
                "Inflation (% a year)", "Return before retirement (% a year)", "Return after retirement (% a year)"};
    }

    @Override
    protected String calculate(double[] v) {
        int yearsToRetire = (int) Math.round(v[1] - v[0]);
        int yearsInRetirement = (int) Math.round(v[2] - v[1]);
        double inflation = v[4] / 100, after = v[6] / 100;
        double firstYearExpenses = compound(v[3] * 12, v[4], yearsToRetire);
        double corpus = 0;
        for (int k = 0; k < yearsInRetirement; k++) {
            corpus += firstYearExpenses * Math.pow(1 + inflation, k) / Math.pow(1 + after, k);
        }
        int months = yearsToRetire * 12;
        double sip = months <= 0 ? corpus : monthlySipFor(corpus, v[5], months);
        return "Monthly expenses at retirement: " + money(firstYearExpenses / 12)
                + "\nCorpus needed: " + money(corpus)
                + "\nMonthly SIP needed: " + money(sip);
    }
}
