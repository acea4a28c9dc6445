package com.rensario.battery.ui.go_premium;

import actionbar.ActionBar;

import android.os.Bundle;

import base.BaseActivity;

import app.binding.ViewBindingFactory;

import callbacks.ActivityCallback;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.rensario.battery.R;

import databinding.ActivityGoPremiumBinding;

import delegate.LazyBinding;

import internal.BindingPropertyReference;
import internal.ReflectionHolder;

import lazy.LazyValue;

import premium.RewardedAdListener;

import reflect.PropertyRef;

import app.ui.BannerAdManager;
import app.ui.ThemeHelper;

public final class GoPremiumActivity extends BaseActivity {
    public static final PropertyRef[] propertyRefs;
    public final LazyBinding binding = ActionBar.viewBinding(this, new ViewBindingFactory(1));
    public final LazyValue rewardedAdHolder;

    static {
        PropertyRef[] refs = new PropertyRef[1];
        // This reference names the getBinding getter and is passed to the lazy binding on every
        // getBinding call.
        BindingPropertyReference reference = new BindingPropertyReference(GoPremiumActivity.class, "getBinding()Lcom/rensario/battery/databinding/ActivityGoPremiumBinding;");
        ReflectionHolder.factory.getClass();
        refs[0] = reference;
        propertyRefs = refs;
    }

    public GoPremiumActivity() {
        super(R.layout.activity_go_premium);
        ActivityCallback adCallback = new ActivityCallback(this, 5);
        rewardedAdHolder = new LazyValue(adCallback);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        getWindow().setStatusBarColor(ThemeHelper.resolveThemeAttr(R.attr.backgroundColorL0, this));
        // With ads disabled the button is greyed out but still gets its click listener below.
        if (!BannerAdManager.enabled) {
            getBinding().watchAdButton.setEnabled(false);
        }
        getBinding().watchAdButton.setOnClickListener(new com.applovin.impl.a.a.c_2(this, 7));
        // The rewarded ad may be null; then no listener is attached. onDestroy applies the same
        // null check.
        MaxRewardedAd ad = (MaxRewardedAd) rewardedAdHolder.getValue();
        if (ad != null) {
            ad.setListener(new RewardedAdListener(this));
        }
    }

    @Override
    public final void onDestroy() {
        MaxRewardedAd ad = (MaxRewardedAd) rewardedAdHolder.getValue();
        if (ad != null) {
            // The ad is destroyed before super.onDestroy.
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

    public final ActivityGoPremiumBinding getBinding() {
        PropertyRef property = propertyRefs[0];
        return (ActivityGoPremiumBinding) binding.getValue(this, property);
    }
}
