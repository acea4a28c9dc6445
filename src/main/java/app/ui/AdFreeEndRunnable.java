package app.ui;

import premium.PremiumStatus;

/**
 * Posted for the end of the 48 hours without ads that a rewarded ad gives: ads come back, unless a
 * purchase was found.
 */
public final class AdFreeEndRunnable implements Runnable {
    @Override
    public final void run() {
        BannerAdManager.enabled = !PremiumStatus.purchased;
    }
}
