package com.DalneTor.activity.Calculators_and_Tools.sipcalculator;

import com.github.mikephilNew.chartingNew.charts.CombinedChart;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.formatter.ValueFormatter;
import com.github.mikephilNew.chartingNew.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * Returns the label at the index that the x value rounds to, so label i belongs to x = i.
 */
public class MyXAxisValueFormatter extends ValueFormatter {
    private ArrayList<String> labelList;
    private CombinedChart mChart;
    private int position = 0;
    public MyXAxisValueFormatter(ArrayList<String> labelList, CombinedChart mChart){
        super();
        this.labelList = labelList;
        this.mChart = mChart;
        this.position = 0;
    }
    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        String val =  value+"";
        position = Math.round(value);
        // A value outside the list throws, so the caught path returns the raw value as text.
        try {
            val = labelList.get(position);
            System.out.println("Formatted Value at "+position+" : "+val);
        }catch (Exception e) {
            System.out.println("Default Value returned - "+value);
        }
        return val;
    }

}
