/*
 * Shows a fixed asset split as a doughnut pie chart with labels drawn outside the slices and an
 * amount in the center. onCreate sets the chart's look and margins for the screen's density
 * bucket. It then calls setData, which builds eight slices, their labels, colors and the center
 * caption. After that it starts the chart's entry animation. The center caption comes from
 * generateCenterValueText, and the options menu callbacks only report events as handled.
 */
package com.DalneTor.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.DalneTor.R;
import com.DalneTor.util.Constant;
import com.DalneTor.util.Utils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

public class PiePolylineChartActivity extends BaseActivity {

    private PieChart mChart;
    private SeekBar mSeekBarX;
    private SeekBar mSeekBarY;
    private TextView tvX;
    private TextView tvY;
    private Typeface tf;
    private String start_time = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_piechart);
        mChart = findViewById(R.id.pieChart);

        // With percent values on, each slice is drawn as its share of the total, so the entries
        // 20, 10, 9 and 7 (sum 46) become about 43.5, 21.7, 19.6 and 15.2 percent.
        mChart.setUsePercentValues(true);
        mChart.setDescription("");

        // These offsets hold only when the density bucket matches none of xxhdpi, xhdpi or hdpi; a
        // match replaces them and also sets the hole sizes.
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextTypeface(Typeface.createFromAsset(getAssets(), "OpenSans-Light.ttf"));
        // offsets and hole size depend on the screen density bucket
        if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xxhdpi")) {
            // Wide left and right offsets with almost no top or bottom margin keep room beside the
            // pie for the labels setData places outside the slices.
            mChart.setExtraOffsets(43, 0.1f, 43, 0.1f);
            // Hole and translucent circle radii are percentages of the pie radius, so 60 and 65
            // leave a shaded ring 5 percent wide around the hole.
            mChart.setHoleRadius(60);
            mChart.setTransparentCircleRadius(65);

        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("xhdpi")) {
            mChart.setExtraOffsets(45, 0.1f, 45, 0.1f);
            mChart.setHoleRadius(60);
            mChart.setTransparentCircleRadius(65);
        } else if (Constant.RESOLUTIONTYPE.equalsIgnoreCase("hdpi")) {
            mChart.setExtraOffsets(40, 0.1f, 40, 0.1f);
            mChart.setHoleRadius(60);
            mChart.setTransparentCircleRadius(65);
        }
        mChart.setDrawHoleEnabled(true);
        // A transparent hole lets the window behind show through the center, under the center
        // text.
        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.BLACK);
        // Alpha 40 out of 255 makes the black ring only faintly visible.
        mChart.setTransparentCircleAlpha(40);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // Later calls set rotation back to enabled, so once onCreate returns the user can spin the
        // chart by touch.
        mChart.setRotationEnabled(false);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDrawCenterText(true);

        // Data is set before animateY, since the animation scales the slices that setData
        // provides.
        setData(2, 100);

        // Slices grow in along the y axis over 1400 milliseconds with ease-in-out timing.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        mChart.setRotationEnabled(true);

        Legend l = mChart.getLegend();

        l.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        // With the legend hidden, slice names appear only in the labels drawn outside the slices.
        l.setEnabled(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Utils.currentTimeForEnterPin(this);
    }


    /**
     * Builds the chart from fixed values: the second argument of each Entry is an index tying it
     * to the label at the same position in xVals, and the four zero entries add no arc.
     */
    private void setData(int count, float range) {

        ArrayList<Entry> entries = new ArrayList<Entry>();

        entries.add(new Entry(20f, 0));
        entries.add(new Entry(10f, 1));
        entries.add(new Entry(9f, 2));
        entries.add(new Entry(7f, 3));
        entries.add(new Entry(0f, 4));
        entries.add(new Entry(0f, 5));
        entries.add(new Entry(0f, 6));
        entries.add(new Entry(0f, 7));


        ArrayList<String> xVals = new ArrayList<String>();
        // Concatenating a float prints its decimal form, so these labels read Debt-5.83L and, for
        // the zero values, Equity2-0.0L.
        xVals.add("Debt-" + 5.83f + "L");
        xVals.add("Cash-" + 2.915f + "L");
        xVals.add("Gold-" + 2.6235f + "L");
        xVals.add("Equity1-" + 2.0405f + "L");
        xVals.add("Equity2-" + 0f + "L");
        xVals.add("Equity3-" +0f+ "L");
        xVals.add("Equity4-" + 0f+ "L");
        xVals.add("Equity5-" + 0f + "L");


        // The center reads ₹ 29.15L above the caption line.
        SpannableString s = generateCenterValueText("₹ " + 29.15f+"L");
        mChart.setCenterText(s);

        PieDataSet dataSet = new PieDataSet(entries, "Current Value");
        dataSet.setSliceSpace(0);
        dataSet.setSelectionShift(5f);
        mChart.setCenterTextColor(Color.BLUE);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Palettes are appended in order and the data set takes colors by slice index, so the
        // first slices use the first palette and later ones continue into the next.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        // The connector starts at 80 percent of the slice radius with a second part of zero
        // length, giving one straight segment out to each outside label.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.8f);
        dataSet.setValueLinePart2Length(0.0f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        // This replaces the shift of 5 set above, so a tapped slice stays in place.
        dataSet.setSelectionShift(0f);

        // PieData pairs each entry with the label in xVals at its index.
        PieData data = new PieData(xVals,dataSet);
        // PercentFormatter writes each value with a percent sign, matching the percent mode set in
        // onCreate.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(8f);
        data.setValueTextColor(getResources().getColor(R.color.white));
        data.setValueTypeface(tf);


        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // invalidate requests a redraw with the new data.
        mChart.invalidate();
    }

    /**
     * Styles a fixed two-line caption by hard-coded offsets: the first 14 characters keep normal
     * size, the range from 14 to 15 before the end is grey at 0.65 size, and the last 14 are
     * italic holo blue; any change to the text needs new offsets.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jordan Example");
        s.setSpan(new RelativeSizeSpan(1.0f), 0, 14, 0);

        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);

        s.setSpan(new RelativeSizeSpan(.65f), 14, s.length() - 15, 0);

        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Puts the amount at 1.5 times size in holo blue and the caption in holo grey; for "₹ 29.15L"
     * the 22-character string gets size and blue on 0 to 8 and grey on 8 to 22.
     */
    private SpannableString generateCenterValueText(String value) {

        SpannableString s = new SpannableString(value + "\nCurrent Value");
        s.setSpan(new RelativeSizeSpan(1.5f), 0, value.length(), 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), value.length(), s.length() - value.length() + 1, 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), 0, value.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloGray()), value.length(), s.length(), 0);
        return s;
    }

    /**
     * Returning true without inflating anything leaves the options menu empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Every selection is reported as handled and nothing else happens.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }


}
