/*
 * Computes a monthly SIP's total invested, future value and gain, and also draws a combined chart
 * in the sipChart view. The chart has bars for the amount paid in by the end of each whole year
 * and a line for the value at that time. calculate hands the rounded month count, cut to whole
 * years, to showChart before it returns the result text.
 */
package com.DalneTor.activity.Calculators_and_Tools.sipcalculator;

import android.graphics.Color;
import android.view.View;

import com.DalneTor.R;
import com.DalneTor.activity.Calculators_and_Tools.CalculatorActivity;
import com.github.mikephilNew.chartingNew.charts.CombinedChart;
import com.github.mikephilNew.chartingNew.data.BarData;
import com.github.mikephilNew.chartingNew.data.BarDataSet;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.CombinedData;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.data.LineData;
import com.github.mikephilNew.chartingNew.data.LineDataSet;

import java.util.ArrayList;

/** A monthly SIP: amount invested, future value and gain, and a chart of both by year. */
public class SIPCalculatorActivity extends CalculatorActivity {

    @Override
    protected String title() {
        return " SIP Calculator";
    }

    @Override
    protected String[] fieldLabels() {
        return new String[]{"Monthly investment", "Expected return (% a year)", "Years"};
    }

    @Override
    protected String calculate(double[] v) {
        // Years are rounded to whole months, so 2.5 years give 30 months.
        int months = (int) Math.round(v[2] * 12);
        double value = sipFutureValue(v[0], v[1], months);
        double invested = v[0] * months;
        // Integer division drops any part year from the chart: 30 months draw 2 years, and fewer
        // than 12 months draw no points.
        showChart(v[0], v[1], months / 12);
        return "Amount invested: " + money(invested) + "\nFuture value: " + money(value) + "\nGain: " + money(value - invested);
    }

    private void showChart(double monthly, double rate, int years) {
        ArrayList<BarEntry> investedByYear = new ArrayList<>();
        ArrayList<Entry> valueByYear = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        for (int year = 1; year <= years; year++) {
            // X positions start at 0 for year 1, and the bar is the monthly amount times the
            // months paid so far, so 1000 a month gives 12000 at year 1.
            investedByYear.add(new BarEntry(year - 1, (float) (monthly * 12 * year)));
            valueByYear.add(new Entry(year - 1, (float) sipFutureValue(monthly, rate, year * 12)));
            labels.add("Yr " + year);
        }
        BarDataSet investedSet = new BarDataSet(investedByYear, "Invested");
        investedSet.setColor(Color.rgb(120, 144, 156));
        LineDataSet valueSet = new LineDataSet(valueByYear, "Value");
        valueSet.setColor(Color.rgb(46, 125, 50));
        CombinedData data = new CombinedData();
        data.setData(new BarData(investedSet));
        data.setData(new LineData(valueSet));
        CombinedChart chart = findViewById(R.id.sipChart);
        // The labels are built in the same order as the entries, with index 0 holding "Yr 1", and
        // are handed over with the chart.
        chart.getXAxis().setValueFormatter(new MyXAxisValueFormatter(labels, chart));
        chart.setData(data);
        chart.setVisibility(View.VISIBLE);
        // Redraws with the new data; each Calculate rebuilds every data set from scratch.
        chart.invalidate();
    }
}
