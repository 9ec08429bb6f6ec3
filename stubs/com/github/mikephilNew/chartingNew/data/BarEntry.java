/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
