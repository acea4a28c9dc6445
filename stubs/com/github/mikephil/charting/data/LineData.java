// Stand-in for MPAndroidChart's LineData (com.github.mikephil.charting, not served): the data sets
// a line chart draws, and the bounds over all of them.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {

    private final List<LineDataSet> dataSets;
    private float yMax;
    private float yMin;
    private float xMax;
    private float xMin;

    public LineData(List<LineDataSet> dataSets) {
        this.dataSets = dataSets;
        calcMinMax();
    }

    public List<LineDataSet> getDataSets() {
        return dataSets;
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
     * Recomputes the bounds from the data sets' own bounds, which notifyDataSetChanged on each
     * changed set brings up to date first.
     */
    public void notifyDataChanged() {
        calcMinMax();
    }

    private void calcMinMax() {
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        for (LineDataSet set : dataSets) {
            yMax = Math.max(yMax, set.getYMax());
            yMin = Math.min(yMin, set.getYMin());
            xMax = Math.max(xMax, set.getXMax());
            xMin = Math.min(xMin, set.getXMin());
        }
    }
}
