/*
 * Handles the two buttons of the language screen. Action 0 only goes back. Any other action first
 * applies the language selected in the fragment's adapter through LocaleHelper, then goes back.
 * Both paths leave through the activity's back dispatcher, so the screen closes the same way as a
 * system back press.
 */
package app.settings;

import android.view.View;

import app.locale.LocaleHelper;
import app.ui.Language;

import kotlin.jvm.internal.Intrinsics;


public final class LanguageClickListener implements View.OnClickListener {
    public final int action;
    public final LanguageFragment fragment;

    public LanguageClickListener(LanguageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                LanguageFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }

            default: {
                LanguageFragment fragment2 = fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                // languageAdapter is assigned at the start of LanguageFragment.onViewCreated,
                // before this listener is attached, so it is set when a click arrives.
                LocaleHelper.applyLanguage(fragment2.requireContext(), (Language) fragment2.languageAdapter.selected);
                fragment2.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
        }
    }
}
