/*
 * Gives a lazy value holder the object it should build, chosen by kind and made from owner. Only
 * kind 5 builds anything: a rewarded ad for the premium screen, created from that activity's ad
 * unit string and with a load already started. When ads are off, and for every other kind, it
 * yields null.
 */
package callbacks;

import app.ui.BannerAdManager;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.rensario.battery.R;
import com.rensario.battery.ui.go_premium.GoPremiumActivity;

import kotlin.jvm.functions.Function0;

/**
 * Lazy initialiser shared by several screens; kind picks what it makes. 5: the premium screen's
 * rewarded ad, already loading; none while ads are off, as there is nothing to watch them away.
 */
public final class ActivityCallback implements Function0<Object> {
    public final Object owner;
    public final int kind;

    public ActivityCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5:
                // For kind 5 the owner must be a GoPremiumActivity; any other type throws
                // ClassCastException here.
                GoPremiumActivity activity = (GoPremiumActivity) this.owner;
                if (!BannerAdManager.enabled) {
                    return null;
                }
                // The ad unit comes from the activity's string resources, and the activity is
                // passed in as the ad's host.
                MaxRewardedAd ad = MaxRewardedAd.getInstance(activity.getString(R.string.ad_unit_rewarded), activity);
                // The load starts before the ad is handed out, so a caller may find it ready on
                // first use.
                ad.loadAd();
                return ad;
            default:
                return null;
        }
    }
}
