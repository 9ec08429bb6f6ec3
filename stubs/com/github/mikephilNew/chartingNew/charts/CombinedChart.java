/*
 * Stand-in for the chart library (MPAndroidChart 3.x API, relocated package), which no registry
 * reachable here serves. Only the members the app calls; the chart draws its data plainly.
 */
package com.github.mikephilNew.chartingNew.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephilNew.chartingNew.components.XAxis;
import com.github.mikephilNew.chartingNew.data.BarEntry;
import com.github.mikephilNew.chartingNew.data.CombinedData;
import com.github.mikephilNew.chartingNew.data.Entry;
import com.github.mikephilNew.chartingNew.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/** Bars and a line over one x-axis, whose labels come from the axis's value formatter. */
public class CombinedChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private CombinedData data;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombinedData data) {
        this.data = data;
    }

    public CombinedData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** The x-axis labels, one per x value, in the order the axis asks its formatter for them. */
    public List<String> getXLabels() {
        List<String> labels = new ArrayList<>();
        for (Entry entry : xEntries()) {
            // This method is not part of the library's chart; it formats each entry's x, passing
            // data-set index 0 and this chart's content area, and falls back to String.valueOf
            // when no formatter is set.
            labels.add(xAxis.getValueFormatter() == null ? String.valueOf(entry.getX())
                    : xAxis.getValueFormatter().getFormattedValue(entry.getX(), entry, 0, viewPortHandler));
        }
        return labels;
    }

    private List<? extends Entry> xEntries() {
        if (data == null) {
            return new ArrayList<Entry>();
        }
        if (data.getBarData() != null) {
            return data.getBarData().getDataSet().getEntries();
        }
        return data.getLineData() == null ? new ArrayList<Entry>() : data.getLineData().getDataSet().getEntries();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data, where the library's chart writes its no-data text
        // instead.
        if (data == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float labelHeight = 14 * density;
        viewPortHandler.getContentRect().set(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() - labelHeight);
        float left = viewPortHandler.getContentRect().left;
        float bottom = viewPortHandler.getContentRect().bottom;
        float width = viewPortHandler.getContentRect().width();
        float height = viewPortHandler.getContentRect().height();
        List<? extends Entry> xs = xEntries();
        int count = Math.max(1, xs.size());
        float max = 0;
        List<? extends Entry> bars = data.getBarData() == null ? new ArrayList<BarEntry>() : data.getBarData().getDataSet().getEntries();
        List<? extends Entry> line = data.getLineData() == null ? new ArrayList<Entry>() : data.getLineData().getDataSet().getEntries();
        for (Entry e : bars) {
            max = Math.max(max, e.getY());
        }
        for (Entry e : line) {
            max = Math.max(max, e.getY());
        }
        if (max <= 0) {
            max = 1;
        }
        // Only plain bars, one line and x labels are drawn, scaled to the largest y, with no axes,
        // grid, legend or touch handling. For example, 300 px wide with 3 entries gives 100 px
        // slots, with bars from 20 to 80 px into each slot and the line joining slot centres.
        float slot = width / count;
        if (data.getBarData() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(data.getBarData().getDataSet().getColor());
            for (int i = 0; i < bars.size(); i++) {
                float x = left + slot * i + slot * 0.2f;
                canvas.drawRect(x, bottom - height * bars.get(i).getY() / max, x + slot * 0.6f, bottom, paint);
            }
        }
        if (data.getLineData() != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
            paint.setColor(data.getLineData().getDataSet().getColor());
            for (int i = 1; i < line.size(); i++) {
                canvas.drawLine(left + slot * (i - 0.5f), bottom - height * line.get(i - 1).getY() / max,
                        left + slot * (i + 0.5f), bottom - height * line.get(i).getY() / max, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xff444444);
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        List<String> labels = getXLabels();
        for (int i = 0; i < labels.size(); i++) {
            canvas.drawText(labels.get(i), left + slot * (i + 0.5f), bottom + labelHeight - 2 * density, paint);
        }
    }
}
