// Stand-in for MPAndroidChart's YAxis (com.github.mikephil.charting, not served): while enabled,
// the chart draws the value range beside the plot on this axis's side, in its text colour.
package com.github.mikephil.charting.components;

public class YAxis extends ComponentBase {

    public enum AxisDependency {
        LEFT,
        RIGHT
    }

    private final AxisDependency dependency;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }
}
