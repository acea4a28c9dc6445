// Stand-in for MPAndroidChart's Legend (com.github.mikephil.charting, not served): while enabled,
// the chart draws each data set's colour and label below the plot.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
