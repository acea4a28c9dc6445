/*
 * Applies the user's dark mode and colour theme from two ints in sharedPref, which must be
 * assigned before use. "dark_mode" indexes DarkMode.entries and picks an AppCompat night mode.
 * "theme" indexes Theme.entries; the chosen entry's styleRes is applied to an activity, and its
 * colorRes tints the status bar and bitmaps. getThemeIndex is the only reader of "theme", so every
 * other method shares its fallback.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import android.graphics.BlendModeColorFilter;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class ThemeHelper {
    public static SharedPreferences sharedPref;

    public static void applyDarkMode() {
        List<DarkMode> settingOptions = DarkMode.entries;
        SharedPreferences sharedPreferences = sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // A stored value outside DarkMode.entries makes get() throw IndexOutOfBoundsException; the
        // default 0 maps to following the system setting.
        int ordinal = settingOptions.get(sharedPreferences.getInt("dark_mode", 0)).ordinal();
        if (ordinal == 0) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else if (ordinal == 1) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            // Entries past the third leave the night mode unchanged.
            if (ordinal != 2) {
                return;
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    public static void applyTheme(boolean keepStatusBar, Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // force=true lets the style's attributes override those already in the theme.
        activity.getTheme().applyStyle(Theme.entries.get(getThemeIndex()).styleRes, true);
        if (keepStatusBar) {
            return;
        }
        activity.getWindow().setStatusBarColor(getThemeColor(activity));
    }

    public static Bitmap getTintedBitmap(int resId, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        // Android 12 and later use BlendModeColorFilter, while older versions use the PorterDuff
        // overload with the same SRC_ATOP mode, which draws the theme color over the drawable's
        // opaque pixels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            drawable.setColorFilter(new BlendModeColorFilter(getThemeColor(context), BlendMode.SRC_ATOP));
        } else {
            drawable.setColorFilter(getThemeColor(context), PorterDuff.Mode.SRC_ATOP);
        }
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    public static int getThemeColor(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int colorRes = Theme.entries.get(getThemeIndex()).colorRes;
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getThemeIndex() {
        SharedPreferences sharedPreferences = sharedPref;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // A stored index at or past the number of themes falls back to 0; for example, with 4
        // themes a stored 4 gives 0 and a stored 3 is kept.
        int index = sharedPreferences.getInt("theme", 0);
        if (index >= Theme.entries.size()) {
            return 0;
        }
        return index;
    }

    public static int resolveAttributeData(int attr, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        TypedValue typedValue = new TypedValue();
        // resolveRefs=true follows references, so data holds the final value rather than a
        // resource id.
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.data;
    }
}
