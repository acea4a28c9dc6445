// Stand-in for MPAndroidChart's LineDataSet (com.github.mikephil.charting, not served): the entries
// of one line with a label and the settings the chart draws it with, and the bounds of its entries.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet {

    public enum Mode {
        LINEAR,
        CUBIC_BEZIER
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    // In dp; the chart converts it to pixels when drawing.
    private float lineWidth = 2.5f;
    private boolean drawCircles = true;
    private boolean drawValues = true;
    private boolean drawIcons = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private Mode mode = Mode.LINEAR;
    private float yMax = -Float.MAX_VALUE;
    private float yMin = Float.MAX_VALUE;
    private float xMax = -Float.MAX_VALUE;
    private float xMin = Float.MAX_VALUE;

    /**
     * The list is kept, not copied, so entries added to it later are drawn after
     * notifyDataSetChanged.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        calcMinMax();
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        // The library keeps the width between 0.2 and 10 dp.
        this.lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setDrawIcons(boolean enabled) {
        this.drawIcons = enabled;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        // This stub's chart never reads this value, so a set on the right axis shares one y range
        // with every other set; the library scales such a set to the right axis's own range.
        this.axisDependency = dependency;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public Mode getMode() {
        return mode;
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public float getXMin() {
        return xMin;
    }

    public float getXMax() {
        return xMax;
    }

    /**
     * Recomputes the bounds after the entry list changed.
     */
    public void notifyDataSetChanged() {
        calcMinMax();
    }

    private void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (Entry entry : entries) {
            yMax = Math.max(yMax, entry.getY());
            yMin = Math.min(yMin, entry.getY());
            xMax = Math.max(xMax, entry.getX());
            xMin = Math.min(xMin, entry.getX());
        }
    }
}
