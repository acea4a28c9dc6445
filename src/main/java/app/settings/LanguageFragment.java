/*
 * Shows the language picker. onViewCreated fills a list adapter with every Language, marks the
 * entry whose code matches the saved "language" preference, wires Back and Apply to
 * LanguageClickListener and starts a settings banner ad. The adapter is kept in languageAdapter
 * because the Apply listener reads its selected entry later. The banner is registered with this
 * fragment as owner when the view is built and released in onDestroyView, so the two calls stay
 * paired.
 */
package app.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.adapter.AlarmListAdapter;
import app.binding.ViewBindingFactory;
import app.ui.AdType;
import app.ui.BannerAdManager;
import app.ui.Language;
import app.ui.NoUnderlineUrlSpan;
import app.ui.PrefsHelper;

import androidx.fragment.app.Fragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.rensario.battery.R;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.AppLanguageBinding;

public final class LanguageFragment extends Fragment {
    /**
     * Binding delegate built by ViewBindingFactory(14); getBinding passes the matching property
     * reference.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragment(this, new ViewBindingFactory(14));

    public static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(LanguageFragment.class, "binding", "getBinding()Lui/binding/AppLanguageBinding;", 0))
    };
    public AlarmListAdapter languageAdapter;

    public LanguageFragment() {
        super(R.layout.fragment_language);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A new adapter is made on every view creation and stored in the field that
        // LanguageClickListener reads.
        languageAdapter = new AlarmListAdapter(1);
        getBinding().rvLanguages.setAdapter(languageAdapter);
        AlarmListAdapter languageAdapter = this.languageAdapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        languageAdapter.setEntries(LanguageList.languages);
        AlarmListAdapter languageAdapter2 = this.languageAdapter;
        if (languageAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
            throw null;
        }
        // Select the language that is saved in the preferences
        Iterator<Language> it = Language.entries.iterator();
        // Searches for the entry whose code equals the saved value, and all remaining setup runs
        // inside the match. If no code matches, including the "-" default used when nothing is
        // saved, the loop throws NoSuchElementException, and no buttons or ad are set up.
        while (true) {
            if (!it.hasNext()) {
                throw new NoSuchElementException("Collection contains no element matching the predicate.");
            }
            Language element = it.next();
            SharedPreferences prefs = PrefsHelper.prefs;
            if (prefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // A null from getString is turned into an empty string, so the comparison below never
            // sees null.
            String savedLanguage = prefs.getString("language", "-");
            if (savedLanguage == null) {
                savedLanguage = "";
            }
            if (Intrinsics.areEqual(element.code, savedLanguage)) {
                // The old selection's ordinal is taken before it is replaced, so both the old and
                // the new rows are redrawn. This relies on list positions matching ordinals, which
                // holds because the entries are Language.entries in order.
                int indexOf = ((Language) languageAdapter2.selected).ordinal();
                languageAdapter2.selected = element;
                languageAdapter2.notifyItemChanged(indexOf);
                languageAdapter2.notifyItemChanged(((Language) languageAdapter2.selected).ordinal());
                getBinding().btnBack.setOnClickListener(new LanguageClickListener(this, 0));
                getBinding().btnApply.setOnClickListener(new LanguageClickListener(this, 1));
                TextView tvLanguageNotice = getBinding().tvLanguageNotice;
                Intrinsics.checkNotNullExpressionValue(tvLanguageNotice, "tvLanguageNotice");
                NoUnderlineUrlSpan.removeLinksUnderline(tvLanguageNotice);
                BannerAdManager.INSTANCE.replaceOwner(this);
                String adUnitId = getString(R.string.ad_unit_setting_banner);
                Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
                // The manager's ad unit and format are static, so they are set right before showAd
                // for this container to use them.
                BannerAdManager.adUnitId = adUnitId;
                BannerAdManager.format = AdType.BANNER;
                FrameLayout adContainer = getBinding().adContainer;
                Intrinsics.checkNotNullExpressionValue(adContainer, "adContainer");
                BannerAdManager.showAd(adContainer);
                return;
            }
        }
    }

    public final AppLanguageBinding getBinding() {
        return (AppLanguageBinding) binding.getValue(this, delegatedProperties[0]);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the banner registered to this fragment when its view goes away.
        BannerAdManager.destroyForOwner(this);
    }

}
