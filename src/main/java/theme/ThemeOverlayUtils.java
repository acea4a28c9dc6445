/*
 * Wraps a context in an f_2 carrying the materialThemeOverlay resource read from the view
 * attributes, then applies any android:theme or app theme from the same attributes on top. The
 * original context is returned when no overlay is set, or when the context is already an f_2 with
 * that overlay id, so repeated calls do not nest wrappers.
 */
package theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.rensario.battery.R;

import h.f_2;

public abstract class ThemeOverlayUtils {
    public static final int[] THEME_OVERLAY_ATTRS = new int[]{R.attr.materialThemeOverlay};
    public static final int[] THEME_ATTRS = new int[]{android.R.attr.theme, R.attr.theme};

    public static Context applyThemeOverlay(Context context, AttributeSet attr, int defStyleAttr, int defStyleRes) {
        TypedArray themeOverlay = context.obtainStyledAttributes(
                attr, THEME_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeOverlayId = themeOverlay.getResourceId(0, 0);
        themeOverlay.recycle();

        boolean hasApplied = context instanceof f_2
                && ((f_2) context).a == themeOverlayId;
        boolean shouldApply = themeOverlayId != 0 && !hasApplied;
        if (shouldApply) {
            f_2 themedContext = new f_2(themeOverlayId, context);
            TypedArray themeAttrs = context.obtainStyledAttributes(attr, THEME_ATTRS);

            int theme = themeAttrs.getResourceId(0, 0);
            int fallbackTheme = themeAttrs.getResourceId(1, 0);
            themeAttrs.recycle();

            // android:theme wins; the app theme is used only when android:theme is 0, and nothing
            // is applied when both are 0.
            int useTheme = theme != 0 ? theme : fallbackTheme;
            if (useTheme != 0) {
                themedContext.getTheme().applyStyle(useTheme, true);
            }

            return themedContext;
        } else {
            return context;
        }
    }
}
