/*
 * Handles the premium screen's rewarded ad events. A reward saves the time in preferences, queues
 * n0_2 for the end of the window and calls BannerAdManager.destroyAll. Every other ad that can no
 * longer be shown is replaced by loading the activity's ad again through rewardedAdHolder, and the
 * load, display and click events need no action.
 */
package premium;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.ui.BannerAdManager;
import app.ui.PrefsHelper;
import com.applovin.impl.sdk.n0_2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.rensario.battery.ui.go_premium.GoPremiumActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listens to the premium screen's rewarded ad. A reward stores ad_watch_time and turns ads off for
 * 48 hours. An ad that was hidden or failed to show is reloaded at once; a failed load ten seconds
 * later, while the screen lives.
 */
public final class RewardedAdListener implements MaxRewardedAdListener {
    /**
     * The activity whose rewardedAdHolder supplies the ad to reload.
     */
    public final GoPremiumActivity activity;

    public RewardedAdListener(GoPremiumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserRewarded(MaxAd maxAd, MaxReward maxReward) {
        // These checks throw NullPointerException naming the parameter if the SDK passes null.
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxReward, "p1");
        SharedPreferences sharedPreferences = PrefsHelper.prefs;
        // PrefsHelper.prefs is set in BatteryApp.onCreate. If it is still null, Kotlin's
        // uninitialised-property exception is thrown, and throw null satisfies the compiler that
        // the method ends here.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // apply writes in the background. The saved time survives a restart, which the posted task
        // does not.
        sharedPreferences.edit().putLong("ad_watch_time", System.currentTimeMillis()).apply();
        // The same task BannerAdManager.scheduleAdReenable posts when the app starts inside the
        // 48 hours (172800000 ms).
        new Handler(Looper.getMainLooper()).postDelayed(new n0_2(2), 172800000L);
        BannerAdManager.destroyAll();
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        // A rewarded ad that was shown and closed can't be shown again, so a fresh one is loaded
        // for the next watch.
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        ((MaxRewardedAd) this.activity.rewardedAdHolder.getValue()).loadAd();
    }

    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        Intrinsics.checkNotNullParameter(str, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        // The retry waits on the main thread for ten seconds, so a failing network is not retried
        // in a tight loop. The activity's state is read when the delay ends, not when it is
        // posted.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // onDestroy has destroyed the ad by then.
            if (!this.activity.isDestroyed()) {
                ((MaxRewardedAd) this.activity.rewardedAdHolder.getValue()).loadAd();
            }
        }, 10000L);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        // Loaded, displayed and clicked events need no action here; only the checks run.
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "p0");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // An ad that failed to display is spent, so a new one is loaded and the user can try
        // again.
        Intrinsics.checkNotNullParameter(maxAd, "p0");
        Intrinsics.checkNotNullParameter(maxError, "p1");
        ((MaxRewardedAd) this.activity.rewardedAdHolder.getValue()).loadAd();
    }
}
