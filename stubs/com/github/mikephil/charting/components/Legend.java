/*
 * Stand-in for the chart library (MPAndroidChart 2.x API), which no registry reachable here serves.
 * Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition {
        RIGHT_OF_CHART, BELOW_CHART_LEFT
    }

    private LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    private boolean enabled = true;

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
