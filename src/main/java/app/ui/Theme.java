/*
 * Each theme pairs a display label with a style resource and a colour resource. entries is an
 * unmodifiable list of them in declaration order.
 */
package app.ui;

import com.rensario.battery.R;

import java.util.List;

/**
 * The colour themes: the style ThemeHelper.applyTheme lays over the activity's theme and the
 * colour that shows it.
 */
public enum Theme {
    /**
     * The default theme is the blue one, so its label and both resources are the blue ones.
     */
    DEFAULT("Blue", R.style.ThemeBlue, R.color.themeBlue),
    GREEN("Green", R.style.ThemeGreen, R.color.themeGreen),
    RED("Red", R.style.ThemeRed, R.color.themeRed),
    PURPLE("Purple", R.style.ThemePurple, R.color.themePurple),
    ORANGE("Orange", R.style.ThemeOrange, R.color.themeOrange);

    public static final List<Theme> entries = List.of(values());

    public final String label;
    public final int styleRes;
    public final int colorRes;

    Theme(String label, int styleRes, int colorRes) {
        this.label = label;
        this.styleRes = styleRes;
        this.colorRes = colorRes;
    }
}
