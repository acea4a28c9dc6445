/*
 * Creates MAX banner or MREC ad views inside FrameLayouts supplied by callers, and keeps one view
 * per owner in a shared static map keyed by the owner's class name. replaceOwner sets the current
 * key and destroys any view already filed under it, and showAd then files its new view under that
 * key, so the two must be called in that order. destroyAll and scheduleAdReenable turn ads off for
 * the whole process through the enabled flag, which showAd checks before creating anything.
 */
package app.ui;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.rensario.battery.R;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import com.applovin.impl.sdk.n0_2;

public final class BannerAdManager {
    /**
     * Gate for showAd; it starts true and, within this class, is only ever set to false, by
     * destroyAll.
     */
    public static boolean enabled = true;
    public static Function0 listener;
    /**
     * Class name of the current owner, written by replaceOwner and read by showAd as the map key.
     */
    public static String ownerKey = "";
    public static String adUnitId = "";
    public static AdType format = AdType.BANNER;
    /**
     * Maps an owner's class name to its MaxAdView; two instances of the same class share one
     * entry.
     */
    public static final LinkedHashMap viewsByOwner = new LinkedHashMap();
    public static final BannerAdManager INSTANCE = new BannerAdManager();

    public static final void scheduleAdReenable() {
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = PrefsHelper.prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // -1 marks that no watch time is stored, and in that case the method returns at once.
        long watchTime = sharedPreferences.getLong("ad_watch_time", -1L);
        long periodEnd = watchTime + 172800000;
        // Within 48 hours after the stored watch time, ads are destroyed and a task is posted for the end of that period.
        if (watchTime == -1 || watchTime + 1 > currentTimeMillis || currentTimeMillis >= periodEnd) {
            return;
        }
        // Example: a watch time one hour in the past gives a delay of 47 hours, the rest of the
        // 48-hour window.
        new Handler(Looper.getMainLooper()).postDelayed(new n0_2(2), periodEnd - currentTimeMillis);
        destroyAll();
    }

    public final void replaceOwner(Object owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        ownerKey = owner.getClass().getName();
        destroyForOwner(owner);
    }

    /**
     * Looks the view up by class name, so any instance of the owner's class removes the view, even
     * one shown for another instance; the map entry is removed even when no view was found.
     */
    public static final void destroyForOwner(Object owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        LinkedHashMap linkedHashMap = viewsByOwner;
        MaxAdView maxAdView = (MaxAdView) linkedHashMap.get(owner.getClass().getName());
        if (maxAdView != null) {
            maxAdView.destroy();
            ViewParent parent = maxAdView.getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(maxAdView);
            }
        }
        linkedHashMap.remove(owner.getClass().getName());
    }

    /**
     * Views stay in the map and in their parents, and only each parent is hidden; enabled=false
     * stops showAd from adding new views.
     */
    public static final void destroyAll() {
        enabled = false;
        for (Map.Entry entry : (Set<Map.Entry>) viewsByOwner.entrySet()) {
            ((MaxAdView) entry.getValue()).destroy();
            ViewParent parent = ((MaxAdView) entry.getValue()).getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).setVisibility(View.GONE);
            }
        }
    }

    public static final void showAd(FrameLayout frameLayout) {
        if (enabled) {
            // The ordinal of format picks the ad size: 0 makes a standard banner, 2 makes an MREC
            // filling the width, and any other ordinal creates nothing.
            int ordinal = format.ordinal();
            LinkedHashMap linkedHashMap = viewsByOwner;
            if (ordinal != 0) {
                if (ordinal == 2) {
                    MaxAdView maxAdView = new MaxAdView(adUnitId, MaxAdFormat.MREC, frameLayout.getContext());
                    maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
                    maxAdView.setGravity(Gravity.CENTER);
                    frameLayout.addView(maxAdView);
                    maxAdView.loadAd();
                    // The container is hidden right after the load starts; AdVisibilityListener
                    // makes it visible when the ad loads or displays.
                    frameLayout.setVisibility(View.GONE);
                    maxAdView.setListener(new AdVisibilityListener(new WeakReference(frameLayout), 1));
                    linkedHashMap.put(ownerKey, maxAdView);
                }
            } else {
                MaxAdView maxAdView = new MaxAdView(adUnitId, frameLayout.getContext());
                // The banner height comes from the banner_height dimension, converted to pixels,
                // while the MREC branch uses WRAP_CONTENT.
                maxAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, frameLayout.getContext().getResources().getDimensionPixelSize(R.dimen.banner_height)));
                maxAdView.setGravity(Gravity.CENTER);
                frameLayout.addView(maxAdView);
                maxAdView.loadAd();
                frameLayout.setVisibility(View.GONE);
                maxAdView.setListener(new AdVisibilityListener(new WeakReference(frameLayout), 0));
                linkedHashMap.put(ownerKey, maxAdView);
            }
        }
    }
}
