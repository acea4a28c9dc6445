/*
 * Shows or hides the container of a MAX ad view as that ad's callbacks arrive. The container
 * becomes visible on load or display, and gone on hide, load failure or display failure. Collapse,
 * expand and click only check their argument. The container is held through a WeakReference, so
 * the listener does not keep a view alive, and once the view has been collected no callback
 * changes anything. The variant only picks the cast, and both branches make the same visibility
 * changes; BannerAdManager passes 0 for banners and 1 for MREC ads.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.lang.ref.WeakReference;

public final class AdVisibilityListener implements MaxAdViewAdListener {
    /**
     * Picks the branch in every callback: 0 casts the referent to ViewGroup and any other value
     * casts it to FrameLayout, so the referent must be a FrameLayout whenever this is not 0.
     */
    public final int variant;
    /**
     * Weak handle to the ad's container; get() returns null once the view has been collected, and
     * each callback checks for that before touching visibility.
     */
    public final WeakReference viewRef;

    public AdVisibilityListener(WeakReference weakReference, int variant) {
        this.variant = variant;
        this.viewRef = weakReference;
    }

    /**
     * Has no visible effect and throws only when maxAd is null, as do onAdExpanded and
     * onAdClicked.
     */
    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdCollapsed(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
        }
    }

    @Override // com.applovin.mediation.MaxAdViewAdListener
    public final void onAdExpanded(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
        }
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                return;
        }
    }

    /**
     * Sets the container VISIBLE; together with onAdLoaded this undoes the GONE that
     * BannerAdManager.showAd applies right after adding the ad view.
     */
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                ViewGroup viewGroup = (ViewGroup) this.viewRef.get();
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                FrameLayout frameLayout = (FrameLayout) this.viewRef.get();
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }

    /**
     * Hiding, load failure and display failure all set GONE, which also gives the container's
     * layout space back, so a failed ad leaves no empty gap.
     */
    @Override
    public final void onAdHidden(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                ViewGroup viewGroup = (ViewGroup) this.viewRef.get();
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                FrameLayout frameLayout = (FrameLayout) this.viewRef.get();
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * Both arguments are checked for null before the container is set GONE.
     */
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                ViewGroup viewGroup = (ViewGroup) this.viewRef.get();
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(str, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                FrameLayout frameLayout = (FrameLayout) this.viewRef.get();
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                ViewGroup viewGroup = (ViewGroup) this.viewRef.get();
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                Intrinsics.checkNotNullParameter(maxError, "p1");
                FrameLayout frameLayout = (FrameLayout) this.viewRef.get();
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * This is the point where the container first becomes visible after showAd hid it; until a
     * load or display succeeds, the container stays GONE.
     */
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                ViewGroup viewGroup = (ViewGroup) this.viewRef.get();
                if (viewGroup != null) {
                    viewGroup.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(maxAd, "p0");
                FrameLayout frameLayout = (FrameLayout) this.viewRef.get();
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
