/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.data;

public class BarData {
    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public BarDataSet getDataSet() {
        return dataSet;
    }
}
