/*
 * Stand-in for the chart library (MPAndroidChart 2.x API), which no registry reachable here serves.
 * Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephil.charting.data;

public class Entry {
    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
