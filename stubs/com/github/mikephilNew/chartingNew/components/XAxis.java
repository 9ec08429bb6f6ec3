/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.components;

import com.github.mikephilNew.chartingNew.formatter.ValueFormatter;

public class XAxis {
    private ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
