/*
 * Bundles the language screen's views into final public fields that the constructor sets once. The
 * constructor finds nothing itself: the caller looks up each view and passes it in. getRoot
 * returns the LinearLayout root typed as View, as ViewBinding requires.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the language screen: a LinearLayout root with an ad container, the apply and
 * back buttons, the language list and its notice.
 */
public final class AppLanguageBinding implements ViewBinding {
    public final LinearLayout root;
    public final FrameLayout adContainer;
    public final MaterialButton btnApply;
    public final MaterialButton btnBack;
    public final RecyclerView rvLanguages;
    public final TextView tvLanguageNotice;

    /**
     * btnApply and btnBack share a type and sit side by side here, so passing them the other way
     * round still compiles and swaps the buttons.
     */
    public AppLanguageBinding(LinearLayout root, FrameLayout adContainer, MaterialButton btnApply, MaterialButton btnBack, RecyclerView rvLanguages, TextView tvLanguageNotice) {
        this.root = root;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnBack = btnBack;
        this.rvLanguages = rvLanguages;
        this.tvLanguageNotice = tvLanguageNotice;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }
}
