/*
 * Computes a loan's monthly instalment, total interest and total payment from the amount, yearly
 * rate and tenure in years, using the base screen's parsing and formatting.
 */
package com.DalneTor.activity.Calculators_and_Tools.emicalculator;

import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;

/** The equal monthly instalment of a loan. */
public class EmiCalculatorActivity extends CalculatorActivity {

    @Override
    protected String title() {
        return " EMI Calculator";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Loan amount", "Interest rate (% a year)", "Tenure (years)"};
    }

    @Override
    protected String calculate(double[] v) {
        double loan = v[0];
        double i = v[1] / 12 / 100;
        int months = (int) Math.round(v[2] * 12);
        // This is the annuity formula; at zero rate the loan is split evenly, so 120000 over 12
        // months gives 10000.
        double emi = i == 0 ? loan / months : loan * i * Math.pow(1 + i, months) / (Math.pow(1 + i, months) - 1);
        double total = emi * months;
        return "Monthly EMI: " + money(emi) + "\nTotal interest: " + money(total - loan) + "\nTotal payment: " + money(total);
    }
}
