/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.formatter;

import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.utils.ViewPortHandler;

/** Turns a value into the text a chart shows for it. */
public abstract class ValueFormatter {
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return String.valueOf(value);
    }
}
