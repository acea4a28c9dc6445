package com.rensario.battery.ui.setting_fragments;

import androidx.appcompat.app.ActionBar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.google.android.material.appbar.MaterialToolbar;
import com.rensario.battery.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import ui.binding.ToolbarBinding;

import app.settings.AboutFragment;
import app.settings.LanguageFragment;
import app.settings.AdditionalSettingsFragment;
import app.settings.ThemeFragment;

public final class SettingFragmentsActivity extends BaseActivity {
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion;
    public final ViewBindingProperty binding = ActivityViewBindings.viewBindingActivity(this, new ViewBindingFactory(11));

    static {
        KProperty[] refs = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(SettingFragmentsActivity.class, "binding",
                "getBinding()Lui/binding/ToolbarBinding;", 0);
        refs[0] = Reflection.property1(reference);
        delegatedProperties = refs;
        Companion = new Companion();
    }

    public SettingFragmentsActivity() {
        super(R.layout.activity_setting_fragments);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Fragment fragment;
        super.onCreate(bundle);
        setContentView(getBinding().root);
        MaterialToolbar toolbar = getBinding().toolbar;
        // Installs the toolbar as the support action bar
        // The toolbar is installed only when the delegate's host is an Activity. Otherwise
        // getSupportActionBar may return null, which the null check below allows for.
        // A theme that already supplies a window-decor action bar cannot also use a toolbar,
        // so this throws.
        // The cached menu inflater is cleared and the old bar destroyed before the toolbar bar
        // replaces it.
        // The title comes from the Activity when the host is one, otherwise from the
        // delegate's stored title.
        // Menu callbacks from the window are routed to the toolbar bar; with no toolbar
        // the routing is cleared.
        // The options menu is rebuilt against the new bar.
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        MaterialToolbar navigationToolbar = getBinding().toolbar;
        navigationToolbar.setNavigationIconTint(ContextCompat.getColor(this, R.color.white));
        getBinding().toolbar.setNavigationOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        // The intent action chooses both the title and the fragment. A null or unknown action
        // leaves mainFrame empty with only the toolbar shown.
        String action = getIntent().getAction();
        if (action != null) {
            switch (action) {
                case "language":
                    getBinding().toolbar.setTitle(getString(R.string.app_language));
                    fragment = new LanguageFragment();
                    break;
                case "additional_settings":
                    getBinding().toolbar.setTitle(getString(R.string.additional_settings));
                    fragment = new AdditionalSettingsFragment();
                    break;
                case "about":
                    getBinding().toolbar.setTitle(getString(R.string.about));
                    fragment = new AboutFragment();
                    break;
                case "theme":
                    getBinding().toolbar.setTitle(getString(R.string.theme));
                    fragment = new ThemeFragment();
                    break;
                default:
                    fragment = null;
                    break;
            }
        } else {
            fragment = null;
        }
        // AppCompat puts the activity's title on the toolbar after onCreate, so the screen's title
        // becomes the activity's.
        setTitle(getBinding().toolbar.getTitle());
        if (fragment != null) {
            // Runs the transaction immediately, as commitNow() does
            // An immediate commit cannot join the back stack, so a transaction already marked
            // for it is rejected.
            // This blocks any later addToBackStack call on this transaction.
            // executingActions is set before execution, and cleanupExec in finally resets
            // the temporary records even if execution throws.
            // Fragment starts deferred during execution are flushed once the ops finish.
            // Null entries left in the active fragment map are removed.
            // A fragment restored with a recreated activity is replaced, not stacked under.
            getSupportFragmentManager().beginTransaction().replace(R.id.mainFrame, fragment).commitNow();
        }
    }

    public final ToolbarBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (ToolbarBinding) binding.getValue(this, property);
    }

    /**
     * Opens this screen on one of its actions: "theme", "language", "about" or
     * "additional_settings".
     */
    public static final class Companion {
        public final void openScreen(Context context, String action) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(action, "action");
            Intent intent = new Intent(context, SettingFragmentsActivity.class);
            intent.setAction(action);
            context.startActivity(intent);
        }
    }
}
