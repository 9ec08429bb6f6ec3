/*
 * Stand-in for the chart library (MPAndroidChart 2.x API), which no registry reachable here serves.
 * Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear, EaseInOutQuad
    }
}
