/*
 * Handles clicks on the theme screen. Kind 0 opens the dark-mode spinner, kind 1 goes back, and
 * any other kind applies the choices. Applying writes the fragment's darkMode and the theme
 * selected in its adapter to ThemeHelper's preferences, then calls ThemeHelper.applyDarkMode. It
 * finally sends a local BROADCAST_THEME_CHANGED intent so registered receivers can react.
 */
package app.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.adapter.AlarmListAdapter;
import app.ui.DarkMode;
import app.ui.Theme;
import app.ui.ThemeHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.jvm.internal.Intrinsics;


public final class ThemeClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeFragment fragment;

    public ThemeClickListener(ThemeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Forwards the row click, so tapping anywhere on the dark-mode row opens the
                // spinner.
                fragment.getBinding().spinnerDarkMode.performClick();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Save the chosen dark mode and theme, then apply them
                DarkMode darkMode = fragment.darkMode;
                if (darkMode == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("darkMode");
                    throw null;
                }
                SharedPreferences sharedPref = ThemeHelper.sharedPref;
                if (sharedPref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPref.edit();
                // Stored as the enum ordinal, which ThemeFragment turns back into a DarkMode with
                // DarkMode.entries.get. Reordering DarkMode would therefore change what saved
                // values mean.
                editor.putInt("dark_mode", darkMode.ordinal());
                editor.commit();
                AlarmListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                Theme theme = (Theme) adapter.selected;
                Intrinsics.checkNotNullParameter(theme, "theme");
                SharedPreferences themePref = ThemeHelper.sharedPref;
                if (themePref == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
                    throw null;
                }
                SharedPreferences.Editor themeEditor = themePref.edit();
                // Also saved as an ordinal; ThemeFragment restores the selection by indexing
                // Theme.entries with ThemeHelper.getThemeIndex.
                themeEditor.putInt("theme", theme.ordinal());
                themeEditor.commit();
                // Both commit calls write synchronously, so the saved values are in place before
                // the dark mode is applied and before receivers of the broadcast run.
                ThemeHelper.applyDarkMode();
                LocalBroadcastManager.getInstance(fragment.requireContext()).sendBroadcast(
                        new Intent("BROADCAST_THEME_CHANGED")
                );
                break;
            }
        }
    }
}
