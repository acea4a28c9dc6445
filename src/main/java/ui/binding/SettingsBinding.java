package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the settings tab: a LinearLayout root with the premium button, one card per
 * setting, the temperature spinner and unit, and the version text.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btnPremium;
    public final MaterialCardView mcvAbout;
    public final MaterialCardView mcvAdditionalSettings;
    public final MaterialCardView mcvAppLanguage;
    public final MaterialCardView mcvContactUs;
    public final MaterialCardView mcvRateApp;
    public final MaterialCardView mcvShareApp;
    public final MaterialCardView mcvTemperature;
    public final MaterialCardView mcvTheme;
    public final AppCompatSpinner spinnerTemperature;
    public final TextView tvTemperatureUnit;
    public final TextView tvVersion;

    public SettingsBinding(LinearLayout root, MaterialButton btnPremium, MaterialCardView mcvAbout, MaterialCardView mcvAdditionalSettings, MaterialCardView mcvAppLanguage, MaterialCardView mcvContactUs, MaterialCardView mcvRateApp, MaterialCardView mcvShareApp, MaterialCardView mcvTemperature, MaterialCardView mcvTheme, AppCompatSpinner spinnerTemperature, TextView tvTemperatureUnit, TextView tvVersion) {
        this.root = root;
        this.btnPremium = btnPremium;
        this.mcvAbout = mcvAbout;
        this.mcvAdditionalSettings = mcvAdditionalSettings;
        this.mcvAppLanguage = mcvAppLanguage;
        this.mcvContactUs = mcvContactUs;
        this.mcvRateApp = mcvRateApp;
        this.mcvShareApp = mcvShareApp;
        this.mcvTemperature = mcvTemperature;
        this.mcvTheme = mcvTheme;
        this.spinnerTemperature = spinnerTemperature;
        this.tvTemperatureUnit = tvTemperatureUnit;
        this.tvVersion = tvVersion;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
