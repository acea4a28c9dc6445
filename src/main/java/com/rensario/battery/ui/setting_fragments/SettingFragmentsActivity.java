package com.rensario.battery.ui.setting_fragments;

import actionbar.ActionBar;

import android.app.Activity;
import android.os.Bundle;

import appcompat.AppCompatDelegateImpl;
import appcompat.ToolbarActionBar;
import appcompat.WindowDecorActionBar;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import com.google.android.material.appbar.MaterialToolbar;
import com.rensario.battery.R;

import compat.ColorCompat;
import compat.ResourceHolder;

import databinding.ActivitySettingFragmentsBinding;

import delegate.LazyBinding;

import fragment.Fragment;
import fragment.FragmentManager;
import fragment.FragmentTransaction;

import internal.BindingPropertyReference;
import internal.ReflectionHolder;

import java.util.Collections;

import reflect.PropertyRef;

import service.ServiceHelper;

import app.settings.AboutFragment;
import app.settings.LanguageFragment;
import app.settings.SettingsFragment;
import app.settings.ThemeFragment;

public final class SettingFragmentsActivity extends BaseActivity {
    public static final PropertyRef[] propertyRefs;
    public static final ServiceHelper companion;
    public final LazyBinding binding = ActionBar.viewBinding(this, new ViewBindingFactory(11));

    static {
        PropertyRef[] refs = new PropertyRef[1];
        BindingPropertyReference reference = new BindingPropertyReference(SettingFragmentsActivity.class,
                "getBinding()Lcom/rensario/battery/databinding/ActivitySettingFragmentsBinding;");
        ReflectionHolder.factory.getClass();
        refs[0] = reference;
        propertyRefs = refs;
        companion = new ServiceHelper(28, 0);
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
        AppCompatDelegateImpl appCompatDelegateImpl = (AppCompatDelegateImpl) getDelegate();
        // The toolbar is installed only when the delegate's host is an Activity. Otherwise
        // getSupportActionBar may return null, which the null check below allows for.
        if (appCompatDelegateImpl.host instanceof Activity) {
            appCompatDelegateImpl.ensureSubDecor();
            ActionBar actionBar = appCompatDelegateImpl.actionBar;
            // A theme that already supplies a window-decor action bar cannot also use a toolbar,
            // so this throws.
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            // The cached menu inflater is cleared and the old bar destroyed before the toolbar bar
            // replaces it.
            appCompatDelegateImpl.menuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            appCompatDelegateImpl.actionBar = null;
            if (toolbar != null) {
                Object host = appCompatDelegateImpl.host;
                // The title comes from the Activity when the host is one, otherwise from the
                // delegate's stored title.
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, host instanceof Activity ? ((Activity) host).getTitle() : appCompatDelegateImpl.title, appCompatDelegateImpl.appCompatWindowCallback);
                appCompatDelegateImpl.actionBar = toolbarActionBar;
                // Menu callbacks from the window are routed to the toolbar bar; with no toolbar
                // the routing is cleared.
                appCompatDelegateImpl.appCompatWindowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                appCompatDelegateImpl.appCompatWindowCallback.actionBarCallback = null;
            }
            // The options menu is rebuilt against the new bar.
            appCompatDelegateImpl.invalidateOptionsMenu();
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        MaterialToolbar navigationToolbar = getBinding().toolbar;
        Object lock = ResourceHolder.lock;
        navigationToolbar.setNavigationIconTint(ColorCompat.getColor(this, R.color.white));
        getBinding().toolbar.setNavigationOnClickListener(new com.applovin.impl.a.a.c_2(this, 10));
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
                    fragment = new SettingsFragment();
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
        if (fragment != null) {
            FragmentManager fragmentManager = fragments.getSupportFragmentManager();
            fragmentManager.getClass();
            FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
            fragmentTransaction.doAddOp(R.id.mainFrame, fragment, null, 1);
            // Runs the transaction immediately, as commitNow() does
            if (fragmentTransaction.addToBackStack) {
                // An immediate commit cannot join the back stack, so a transaction already marked
                // for it is rejected.
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            // This blocks any later addToBackStack call on this transaction.
            fragmentTransaction.allowAddToBackStack = false;
            FragmentManager manager = fragmentTransaction.manager;
            // If the manager has no host or is destroyed, the transaction is silently not run.
            if (manager.host != null && !manager.destroyed) {
                manager.ensureExecReady(true);
                fragmentTransaction.generateOps(manager.tmpRecords, manager.tmpIsPop);
                manager.executingActions = true;
                try {
                    // executingActions is set before execution, and cleanupExec in finally resets
                    // the temporary records even if execution throws.
                    manager.removeRedundantOperationsAndExecute(manager.tmpRecords, manager.tmpIsPop);
                } finally {
                    manager.cleanupExec();
                }
                manager.updateOnBackPressedCallbackEnabled();
                // Fragment starts deferred during execution are flushed once the ops finish.
                if (manager.havePendingDeferredStart) {
                    manager.havePendingDeferredStart = false;
                    manager.startPendingDeferredFragments();
                }
                // Null entries left in the active fragment map are removed.
                manager.fragmentStore.active.values().removeAll(Collections.singleton(null));
            }
        }
    }

    public final ActivitySettingFragmentsBinding getBinding() {
        PropertyRef property = propertyRefs[0];
        return (ActivitySettingFragmentsBinding) binding.getValue(this, property);
    }
}
