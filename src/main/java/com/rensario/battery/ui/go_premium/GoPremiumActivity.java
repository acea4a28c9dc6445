/*
 * A premium screen with one button and a rewarded ad. The button is disabled when
 * BannerAdManager.enabled is false, and clicks go to ViewClickListener. The ad comes from a lazy
 * holder and may be null. onCreate forces it and attaches a RewardedAdListener, and onDestroy
 * destroys the same instance.
 */
package com.rensario.battery.ui.go_premium;

import android.os.Bundle;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import callbacks.ActivityCallback;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.rensario.battery.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import premium.RewardedAdListener;

import ui.binding.LinearMaterialButtonBinding;

import app.ui.BannerAdManager;
import app.ui.ThemeHelper;
import app.ui.ViewClickListener;

public final class GoPremiumActivity extends BaseActivity {
    /**
     * Holds one entry, the KProperty for "binding", which getBinding passes to the delegate's
     * getValue.
     */
    public static final KProperty[] delegatedProperties;
    public final ViewBindingProperty binding = ActivityViewBindings.viewBindingActivity(this, new ViewBindingFactory(1));
    /**
     * Lazy so the ad object is built on first use in onCreate rather than during construction. Its
     * value can be null, so both readers check.
     */
    public final Lazy rewardedAdHolder;

    static {
        KProperty[] refs = new KProperty[1];
        PropertyReference1Impl reference = new PropertyReference1Impl(GoPremiumActivity.class, "binding", "getBinding()Lui/binding/LinearMaterialButtonBinding;", 0);
        refs[0] = Reflection.property1(reference);
        delegatedProperties = refs;
    }

    public GoPremiumActivity() {
        super(R.layout.activity_go_premium);
        ActivityCallback adCallback = new ActivityCallback(this, 5);
        // The ActivityCallback is only the initializer here; nothing runs until getValue() is
        // first called.
        rewardedAdHolder = LazyKt.lazy(adCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        // The status bar takes the colour resolved from the theme attribute backgroundColorL0.
        getWindow().setStatusBarColor(ThemeHelper.resolveAttributeData(R.attr.backgroundColorL0, this));
        if (!BannerAdManager.enabled) {
            getBinding().button.setEnabled(false);
        }
        getBinding().button.setOnClickListener(new ViewClickListener(this, 7));
        MaxRewardedAd ad = (MaxRewardedAd) rewardedAdHolder.getValue();
        if (ad != null) {
            ad.setListener(new RewardedAdListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        // onCreate already forced the lazy value, so this returns that same ad, or null.
        MaxRewardedAd ad = (MaxRewardedAd) rewardedAdHolder.getValue();
        if (ad != null) {
            ad.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    public final LinearMaterialButtonBinding getBinding() {
        KProperty property = delegatedProperties[0];
        return (LinearMaterialButtonBinding) binding.getValue(this, property);
    }
}
