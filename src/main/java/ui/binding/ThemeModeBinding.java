/*
 * Holds the views of the theme screen in final fields that the constructor fills once, and returns
 * the LinearLayout root from getRoot. No view is looked up or inflated here.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the theme screen: a LinearLayout root with an ad container, the apply and back
 * buttons, the dark-mode card with its spinner and text, and the theme list.
 */
public final class ThemeModeBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final MaterialButton btnApply;
    public final MaterialButton btnBack;
    public final MaterialCardView layoutDarkMode;
    public final RecyclerView rvThemes;
    public final AppCompatSpinner spinnerDarkMode;
    public final TextView tvDarkMode;

    /**
     * btnApply and btnBack share a type and come next to each other, so swapping them compiles and
     * silently exchanges the buttons. The same holds for any two parameters of equal type.
     */
    public ThemeModeBinding(LinearLayout root, FrameLayout adContainer, MaterialButton btnApply, MaterialButton btnBack, MaterialCardView layoutDarkMode, RecyclerView rvThemes, AppCompatSpinner spinnerDarkMode, TextView tvDarkMode) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.layoutDarkMode = layoutDarkMode;
        this.rvThemes = rvThemes;
        this.spinnerDarkMode = spinnerDarkMode;
        this.tvDarkMode = tvDarkMode;
    }

    /**
     * Returns the same object as the root field, typed as View.
     */
    @Override
    public final View getRoot() {
        return this.root;
    }
}
