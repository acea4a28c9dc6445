/*
 * Keeps the views of the settings tab in final fields that the constructor sets once from views
 * the caller has already found. getRoot returns the LinearLayout root.
 */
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
    public final MaterialButton premiumButton;
    /**
     * Despite the Button names, these fields and temperatureRow are all MaterialCardView. The
     * constructor takes eight of them in a row, where a swap still compiles and fills the wrong
     * field.
     */
    public final MaterialCardView aboutButton;
    public final MaterialCardView additionalSettingsButton;
    public final MaterialCardView languageButton;
    public final MaterialCardView feedbackButton;
    public final MaterialCardView rateButton;
    public final MaterialCardView shareButton;
    public final MaterialCardView temperatureRow;
    public final MaterialCardView themeButton;
    /**
     * temperatureSpinner and temperatureValue are separate views; the binding does not tie the
     * chosen unit to the text shown.
     */
    public final AppCompatSpinner temperatureSpinner;
    public final TextView temperatureValue;
    /**
     * This tvVersion is a different view from AppInfoBinding.tvVersion and is held by a different
     * binding.
     */
    public final TextView tvVersion;

    public SettingsBinding(LinearLayout root, MaterialButton premiumButton, MaterialCardView aboutButton, MaterialCardView additionalSettingsButton, MaterialCardView languageButton, MaterialCardView feedbackButton, MaterialCardView rateButton, MaterialCardView shareButton, MaterialCardView temperatureRow, MaterialCardView themeButton, AppCompatSpinner temperatureSpinner, TextView temperatureValue, TextView tvVersion) {
        this.root = root;
        this.premiumButton = premiumButton;
        this.aboutButton = aboutButton;
        this.additionalSettingsButton = additionalSettingsButton;
        this.languageButton = languageButton;
        this.feedbackButton = feedbackButton;
        this.rateButton = rateButton;
        this.shareButton = shareButton;
        this.temperatureRow = temperatureRow;
        this.themeButton = themeButton;
        this.temperatureSpinner = temperatureSpinner;
        this.temperatureValue = temperatureValue;
        this.tvVersion = tvVersion;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
