// Stand-in for MPAndroidChart's XAxis (com.github.mikephil.charting, not served): while enabled,
// the chart draws the x values of the plot's ends below it.
package com.github.mikephil.charting.components;

public class XAxis extends ComponentBase {
}
