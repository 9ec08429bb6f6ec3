/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.data;

public class CombinedData {
    private BarData barData;
    private LineData lineData;

    public void setData(BarData barData) {
        this.barData = barData;
    }

    public void setData(LineData lineData) {
        this.lineData = lineData;
    }

    public BarData getBarData() {
        return barData;
    }

    public LineData getLineData() {
        return lineData;
    }
}
