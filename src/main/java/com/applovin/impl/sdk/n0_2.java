/*
 * Ends the ad-free period by switching ads back on, unless a purchase is known by the time it
 * runs.
 */
package com.applovin.impl.sdk;

import app.ui.BannerAdManager;

import premium.PremiumStatus;

/**
 * The app's own runnable that the shrinker named here, entry 2 of a merged group (kind, the only
 * entry the app builds). Posted for the end of the 48 hours without ads that a rewarded ad gives:
 * ads come back, unless a purchase was found.
 */
public final class n0_2 implements Runnable {
    /**
     * kind is accepted but not kept; run behaves the same for every value.
     */
    public n0_2(int kind) {
    }

    @Override
    public final void run() {
        // purchased is read when the task runs, not when it is posted, so a purchase found in
        // between keeps ads off.
        BannerAdManager.enabled = !PremiumStatus.purchased;
    }
}
