// Stand-in for MPAndroidChart's Description (com.github.mikephil.charting, not served): the text
// the chart draws in its bottom right corner while enabled.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    /**
     * This text is fixed in this stub; the library returns whatever text was set, with this one as
     * its default.
     */
    public String getText() {
        return "Description Label";
    }
}
