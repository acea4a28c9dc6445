/*
 * Shows the theme screen: a dark-mode spinner with three labels and a list of Theme entries, both
 * preselected from saved settings. It also sets up Back and Apply buttons, handled by
 * ThemeClickListener, and a settings banner ad. The darkMode and adapter fields hold the current
 * choices that the Apply click writes back to preferences. The banner is registered with this
 * fragment as owner in onViewCreated and released in onDestroyView.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapter.AlarmListAdapter;
import app.battery.ui.SpinnerSelectionListener;
import app.binding.ViewBindingFactory;
import app.ui.AdType;
import app.ui.BannerAdManager;
import app.ui.DarkMode;
import app.ui.Theme;
import app.ui.ThemeHelper;
import app.widget.SpinnerAdapter;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.ThemeModeBinding;

public final class ThemeFragment extends Fragment {
    public ThemeFragment() {
        super(R.layout.fragment_theme);
    }

    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(15));

    public static final KProperty[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(ThemeFragment.class, "binding", "getBinding()Lui/binding/ThemeModeBinding;", 0))
    };
    public DarkMode darkMode;
    public AlarmListAdapter adapter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Labels are indexed by DarkMode ordinal, so their order must follow DarkMode's
        // declaration order. For example, a saved dark_mode of 2 picks DarkMode.entries.get(2) and
        // shows the label "Off".
        String[] mode = new String[]{"System", "On", "Off"};
        SpinnerAdapter spinnerAdapter = new SpinnerAdapter(requireContext(), mode);
        getBinding().spinnerDarkMode.setAdapter(spinnerAdapter);
        spinnerAdapter.spinner = getBinding().spinnerDarkMode;
        List<DarkMode> settingOptions = DarkMode.entries;
        SharedPreferences sharedPref = ThemeHelper.sharedPref;
        if (sharedPref == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPref");
            throw null;
        }
        // The saved int is used directly as a list index, with 0 when the key is absent. A stored
        // value outside the entries' range would throw IndexOutOfBoundsException.
        DarkMode savedMode = settingOptions.get(sharedPref.getInt("dark_mode", 0));
        Intrinsics.checkNotNullParameter(savedMode, "<set-?>");
        darkMode = savedMode;
        AdapterView spinner = getBinding().spinnerDarkMode;
        DarkMode darkMode = this.darkMode;
        if (darkMode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("darkMode");
            throw null;
        }
        // The spinner and its text label both start at the saved mode; the selection listener is
        // attached only afterwards.
        spinner.setSelection(darkMode.ordinal());
        TextView textView = getBinding().tvDarkMode;
        DarkMode darkMode2 = this.darkMode;
        if (darkMode2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("darkMode");
            throw null;
        }
        textView.setText(mode[darkMode2.ordinal()]);
        getBinding().spinnerDarkMode.setOnItemSelectedListener(new SpinnerSelectionListener(this, mode, 1));
        getBinding().layoutDarkMode.setOnClickListener(new ThemeClickListener(this, 0));
        // Adapter kind 2 holds Theme entries. It is kept in a field because the Apply click reads
        // its selected theme.
        adapter = new AlarmListAdapter(2);
        getBinding().rvThemes.setAdapter(adapter);
        AlarmListAdapter alarmListAdapter = adapter;
        if (alarmListAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        alarmListAdapter.setEntries(Theme.entries);
        AlarmListAdapter alarmListAdapter2 = adapter;
        if (alarmListAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        Object obj = Theme.entries.get(ThemeHelper.getThemeIndex());
        Intrinsics.checkNotNullParameter(obj, "it");
        Theme theme = (Theme) obj;
        // The previous selection's ordinal is captured before it is replaced, so both the old and
        // the new rows are redrawn. Positions equal ordinals because the list is Theme.entries.
        int ordinal = ((Theme) alarmListAdapter2.selected).ordinal();
        alarmListAdapter2.selected = theme;
        alarmListAdapter2.notifyItemChanged(ordinal);
        alarmListAdapter2.notifyItemChanged(((Theme) alarmListAdapter2.selected).ordinal());
        getBinding().btnBack.setOnClickListener(new ThemeClickListener(this, 1));
        getBinding().btnApply.setOnClickListener(new ThemeClickListener(this, 2));
        BannerAdManager.INSTANCE.replaceOwner(this);
        String adUnitId = getString(R.string.ad_unit_setting_banner);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
        // Ad unit and format are static on BannerAdManager, so they are set just before showAd for
        // this container.
        BannerAdManager.adUnitId = adUnitId;
        BannerAdManager.format = AdType.BANNER;
        FrameLayout frameLayout = getBinding().adContainer;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adContainer");
        BannerAdManager.showAd(frameLayout);
    }

    public final ThemeModeBinding getBinding() {
        return (ThemeModeBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the banner tied to this fragment when its view is destroyed.
        BannerAdManager.destroyForOwner(this);
    }

}
