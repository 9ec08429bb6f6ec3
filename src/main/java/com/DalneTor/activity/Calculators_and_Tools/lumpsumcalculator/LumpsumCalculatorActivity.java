/*
 * Shows what a one-time sum grows to under yearly compounding, and the gain over the amount
 * invested.
 */
package com.DalneTor.activity.Calculators_and_Tools.lumpsumcalculator;

import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;

/** A one-time investment compounded once a year. */
public class LumpsumCalculatorActivity extends CalculatorActivity {

    @Override
    protected String title() {
        return " Lumpsum Calculator";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Amount invested", "Expected return (% a year)", "Years"};
    }

    @Override
    protected String calculate(double[] v) {
        // For example, 10000 at 10% for 2 years gives 10000 × 1.1² = 12100, a gain of 2100.
        double value = compound(v[0], v[1], v[2]);
        return "Future value: " + money(value) + "\nGain: " + money(value - v[0]);
    }
}
